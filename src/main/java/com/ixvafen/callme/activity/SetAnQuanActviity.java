/*
 * Privacy and security settings screen with no presenter; a click on ll_black opens
 * BlackerActivity.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;

public class SetAnQuanActviity extends ToolBarActivity {


	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_setanquan;
	}

	@Override
	protected String provideTitle() {
		return "隐私安全";
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@OnClick(R.id.ll_black)
	protected void message(View view) {
		// SetAnQuanActviity_ViewBinding routes only ll_black here, so the id check passes for
		// every bound click.
		if (view.getId() == R.id.ll_black) {
			startActivity(BlackerActivity.class);
		}
	}
}
