/*
 * Loads one demand's details and acts on its order by confirming completion or cancelling it. The
 * detail bean goes straight to view.model. confirmFinish reloads the details afterwards so the
 * screen shows the new state, while CancelOrder closes the screen instead.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.DemandDetailBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class DemandDetailPresenter extends BasePresenter<EntityView<DemandDetailBean>> {
	public void DemandDetail(String entityId,String type) {
//		userid(用户id),id(需求id),type(类型)
		HashMap<String,Object> map=new HashMap<>();
		map.put("userid", UserUtil.getUser().id);
		map.put("id", entityId);
		map.put("type", type);
		new SubscriberRes<DemandDetailBean>(Net.getService().DemandDetail(HttpUtils.getMap(map))){

			@Override
			public void onSuccess(DemandDetailBean demandDetailBean) {
                view.model(demandDetailBean);
			}

			@Override
			public void completeDialog() {
				// Only this request shows a failure toast from completeDialog; the other two leave
				// it empty.
				ToolsUtils.toast(view.getContext(),"失败");
			}
		};
	}


	/**
	 * type is not sent with this request. It is kept only so that the reload in onSuccess asks for
	 * the same kind of item.
	 */
	public void confirmFinish(String Id,String type) {
//		userid(用户id),id(订单id)
        HashMap<String,Object>map=new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("id",Id);
        new SubscriberRes<ArrayList<Object>>(Net.getService().ConfirmFinish(HttpUtils.getMap(map))){

            @Override
            public void onSuccess(ArrayList<Object> objects) {
				// The reload runs before the toast, but it only starts a request; the refreshed
				// bean arrives later through view.model.
				DemandDetailPresenter.this.DemandDetail(Id, type);
                ToolsUtils.toast(view.getContext(),"确认完成");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
	public void CancelOrder(String Id) {
        HashMap<String,Object>map=new HashMap<>();
        // Only the order id is sent, with no user id.
        map.put("id",Id);
        new SubscriberRes<ArrayList<Object>>(Net.getService().CancelOrder(HttpUtils.getMap(map))){

            @Override
            public void onSuccess(ArrayList<Object> objects) {
                ToolsUtils.toast(view.getContext(),"取消成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
