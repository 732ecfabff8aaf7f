/*
 * Loads the current user's friend list and prepares it for a list grouped by first letter. Each
 * friend gets a one-letter key in topc. The key comes from CharacterParser.getSelling applied to
 * the remark name when one is set, and to other_xiang.username otherwise. The result is '#' when
 * that first character is not A to Z. The list is then ordered with PinyinFriendComparator and
 * handed to the view in one batch.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;
import com.ixvafen.callme.widget.PinyinFriendComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TuiJianPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View v, int page, int size) {
        // page and size go to the server unchanged, but the view always receives the result with 1
        // as the second argument of addNews.
        HashMap hashMap=new HashMap();
        hashMap.put("id", UserUtil.getUser().id);
        hashMap.put("page",page);
        hashMap.put("size",size);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().FriendList(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {
                PinyinFriendComparator pinyinComparator = new PinyinFriendComparator();
                CharacterParser mParser=CharacterParser.getInstance();
                for(FriendBean member:friendBeans){
                    if(!StringUtil.isEmpty(member.remark_name)){
                        String pinyin = mParser.getSelling(member.remark_name);
                        // The first character of the spelling is upper-cased before the test, so
                        // "zhang" gives "Z" and a spelling starting with "1" gives "#".
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            member.topc = mParser.getSelling(member.remark_name).substring(0, 1).toUpperCase();
                        } else {
                            member.topc ="#";
                        }
                    }else {
                        String pinyin = mParser.getSelling(member.other_xiang.username);
                        // An empty username spelling is sent straight to '#', so substring is
                        // never called on it.
                        String sortString = StringUtil.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            member.topc = mParser.getSelling(member.other_xiang.username).substring(0, 1).toUpperCase();
                        } else {
                            member.topc ="#";
                        }
                    }
                }
                // Sorting runs only after every topc is set, because the comparator works on those
                // keys.
                Collections.sort(friendBeans, pinyinComparator);
                view.addNews(friendBeans,1);
            }

            // No dialog is opened for this load, so there is nothing to close.
            @Override
            public void completeDialog() {

            }
        };
    }
}
