/*
 * Sends group-administration switches for a StateView screen: adding friends inside the group,
 * join approval, group-wide mute and QR-code invitations. Each public method builds its
 * parameters, hands the request to a SubscriberRes created inline, and shows a toast on success.
 * The presenter stores nothing between calls. Friend-adding and join approval share the
 * SetJoinTeam endpoint. They differ only in the flag they send, is_jia or is_shen, which goes as a
 * multipart text body alongside the user and group ids.
 */
package com.ixvafen.callme.presenter;

import android.net.Uri;
import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.GroupAphorismBean;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class GroupGuanPresenter extends BasePresenter<StateView> {


    /***
     * 群内添加好友
     * @param state
     */
    public void SetIsCanAddFriendFromTeam(final String group_id, final int state) {
        // Values are wrapped with ToolsUtils.getBody because this endpoint takes a map of
        // RequestBody parts, not the plain map that HttpUtils.getMap builds.
        Map<String, RequestBody>  map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(group_id));
        map.put("is_jia", ToolsUtils.getBody(state + ""));//1-不允许 0-允许
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().SetJoinTeam(map)) {

            @Override
            public void onSuccess(ArrayList<GroupBean> beans) {
                // Per the flag comment, 0 means allowed. So state 0 shows the allowed message, and
                // every other value shows the forbidden one.
                if (state == 0) {
                    ToolsUtils.toast(view.getContext(), "已允许群内添加好友");
                } else {
                    ToolsUtils.toast(view.getContext(), "已禁止群内添加好友");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Loads the group's details and pushes its name and head image into the RongIM group info
     * cache, so the IM screens show the current name and avatar. The image path goes through
     * TextUtil.getImagePaths before it is parsed as a Uri. The loading dialog is dismissed in both
     * callbacks.
     */
    private void groupInfo(final String teamid) {
        view.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("group_id", teamid);
        new SubscriberRes<GroupBean>(Net.getService().TeamInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(GroupBean groupBean) {
                view.dismissDialog();
                RongIM.getInstance().refreshGroupInfoCache(new Group(teamid, groupBean.group.group_name, Uri.parse(TextUtil.getImagePaths(groupBean.group.group_head))));
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /***
     * 设置全员禁言
     * @param state
     */
    public void SetTeamStopTalk(final View v, String groupId, final int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("is_jin", state);
        // Group-wide mute sends plain form parameters through HttpUtils.getMap. The toast is
        // chosen by whether state is 0.
        new SubscriberRes<ArrayList<GroupAphorismBean>>(Net.getService().SetTeamStopTalk(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupAphorismBean> messages) {
                if (state == 0) {
                    ToolsUtils.toast(view.getContext(), "已全员禁言");
                } else {
                    ToolsUtils.toast(view.getContext(), "已取消全员禁言");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }


    /***
     * 开关群二维码邀请
     * @param state
     */
    public void SetIsOpenYaoQing(final View v, String groupId, final int state) {
        // The signature input joins the fixed prefix string with each parameter name and value in
        // order. For example, group 42 with state 1 gives the prefix followed by teamid42state1.
        // HttpUtils.getMD5 of that string is sent with the request.
        String paramStr = "YOUR_API_SALT" +
                "teamid" + groupId +
                "state" + state;
        new SubscriberRes<String>(v, Net.getService().SetIsOpenYaoQing(
                groupId,
                state,
                HttpUtils.getMD5(paramStr))) {
            @Override
            public void onSuccess(String s) {
                if (state == 0) {
                    ToolsUtils.toast(view.getContext(), "已开启");
                } else {
                    ToolsUtils.toast(view.getContext(), "已关闭");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /***
     * 设置群入群是否需要审核
     * @param state
     */
    public void SetJoinTeam(String group_id, final int state) {
        // Uses the same endpoint as SetIsCanAddFriendFromTeam, with is_shen in place of is_jia.
        // Here state 1 means approval is required and shows the enabled message; any other value
        // shows the disabled one.
        Map<String, RequestBody>  map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(group_id));
        map.put("is_shen", ToolsUtils.getBody(state + ""));//1-需要 0-不需要
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().SetJoinTeam(map)) {

            @Override
            public void onSuccess(ArrayList<GroupBean> beans) {
                if (state == 1) {
                    ToolsUtils.toast(view.getContext(), "已开启");
                } else {
                    ToolsUtils.toast(view.getContext(), "已关闭");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
