package com.ixvafen.callme.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;

/**
 * A screen with the app's title bar: back arrow, title (provideTitle) and an optional text button
 * tv_edit on the right (provideButton); screens bind tv_edit's tap themselves.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P> {

    public Toolbar toolbar;
    public ImageView iv_back;
    public TextView tv_head;
    public TextView tv_edit;
    /**
     * An icon button beside tv_edit, hidden until a screen shows it.
     */
    public ImageView iv_col;

    @Override
    protected void setContentLayout() {
        View frame = getLayoutInflater().inflate(R.layout.ui_activity_toolbar, null);
        ViewGroup content = frame.findViewById(R.id.fl_content);
        rootView = getLayoutInflater().inflate(provideContentViewId(), content, false);
        content.addView(rootView);
        setContentView(frame);
        toolbar = frame.findViewById(R.id.toolbar);
        iv_back = toolbar.findViewById(R.id.iv_back);
        tv_head = toolbar.findViewById(R.id.tv_head);
        tv_edit = toolbar.findViewById(R.id.tv_edit);
        iv_col = toolbar.findViewById(R.id.iv_col);
        tv_head.setText(provideTitle());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String button = provideButton();
        if (button == null) {
            tv_edit.setVisibility(View.GONE);
        } else {
            tv_edit.setText(button);
        }
    }
}
