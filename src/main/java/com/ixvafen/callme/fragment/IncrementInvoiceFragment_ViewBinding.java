/*
 * Connects the invoice form's six EditText fields and routes tv_save clicks to onViewClicked().
 * unbind() clears them once.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class IncrementInvoiceFragment_ViewBinding implements Unbinder {
	private IncrementInvoiceFragment target;

	private View saveView;

	/**
	 * A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
	 * field.
	 */
	@UiThread
	public IncrementInvoiceFragment_ViewBinding(final IncrementInvoiceFragment target, View source) {
		this.target = target;

		target.etTaitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaitou'", EditText.class);
		target.etShibiehao = Utils.findRequiredViewAsType(source, R.id.et_shibiehao, "field 'etShibiehao'", EditText.class);
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
		target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
		target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
		target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
		View view;
		// tv_save is bound only for its click and is not stored on the fragment, so this binding
		// keeps its own reference in order to detach it later.
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IncrementInvoiceFragment target = this.target;
		// Guards against a double unbind, since target is nulled right after this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etTaitou = null;
		target.etShibiehao = null;
		target.etAddress = null;
		target.etTel = null;
		target.etBank = null;
		target.etAccount = null;

		// Detaching the click listener releases the last reference from the save view back to the
		// fragment.
		saveView.setOnClickListener(null);
		saveView = null;
	}
}
