/*
 * Settings screen for how push notifications alert the user: two toggles, sound and vibration.
 * Their state is read from the mode string that BaseApp.getModel() keeps under getAddtime and
 * written back with setAddtime. After each toggle setSoundAndVibrate installs a JPush default
 * notification builder whose defaults match the two flags. isSound and isZhen carry the state
 * between clicks, so initAllMembersView must set them from the stored mode before any click.
 */
package com.ixvafen.callme.activity;

import android.app.Notification;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;

public class SetMessageActivity extends ToolBarActivity {

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_setmessage;
	}

	@Override
	protected String provideTitle() {
		return "消息设置";
	}


	@BindView(R.id.iv_shengyin)
	ImageView iv_shengyin;
	@BindView(R.id.iv_zhendong)
	ImageView iv_zhendong;
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();

		// Stored modes are VIBRATE, SOUND and ALL; any other value, including NO or null, falls to
		// the final branch with both toggles off.
		if("VIBRATE".equals(BaseApp.getModel().getAddtime())){     //震动
			isSound = false;
			isZhen = true;
			iv_zhendong.setImageResource(R.mipmap.kaiguan_1);
			iv_shengyin.setImageResource(R.mipmap.kaiguan_0);
		}else if("SOUND".equals(BaseApp.getModel().getAddtime())){    //声音
			isSound = true;
			isZhen = false;
			iv_shengyin.setImageResource(R.mipmap.kaiguan_1);
			iv_zhendong.setImageResource(R.mipmap.kaiguan_0);
		}else if("ALL".equals(BaseApp.getModel().getAddtime())){
			isSound = true;
			isZhen = true;
			iv_shengyin.setImageResource(R.mipmap.kaiguan_1);
			iv_zhendong.setImageResource(R.mipmap.kaiguan_1);
		}else{
			isSound = false;
			isZhen = false;
			iv_shengyin.setImageResource(R.mipmap.kaiguan_0);
			iv_zhendong.setImageResource(R.mipmap.kaiguan_0);
		}

	}

	@Override
	protected String provideButton() {
		return null;
	}
	@Override
	public BasePresenter createPresenter() {
		return null;
	}
	/**声音*/
	public boolean  isSound;
	/**震动*/
	public boolean isZhen;
	/**
	 * One builder is reused for every change; each call overwrites its icon and defaults before
	 * installing it again.
	 */
	BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getContext());
	@OnClick({R.id.iv_shengyin,R.id.iv_zhendong})
	protected void message(View view) {
		switch (view.getId()) {
			case R.id.iv_shengyin:
				// The flag is flipped first and the icon follows it, then the combined state is
				// saved, so the image, the flag and the stored mode stay in step.
				isSound=!isSound;
				if(isSound){
					iv_shengyin.setImageResource(R.mipmap.kaiguan_1);
				}else{
					iv_shengyin.setImageResource(R.mipmap.kaiguan_0);
				}
				setSoundAndVibrate( isSound, isZhen);
				break;
			case R.id.iv_zhendong:
				isZhen=!isZhen;
				if(isZhen){
					iv_zhendong.setImageResource(R.mipmap.kaiguan_1);
				}else{
					iv_zhendong.setImageResource(R.mipmap.kaiguan_0);
				}
				setSoundAndVibrate(isSound, isZhen);
				break;
		}
	}

	/**
	 * Maps the two flags to a stored mode and to Notification defaults. For example, with sound on
	 * and vibration off, tapping vibration gives true/true, so ALL and DEFAULT_ALL are used.
	 */
	private void setSoundAndVibrate(boolean bSound,boolean bVibrate){

		builder.statusBarDrawable = R.mipmap.logo;
		if(bVibrate&&!bSound){
			builder.notificationDefaults=Notification.DEFAULT_VIBRATE;
			BaseApp.getModel().setAddtime("VIBRATE");

		}else if(bSound&&!bVibrate){
			BaseApp.getModel().setAddtime("SOUND");
			builder.notificationDefaults=Notification.DEFAULT_SOUND;
		}else if(bSound&&bVibrate){
			BaseApp.getModel().setAddtime("ALL");
			builder.notificationDefaults=Notification.DEFAULT_ALL;
		}else{
			BaseApp.getModel().setAddtime("NO");
			// With both toggles off the mode is saved as NO, and the builder falls back to
			// DEFAULT_LIGHTS rather than no defaults.
			builder.notificationDefaults=Notification.DEFAULT_LIGHTS;
		}
		// Replaces JPush's default builder each time; the change applies to notifications shown
		// after this call.
		JPushInterface.setDefaultPushNotificationBuilder(builder);
	}
}
