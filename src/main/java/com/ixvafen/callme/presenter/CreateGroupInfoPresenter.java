/*
 * Supports a group-creation screen. config opens an image picker for the group avatar, and
 * BuildTeam uploads the related id, name, description and avatar file. The picker's result returns
 * to the activity under request code 10086.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.activity.CreateGroupActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.io.File;
import java.util.HashMap;

public class CreateGroupInfoPresenter extends BasePresenter<StateView> {
	public void config(Activity activity) {
		// Requests a square, cropped and compressed image, with the camera shortcut shown and
		// rotation turned off.
		PictureSelector.create(activity)
				.openGallery(PictureMimeType.ofImage())
				.minSelectNum(1)//最小选择数量
				.previewImage(false)
				.selectionMode(1)
				.isCamera(true)//是否显示拍照
				.enableCrop(true)//是否裁剪
				.compress(true)
				.cropCompressQuality(10)
				.minimumCompressSize(20)//最小压缩
				.synOrAsy(true)
				.glideOverride(300, 300)
				.withAspectRatio(1, 1)
				.rotateEnabled(false)
				.forResult(10086);


	}

	public void BuildTeam(String Id, String mGroupName, String filePath, String desc) {
//		userid(用户id),belong_id(关系id),group_name(群名称),group_title(群介绍),group_head(群头像)
		view.showDialog();
		HashMap map = new HashMap<>();
		map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
		map.put("belong_id", ToolsUtils.getBody(Id));
		map.put("group_name", ToolsUtils.getBody(mGroupName));
		map.put("group_title", ToolsUtils.getBody(desc));
		File file = new File(filePath);
		// Splices the file name into the key: for filePath "/sdcard/a.jpg" the key becomes
		// group_head"; filename="a.jpg.
		map.put("group_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
		new SubscriberRes<GroupBean>(Net.getService().BuildTeam(map)) {
			@Override
			public void onSuccess(GroupBean bean) {
				view.dismissDialog();
				ToolsUtils.toast(view.getContext(), "建群成功");
				// Closes the earlier screen held in the static CreateGroupActivity.mActivity when
				// it exists, then closes this screen, so both are finished.
				if (CreateGroupActivity.mActivity != null) {
					CreateGroupActivity.mActivity.finish();
				}
				view.finishActivity();

			}

			@Override
			public void completeDialog() {
				view.dismissDialog();
			}
		};
	}

}
