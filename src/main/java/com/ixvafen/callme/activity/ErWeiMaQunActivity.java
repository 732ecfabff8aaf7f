/*
 * Shows an erweima screen built only from Intent extras and lets the toolbar button save it to the
 * gallery. provideTitle reads the extras and stores the image path in erwema. initAllMembersView
 * then fills the name, id, head image and erweima views from the extras and wires tv_edit to save
 * the ll_erweima layout as an image. No presenter is used.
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

public class ErWeiMaQunActivity extends ToolBarActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.ll_ziti)
    TextView ll_ziti;
    /**
     * Not bound by annotation, so initAllMembersView looks it up with findViewById. The save
     * button writes this view's contents out.
     */
    LinearLayout ll_erweima;
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    /**
     * Set from the "erweima" extra inside provideTitle, not in initAllMembersView. It stays null
     * until provideTitle has run.
     */
    public String erwema;
    @Override
    protected String provideTitle() {
        String id = getIntent().getStringExtra("id");
        String teamid = getIntent().getStringExtra("teamid");
        erwema = getIntent().getStringExtra("erweima");
        // Only the "teamid" extra decides the title: a missing or empty value gives the first
        // title, and any other value gives the second.
        return StringUtil.isEmpty(teamid)?"二维码":"群二维码";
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
        TextUtil.setText(tv_name,getIntent().getStringExtra("name"));
        // This label always gets the same fixed text, whatever the extras hold.
        ll_ziti.setText("扫描二维码,进群");
        TextUtil.setText(tv_id,getIntent().getStringExtra("teamid"));
        TextUtil.getImagePath(getContext(),getIntent().getStringExtra("image"),iv_head,6);
        TextUtil.getImagePath(getContext(),erwema,iv_erweima,2);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.saveImageToGallery(getContext(),ll_erweima);
            }
        });
    }

    /**
     * Returning null means this screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
