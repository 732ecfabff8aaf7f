/*
 * Shows a QR code card built from intent extras (name, id, avatar and QR image), with a toolbar
 * button that saves the card view to the gallery. Besides choosing the title, provideTitle() reads
 * the erweima extra into erwema. initAllMembersView() then passes that field to the image loader.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.utils.ImageUtil;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

public class ErWeiMaActivity extends ToolBarActivity {
    public String erwema;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    /**
     * Not annotated, so it is looked up by hand in initAllMembersView() before the save listener
     * uses it.
     */
    LinearLayout ll_erweima;
    @BindView(R.id.ll_ziti)
    TextView ll_ziti;

    @Override
    protected String provideTitle() {
        String id = getIntent().getStringExtra("id");
        String teamid = getIntent().getStringExtra("teamid");
        erwema = getIntent().getStringExtra("erweima");
        // An empty teamid gives the plain title; any other value gives the group title.
        String title = StringUtil.isEmpty(teamid) ? "二维码" : "群二维码";
        return title;
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_erweima;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ll_erweima = findViewById(R.id.ll_erweima);
        TextUtil.setText(tv_name, getIntent().getStringExtra("name"));
        TextUtil.setText(tv_id, getIntent().getStringExtra("id"));
        TextUtil.getImagePath(getContext(), getIntent().getStringExtra("image"), iv_head, 6);
        TextUtil.getImagePath(getContext(), erwema, iv_erweima, 2);

        // Saves the whole ll_erweima layout rather than only the QR image view.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.saveImageToGallery(getContext(), ll_erweima);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, since the screen only displays intent data.
        return null;
    }
}
