/*
 * Loads a page of the user's friends and tags each one with an uppercase initial for alphabetical
 * grouping before showing them. The initial comes from CharacterParser's spelling of the remark
 * name when one is set, otherwise from other_xiang.username. Any initial outside A–Z becomes '#'.
 * The tagged list is then sorted with PinyinFriendComparator and handed to the ArrayView.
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

public class FriendPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View rootView, int rowIndex, int rowcount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("page", rowIndex);
        map.put("size", rowcount);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().FriendList(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<FriendBean> model) {
                PinyinFriendComparator pinyinComparato = new PinyinFriendComparator();
                CharacterParser characterParser = CharacterParser.getInstance();
                for (FriendBean bean :model){
                    // Example: a name whose spelling starts with 'z' gets topc "Z"; one whose
                    // spelling starts with a digit gets "#".
                    if (StringUtil.isEmpty(bean.remark_name)) {
                        String selling1 = characterParser.getSelling(bean.other_xiang.username);
                        // An empty spelling maps straight to '#' before substring is reached, so a
                        // username with no spelling never indexes into an empty string.
                        String sortStr= StringUtil.isEmpty(selling1) ? "#" : selling1.substring(0, 1).toUpperCase();
                        bean.topc=sortStr.matches("[A-Z]") ? sortStr : "#";
                    } else {
                        String selling = characterParser.getSelling(bean.remark_name);
                        String sortString = selling.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        bean.topc=sortString.matches("[A-Z]") ? sortString : "#";
                    }
                }
                // Sorting runs only after every bean has its topc assigned.
                Collections.sort(model, pinyinComparato);
                view.addNews(model,1);
            }
        };
    }
}
