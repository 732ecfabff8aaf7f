/*
 * Connects HomeFragment's annotated fields to views in the inflated layout and sends snack_layout
 * clicks to message(). unbind() undoes all of it and may be called only once.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class HomeFragment_ViewBinding implements Unbinder {
	private HomeFragment target;

	private View snackLayoutView;

	/**
	 * Each findRequired call throws if the id is missing or has the wrong type, naming the field
	 * in the message.
	 */
	@UiThread
	public HomeFragment_ViewBinding(final HomeFragment target, View source) {
		this.target = target;

		target.recycle_view_type = Utils.findRequiredViewAsType(source, R.id.recycle_view_type, "field 'recycle_view_type'", RecyclerView.class);
		target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.snack_layout, "field 'snack_layout' and method 'message'");
		target.snack_layout = Utils.castView(view, R.id.snack_layout, "field 'snack_layout'", LinearLayout.class);
		snackLayoutView = view;
		// The debouncing listener ignores a click that arrives too soon after the previous one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.message(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeFragment target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycle_view_type = null;
		target.recycle_view = null;
		target.snack_layout = null;

		// Removing the listener stops the view from keeping the fragment reachable once the fields
		// are cleared.
		snackLayoutView.setOnClickListener(null);
		snackLayoutView = null;
	}
}
