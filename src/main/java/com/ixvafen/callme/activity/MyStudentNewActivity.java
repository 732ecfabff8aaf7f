/*
 * Shows one student's profile: initAllMembersView asks the presenter for the student info, and
 * model receives the resulting MyStudentBean as the EntityView callback. model fills the avatar,
 * name, counts and credit texts, and fills a four-column grid of cities. A click on ivFanhui
 * closes the screen, and a click on ivTisheng opens MyAssistantTutorActivity. The @BindView fields
 * are bound in onCreate right after super.onCreate.
 */
package com.ixvafen.callme.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyStudentNewAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.MyStudentBean;
import com.ixvafen.callme.presenter.MyStudentNewPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

public class MyStudentNewActivity extends ToolBarActivity<MyStudentNewPresenter> implements EntityView<MyStudentBean> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_name)
    TextView ivName;
    @BindView(R.id.iv_cishu)
    TextView ivCishu;
    @BindView(R.id.iv_xinyong)
    TextView ivXinyong;
    @BindView(R.id.iv_guoshu)
    TextView ivGuoshu;
    @BindView(R.id.iv_guo)
    TextView ivGuo;
    @BindView(R.id.iv_shengshu)
    TextView ivShengshu;
    @BindView(R.id.iv_sheng)
    TextView ivSheng;
    @BindView(R.id.iv_shishu)
    TextView ivShishu;
    @BindView(R.id.iv_shi)
    TextView ivShi;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_tisheng)
    TextView ivTisheng;



    @Override
    public MyStudentNewPresenter createPresenter() {
        return new MyStudentNewPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The profile views stay empty until model is called with the loaded bean.
        presenter.getStudentInfo();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myxueyuanchengjiu;
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * One handler serves both bound clicks. The switch on the view id picks the action, and any
     * other id does nothing.
     */
    @OnClick({R.id.iv_fanhui, R.id.iv_tisheng})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.iv_tisheng:
                startActivity(MyAssistantTutorActivity.class);
                break;
        }
    }

    @Override
    public void model(MyStudentBean mystudentEntity) {
        // Logs the whole bean as JSON under the tag mystudentData before any view is touched.
        ToolsUtils.print("mystudentData",new Gson().toJson(mystudentEntity));
        TextUtil.getImagePath(getContext(),mystudentEntity.avatar,ivHead,1);
        TextUtil.setText(ivName,mystudentEntity.username);
        // count_city is shown twice: inside this sentence, and alone in ivShishu below. For
        // example, count_city 5 gives 去过的城市的数量5个.
        TextUtil.setText(ivCishu,"去过的城市的数量"+mystudentEntity.count_city+"个");
        // Joins the credit level and the score into one line. For example, score_xin 3 and
        // score_fen 80 give 信用评级 LV.3当前分值80分.
        TextUtil.setText(ivXinyong,"信用评级 LV."+mystudentEntity.score_xin + "当前分值"+mystudentEntity.score_fen+"分");
        TextUtil.setText(ivGuoshu,mystudentEntity.count_country);
        TextUtil.setText(ivShengshu,mystudentEntity.count_province);
        TextUtil.setText(ivShishu,mystudentEntity.count_city);
        // A new adapter and layout manager are created on each call, so a repeated model call
        // replaces the grid instead of adding to it.
        MyStudentNewAdapter myStudentNewAdapter = new MyStudentNewAdapter(getContext(),mystudentEntity.city_list);
        // Four spans per row, so a city_list of 10 entries fills rows of 4, 4 and 2.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recycleView.setAdapter(myStudentNewAdapter);
        myStudentNewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views in the activity's
        // window. The fields are null until this line has run.
        ButterKnife.bind(this);

    }
}
