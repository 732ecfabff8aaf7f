/*
 * Reads every contact's display name and phone numbers from the contacts provider into Contacts
 * beans, running one phone query per contact. It needs the Context constructor, since the
 * no-argument one leaves context null.
 */
package com.ixvafen.callme.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ixvafen.callme.beans.Contacts;

import java.util.ArrayList;


public class PhoneUtil {
	private Context context;

	public PhoneUtil() {
	}

	public PhoneUtil(Context context) {
		this.context = context;
	}


	public ArrayList<Contacts> testReadAllContacts() {
		Cursor cursor=context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,null,null,null,null);
		ArrayList<Contacts> contactsArrayList = new ArrayList<>();
		int id=0;
		int namei=0;
		// Column indexes are looked up only when there are rows; with no rows the loop below never
		// runs.
		if (cursor.getCount()>0){
			id = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			namei=cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
		}
		while (cursor.moveToNext()){
			try {
				Contacts contacts = new Contacts();
				String contactId = cursor.getString(id);
				contacts.name=(cursor.getString(namei));

				Cursor phone = context.getContentResolver().query
						(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"="+contactId,
						null,null);
				int phoneI=0;
				if (phone.getCount()>0) {
					phoneI = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				}
				try {
					while (phone.moveToNext()){
						String phoneNubmer = phone.getString(phoneI);
						// Strips only hyphens and spaces: "138-0000 0000" becomes "13800000000",
						// while "+" or brackets stay.
						phoneNubmer=phoneNubmer.replace("-", "").replace(" ", "");
						contacts.phones.add(phoneNubmer);
					}
				} finally {
					phone.close();
				}
				contactsArrayList.add(contacts);
			} catch (Exception e){}
		}
		cursor.close();
		return contactsArrayList;
	}

}
