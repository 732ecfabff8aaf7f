/*
 * Fetches a page of entries from the Haoyou endpoint, with type fixed to 1, and passes it to
 * view.addNews with 1 as the second argument. completeDialog is empty, so only a successful
 * response changes the view.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.ExclusiveBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ExclusivePresenter extends ListPresenter<ArrayView<ExclusiveBean>> {
	@Override
	public void getList(View view, int pages, int size) {
//		userid(当前用户id),page(当前页码数),size(当前条数)
		HashMap<String, Object> map = new HashMap<>();
		map.put("userid", UserUtil.getUser().id);
		map.put("page", pages);
		map.put("size", size);
		map.put("type", 1);
		new SubscriberRes<ArrayList<ExclusiveBean>>(Net.getServices().Haoyou(HttpUtils.getMap(map))) {
			@Override
			public void onSuccess(ArrayList<ExclusiveBean> studentBean) {
				ExclusivePresenter.this.view.addNews(studentBean, 1);
			}

			@Override
			public void completeDialog() {

			}
		};
	}
}
