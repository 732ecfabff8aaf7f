/*
 * Submits invoice applications for the signed-in user through two add_ticket overloads, one for a
 * person and one for a company. Both post to the same add_ticket call obtained from
 * Net.getServices rather than Net.getService. Both only call view.success on a good reply, with no
 * progress dialog and no input checks.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 普通发票
 */

public class OrdinarPresenter extends BasePresenter<StateView> {
    //个人申请发票
   public void add_ticket(int type_i,  String name,  String tel,
                          int type_k,  String content){

      // The personal form sends type_i, type_k, name, tel, content and the user id.
      HashMap<String,Object> map= new HashMap<>();
       map.put("type_i", type_i);
       map.put("name", name);
       map.put("tel", tel);
       map.put("content", content);
       map.put("type_k", type_k);
       map.put("userid", UserUtil.getUser().id);

       new SubscriberRes<ArrayList<String>>(Net.getServices().add_ticket(HttpUtils.getMap(map))) {
           @Override
           public void onSuccess(ArrayList<String> model) {
               view.success();
           }

           @Override
           public void completeDialog() {

           }
       };
   }

    //企业申请发票
    public void add_ticket(int type_i,  String name,  String tel,
                           int type_k,  String content,  String number,
                           String open_name,  String open_number,
                           String address){

        HashMap<String,Object> map= new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("type_i", type_i);
        map.put("name", name);
        map.put("tel", tel);
        map.put("content", content);
        map.put("type_k", type_k);
        // The company form adds number, open_name, open_number and address to the personal fields,
        // all sent as given.
        map.put("number", number);
        map.put("open_name", open_name);
        map.put("open_number", open_number);
        map.put("address", address);
        new SubscriberRes<ArrayList<String>>(Net.getServices().add_ticket(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                view.success();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
