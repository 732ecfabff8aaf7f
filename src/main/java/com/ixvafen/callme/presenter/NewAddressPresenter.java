/*
 * Validates a new or edited delivery address and submits it to the server, then closes the screen
 * on success. Both public methods follow the same steps. A chain of checks runs first, and the
 * first one that fails shows a toast and stops. Then come a progress dialog, a parameter map keyed
 * by the signed-in user's id, and an anonymous SubscriberRes whose onSuccess hides the dialog,
 * toasts and calls finishActivity. Adding and editing differ only in the service call, the extra
 * addressId key and the success text.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新增收货地址
 */
public class NewAddressPresenter extends BasePresenter<EntityView<UserBean>> {
    //添加地址
    public void addAdress(String nickname, String phone, String area, String home_address, String address, String is_default) {
        // The length test runs first, so an empty nickname (length 0) passes it and is caught by
        // the isEmpty check below; a nickname of exactly 10 characters is accepted and 11 is
        // rejected.
        if (nickname.length() > 10) {
            ToolsUtils.toast(view.getContext(), "昵称应少于十个");
        } else if (StringUtil.isEmpty(nickname)) {
            ToolsUtils.toast(view.getContext(), "昵称不能为空");
        } else if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        } else if (StringUtil.isEmpty(area)) {
            ToolsUtils.toast(view.getContext(), "地区不能为空");
        } else if (StringUtil.isEmpty(home_address)) {
            ToolsUtils.toast(view.getContext(), "小区名称不能为空");
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(view.getContext(), "门牌号不能为空");
        } else {
            // The dialog is shown only after every check has passed, so a validation toast never
            // leaves a dialog open.
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            // The server names differ from the parameters: nickname goes out as trueName and phone
            // as tel.
            map.put("trueName", nickname);
            map.put("tel", phone);
            map.put("area", area);
            map.put("home_address", home_address);
            map.put("address", address);
            // is_default is forwarded exactly as given, without any check.
            map.put("is_default", is_default);

            // The returned list is not read; only reaching onSuccess matters.
            new SubscriberRes<ArrayList<String>>(Net.getService().addAdress(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayList<String> model) {
                    view.dismissDialog();
                    ToolsUtils.toast(view.getContext(), "添加成功");
                    view.finishActivity();
                }

                // Hides the dialog from the SubscriberRes completion hook as well as from
                // onSuccess, so it is dismissed whichever of the two runs.
                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }
    //编辑地址
    public void ModifyAddress(String addressid, String trueName, String tel, String area, String home_address, String address , String is_default) {

        // Same checks in the same order as addAdress, with trueName and tel in place of nickname
        // and phone.
        if (trueName.length()>10){
            ToolsUtils.toast(view.getContext(), "昵称应少于十个");
        }else
        if (StringUtil.isEmpty(trueName)) {
            ToolsUtils.toast(view.getContext(), "昵称不能为空");
        } else if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        } else if (StringUtil.isEmpty(area)) {
            ToolsUtils.toast(view.getContext(), "地区不能为空");
        } else if (StringUtil.isEmpty(home_address)) {
            ToolsUtils.toast(view.getContext(), "小区名称不能为空");
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(view.getContext(), "门牌号不能为空");
        } else {
            view.showDialog();

            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            // addressId is the only key the add request lacks; it selects the address being edited
            // and is passed through unchanged.
            map.put("addressId", addressid);
            map.put("trueName", trueName);
            map.put("tel", tel);
            map.put("area", area);
            map.put("home_address", home_address);
            map.put("address", address);
            map.put("is_default", is_default);

            new SubscriberRes<ArrayList<String>>(Net.getService().ModifyAddress(HttpUtils.getMap(map))) {

                @Override
                public void onSuccess(ArrayList<String> model) {
                    view.dismissDialog();
                    ToolsUtils.toast(view.getContext(), "修改成功");
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }
}
