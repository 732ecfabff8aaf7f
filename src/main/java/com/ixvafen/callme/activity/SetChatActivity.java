/*
 * Chat settings screen with no presenter; ll_ziti and ll_beijing are both routed to message, and
 * ll_beijing opens ImageBgActivity.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;

public class SetChatActivity extends ToolBarActivity {

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_setchat;
	}

	@Override
	protected String provideTitle() {
		return "聊天设置";
	}


	@Override
	protected String provideButton() {
		return null;
	}
	@Override
	public BasePresenter createPresenter() {
		return null;
	}
	@OnClick({R.id.ll_ziti,R.id.ll_beijing})
	protected void message(View view) {
		// The switch has only an ll_beijing case, so a click on ll_ziti falls through with no
		// effect.
		switch (view.getId()) {
			case R.id.ll_beijing:
				startActivity(ImageBgActivity.class);
				break;
		}
	}
}
