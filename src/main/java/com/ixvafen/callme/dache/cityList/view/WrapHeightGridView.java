/*
 * A GridView that measures to the full height of all its rows, so it is not cut down to one row
 * inside a scrolling parent.
 */
package com.ixvafen.callme.dache.cityList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

// 解决GridView只能显示一行的问题
public class WrapHeightGridView extends GridView {
	public WrapHeightGridView(Context context) {
		this(context, null);
	}

	public WrapHeightGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size it can carry; AT_MOST with that size lets the grid report its whole content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
