/*
 * Fetches the current user's records from the Fenhong endpoint one page at a time. Each page goes
 * to view.addNews with a fixed second argument of 1, and completeDialog does nothing.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.DividendRecordBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class DividendRecordPresenter extends ListPresenter<ArrayView<DividendRecordBean>> {
	@Override
	public void getList(View view, int pages, int size) {
//		userid(当前用户id),page(当前页码数),size(当前条数)
		HashMap<String, Object> map = new HashMap<>();
		map.put("userid", UserUtil.getUser().id);
		map.put("page", pages);
		map.put("size", size);
		new SubscriberRes<ArrayList<DividendRecordBean>>(Net.getServices().Fenhong(HttpUtils.getMap(map))) {
			@Override
			public void onSuccess(ArrayList<DividendRecordBean> studentBean) {
				DividendRecordPresenter.this.view.addNews(studentBean, 1);
			}

			@Override
			public void completeDialog() {

			}
		};
	}
}
