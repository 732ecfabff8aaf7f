package com.ixvafen.callme;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a phone: its address book, the contacts provider (authority
 * com.android.contacts). It answers the two queries an app makes of it: the contacts (id, display
 * name) and a contact's phone numbers (selection {@code contact_id=N}). The start's
 * {@code contact NAME PHONE} command adds one.
 */
public class HostContacts extends ContentProvider {
    private final List<String[]> contacts = new ArrayList<>();

    /** Adds a contact with one phone number. */
    public synchronized void add(String name, String phone) {
        contacts.add(new String[]{String.valueOf(contacts.size() + 1), name, phone});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            String wanted = selection == null ? null : selection.replaceAll(".*=\\s*", "").replace("'", "");
            for (String[] contact : contacts) {
                if (wanted == null || wanted.equals(contact[0])) {
                    c.addRow(new Object[]{contact[0], contact[2]});
                }
            }
            return c;
        }
        MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME});
        for (String[] contact : contacts) {
            c.addRow(new Object[]{contact[0], contact[1]});
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
