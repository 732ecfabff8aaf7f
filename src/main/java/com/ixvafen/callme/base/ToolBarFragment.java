package com.ixvafen.callme.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;

/**
 * A page with the app's title bar: the title (provideTitle), a text button tv_edit and an icon
 * iv_col on the right; pages show and bind those themselves. Tab pages have no back arrow.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {

    public Toolbar toolbar;
    public ImageView iv_back;
    public TextView tv_head;
    public TextView tv_edit;
    public ImageView iv_col;

    @Override
    protected View createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View frame = inflater.inflate(R.layout.ui_fragment_toolbar, container, false);
        ViewGroup content = frame.findViewById(R.id.fl_content);
        rootView = inflater.inflate(provideContentViewId(), content, false);
        content.addView(rootView);
        toolbar = frame.findViewById(R.id.toolbar);
        iv_back = toolbar.findViewById(R.id.iv_back);
        tv_head = toolbar.findViewById(R.id.tv_head);
        tv_edit = toolbar.findViewById(R.id.tv_edit);
        iv_col = toolbar.findViewById(R.id.iv_col);
        tv_head.setText(provideTitle());
        return frame;
    }
}
