package com.ixvafen.callme.widget;

import com.ixvafen.callme.beans.FriendBean;

import java.util.Comparator;

/**
 * 按拼音首字母（FriendBean.topc，"A"–"Z" 或 "#"）给好友排序：A 到 Z，"#"（及没有首字母的）排最后。
 * Friends with the same letter compare equal, so Collections.sort keeps their order; sorting again
 * (the adapters sort on every bind) does not move rows.
 */
public class PinyinFriendComparator implements Comparator<FriendBean> {

    @Override
    public int compare(FriendBean o1, FriendBean o2) {
        return Integer.compare(rank(o1.topc), rank(o2.topc));
    }

    /**
     * 0–25 for A–Z, 26 for anything else.
     */
    private static int rank(String topc) {
        if (topc != null && topc.length() == 1) {
            char c = topc.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return c - 'A';
            }
        }
        return 26;
    }
}
