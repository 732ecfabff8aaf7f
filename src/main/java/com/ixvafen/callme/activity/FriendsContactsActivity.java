/*
 * Shows the phone's address book as a list of friends, with a side index for jumping to a letter.
 * initAllMembersView reads the contacts through PhoneUtil and turns each phone number of each
 * contact into one FriendBean holding the contact's name and that number. It then gives the whole
 * list to the adapter in one call. When the IndexView reports a chosen letter through its
 * listener, the adapter maps that letter to a list position and the base class's layoutManager
 * scrolls to it.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.FriendsContactsAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.Contacts;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.FriendsContactsPresenter;
import com.ixvafen.callme.utils.PhoneUtil;
import com.ixvafen.callme.widget.IndexView;

import java.util.ArrayList;

public class FriendsContactsActivity extends RecycleViewActivity<FriendsContactsPresenter, FriendsContactsAdapter, FriendBean> {

    @BindView(R.id.tv_riv_tip)
    TextView tv_riv_tip;
    @BindView(R.id.index)
    IndexView index;
    /**
     * Filled once in initAllMembersView. Each entry carries a name and a list of phone numbers.
     */
    private ArrayList<Contacts> contactses;

    @Override
    protected String provideTitle() {return "通讯录好友";}

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_friends_contacts;
    }

    @Override
    protected FriendsContactsAdapter provideAdapter() {
        return new FriendsContactsAdapter(getContext());
    }

    @Override
    public FriendsContactsPresenter createPresenter() {
        return new FriendsContactsPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        index.setTipTv(tv_riv_tip);
        //获取通讯录
        contactses = new PhoneUtil(this).testReadAllContacts();

        // Joins the non-blank numbers, wrapping each in single quotes and following it with "A".
        // For example, numbers 123 and 456 give 'Example: '123'A'456'A.
        String strs = "";
        for (Contacts contacts : contactses) {
            for (String phone : contacts.phones) {
                // Blank or whitespace-only numbers are left out of strs only. They still become
                // FriendBeans in the loop below.
                if (!phone.trim().equals("")) {
                    strs = strs + "'" + phone + "'" + "A";
                }
            }
        }
        try {
            strs.substring(0, strs.lastIndexOf("A"));
        } catch (Exception ex) {
        }

        ArrayList<FriendBean> friendBeans = new ArrayList<FriendBean>();
        // Makes one row per number, so a contact with two numbers gives two rows with the same
        // RemarkName, and a contact with no numbers gives none.
        for (Contacts contacts : contactses) {
            for (String phone : contacts.phones) {
                FriendBean friendBean = new FriendBean();
                friendBean.RemarkName = contacts.name;
                friendBean.Tel = phone;
                friendBeans.add(friendBean);
            }
        }
        adapter.addDatas(friendBeans, 0);

        index.setOnChangedListener(new IndexView.OnChangedListener() {
            @Override
            public void onChanged(String s) {
                // Only the first character of the index string is used. A result of -1 means no
                // row matched, and nothing scrolls.
                int index = adapter.getPositionForSection(s.charAt(0));
                if (index != -1) {
                    // Scrolls one past the position the adapter returned. For example, position 4
                    // scrolls to 5.
                    layoutManager.scrollToPosition(index + 1);
                }
            }
        });
    }
}
