/*
 * Shows short toasts through one shared static Toast. The first call creates it with that call's
 * context, and later calls only replace its text and duration, so a new message reuses the same
 * toast instead of queueing another.
 */
package com.ixvafen.callme.dache.cityList.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static Toast mToast;

	public static void showToast(Context ctx, String content) {
		if (mToast == null) {
			mToast = Toast.makeText(ctx, content, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(content);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	public static void showToast(Context ctx, int content) {
		if (mToast == null) {
			mToast = Toast.makeText(ctx, content, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(content);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}
	


}
