/*
 * Shows an achievements screen. On each resume it asks ChengjiuPresenter for info through
 * getSelfInfo, and the EntityView callback model writes levels, score, withdrawable amount, name,
 * avatar, people counts and earnings into the bound views. A single handler, message, switches on
 * the clicked view's id to open a related screen or close this one. showPopwindowChenggong builds
 * a full-screen popup whose button opens the assistant tutor screen. The three provide methods
 * give ToolBarActivity its title, button text and layout.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.MyStudentBean;
import com.ixvafen.callme.presenter.ChengjiuPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

public class ChengjiuActivity extends ToolBarActivity<ChengjiuPresenter> implements EntityView<MyStudentBean> {

    /**
     * These fields are package-private because ChengjiuActivity_ViewBinding assigns them directly.
     * They are null before binding and after unbind.
     */
    @BindView(R.id.iv_ljsy)
    TextView iv_ljsy;
    @BindView(R.id.iv_ddshzi)
    TextView iv_ddshzi;
    @BindView(R.id.iv_wdxyzi)
    TextView iv_wdxyzi;
    @BindView(R.id.iv_srmxzi)
    TextView iv_srmxzi;
    @BindView(R.id.snack_layout)
    LinearLayout snack_layout;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.ll_fanhui)
    ImageView ll_fanhui;
    @BindView(R.id.ll_chengjiu)
    ImageView ll_chengjiu;


    @Override
    protected void onResume() {
        // The request is made in onResume, so the figures load again whenever the screen returns
        // to the foreground, including after coming back from a screen that message opened.
        super.onResume();
        presenter.getSelfInfo();
    }

    /**
     * Every id listed gets its own debouncing listener from the view binding, all calling this
     * method; the switch tells them apart by getId.
     */
    @OnClick({R.id.cj_shengji, R.id.cj_djsm, R.id.cj_tixian, R.id.cj_wdxy, R.id.cj_ddsh,
            R.id.cj_srmx, R.id.cj_sjsm, R.id.ll_chengjiu,R.id.ll_fanhui})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.cj_shengji: //升级
                // When the current user's top_id is "0", the tutor screen is not opened. A toast
                // saying there is no tutor is shown instead, and break leaves the switch.
                if (UserUtil.getUser().top_id.equals("0")) {
                    ToolsUtils.toast(getContext(), "没有辅导师");
                    break;
                }
                startActivity(MyAssistantTutorActivity.class);
                break;
            case R.id.cj_djsm: //等级说明
                startActivity(GradeDescriptionActivity.class);
                break;
            case R.id.cj_tixian: //提现
                startActivity(TiXianActivity.class);
                break;
            case R.id.cj_wdxy: //我的邀请
                startActivity(MyToExamineActivity.class);
                break;
            case R.id.cj_ddsh: //等待审核
                startActivity(MyeExamineActivity.class);
                break;
            case R.id.cj_srmx: //收入明细
                startActivity(IncomeDetailsActivity.class);
                break;
            case R.id.cj_sjsm: //升级说明
                startActivity(UpgradeInstructionsActivity.class);
                break;
            case R.id.ll_chengjiu: //我的成就
                startActivity(MyStudentNewActivity.class);
                break;
            case R.id.ll_fanhui: //返回
                finishActivity();
                break;
        }
    }



    /**
     * Each call inflates a new layout and creates a new PopupWindow. Nothing is kept in fields,
     * and the window is reachable only through the listeners set below.
     */
    public void showPopwindowChenggong(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.ui_pop_woyaoshengji, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // MATCH_PARENT in both directions together with the translucent black background lets the
        // popup cover and dim the whole screen. setFocusable lets it receive input.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored to snack_layout with zero offsets; ToolsUtils decides how that is
        // placed.
        ToolsUtils.showAsDropDown(window, snack_layout, 0, 0, 0);

        TextView sj_add = (TextView) view.findViewById(R.id.sj_add);
        sj_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tutor screen is started before the popup is dismissed, so the popup closes
                // as navigation begins.
                startActivity(MyAssistantTutorActivity.class);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }


    @Override
    public ChengjiuPresenter createPresenter() {
        return new ChengjiuPresenter();
    }

    /**
     * Builds display strings by plain concatenation. For example, score_xin "3", level_hot "2" and
     * score_fen "80" give "信用等级 LO.3 辅导师等级LV.2 当前分值 80分".
     */
    @Override
    public void model(MyStudentBean studentBean) {
        TextUtil.setText(tv_id, "信用等级 LO." + studentBean.score_xin + " 辅导师等级LV." + studentBean.level_hot + " 当前分值 " + studentBean.score_fen + "分");
        TextUtil.setText(tv_tixian, "可提现金额 ￥" + studentBean.account);  //可提现金额
        TextUtil.setText(tv_name, studentBean.username);
        TextUtil.getImagePath(getContext(), studentBean.avatar, iv_head,1);
        TextUtil.setText(iv_wdxyzi, studentBean.sum_people + "人");
        TextUtil.setText(iv_ddshzi, studentBean.dai_people + "人");
        // When StringUtil.isEmpty reports shou_price as empty, both earnings fields show 0 instead
        // of a bare currency sign or unit.
        if (StringUtil.isEmpty(studentBean.shou_price)) {
            TextUtil.setText(iv_ljsy, "累计收益 ￥0");
            TextUtil.setText(iv_srmxzi, "0元");
        } else {
            TextUtil.setText(iv_ljsy, "累计收益 ￥" + studentBean.shou_price);  //收益
            TextUtil.setText(iv_srmxzi, studentBean.shou_price + "元");
        }

    }

    /**
     * Returns null, so no toolbar button text is supplied.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的成就";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mychengjiu;
    }
}
