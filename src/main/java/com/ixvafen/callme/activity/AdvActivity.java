/*
 * Ad assistant screen that lists ads through the presenter. It links to the send-ad, my-ads and
 * MyYueActivity screens. Before the adapter is built, the presenter gets the empty-state layout
 * and type 0. Setup reloads the current user's info from the server into UserUtil, and every
 * resume requests page 1 of the list with 20 entries.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AdvAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.AdvPresenter;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;

public class AdvActivity extends RecycleViewActivity<AdvPresenter, AdvAdapter, AdvBean> {
	@BindView(R.id.ll_kong)
	LinearLayout ll_kong;

	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(this);
	}

	@Override
	protected AdvAdapter provideAdapter() {
		// The adapter is created with this presenter, so the presenter is configured first.
		presenter.setLl_kong(ll_kong);
		presenter.setType(0);
		return new AdvAdapter(getContext(), presenter);
	}

	@Override
	public AdvPresenter createPresenter() {
		return new AdvPresenter();
	}

	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		// Passes rootView to SubscriberRes so the request is tied to this screen's view.
		getSelfInfo(rootView);
	}

	@Override
	protected String provideTitle() {
		return "广告助手";
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asking for page 1 on each resume reloads the list from the start after returning from
		// any of the three linked screens.
		presenter.getList(rootView, 1, 20);
	}

	@OnClick({R.id.tv_send_adv, R.id.tv_my_adv, R.id.tv_yue_adv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_send_adv:
				startActivity(SendAdvActivity.class);
				break;
			case R.id.tv_my_adv:
				startActivity(MyAdvActivity.class);
				break;
			case R.id.tv_yue_adv:
				startActivity(MyYueActivity.class);
				break;
			default:

		}
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_adv;
	}

	public void getSelfInfo(View view) {
		// userid and belong_id both get the current user's id, so the request asks for the user's
		// own info.
		HashMap map = new HashMap<>();
		map.put("userid", UserUtil.getUser().id);
		map.put("belong_id", UserUtil.getUser().id);
		new SubscriberRes<UserBean>(view, Net.getService().UserInfo(HttpUtils.getMap(map))) {
			@Override
			public void onSuccess(UserBean bean) {
				// Replaces the stored user with the fresh bean, so later UserUtil.getUser() calls
				// see the updated data.
				UserUtil.putUser(bean);
			}

			// Left empty, so nothing runs in this hook when the request completes.
			@Override
			public void completeDialog() {
			}
		};
	}
}
