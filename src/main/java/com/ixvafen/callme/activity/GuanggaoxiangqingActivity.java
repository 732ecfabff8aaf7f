/*
 * Shows a detail screen with two buttons, each opening a full-screen popup window. The contact
 * button opens one popup that closes itself on confirm. The buy button starts a chain of popups: a
 * purchase sheet with a two-column spec grid, then an info-submission sheet, then a pending-review
 * sheet. Each confirm button opens the next popup before dismissing its own. Every popup is a
 * local final window set up the same way and anchored through ToolsUtils.showAsDropDown to
 * tv_head, so the steps share no state beyond the activity. The model callback is left empty, so
 * presenter results change nothing on screen.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixvafen.callme.adapter.GuanggaoxiangqingAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.GuanggaoxiangqingBean;
import com.ixvafen.callme.presenter.GuanggaoxiangqingPresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;

public class GuanggaoxiangqingActivity extends ToolBarActivity<GuanggaoxiangqingPresenter> implements EntityView<GuanggaoxiangqingBean> {
    @BindView(R.id.xq_ljgm)
    TextView xq_ljgm;
    @BindView(R.id.xq_lxkf)
    TextView xq_lxkf;

    @Override
    protected String provideTitle() {
        return "接单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_guanggaoxiangqing;
    }

    @Override
    public GuanggaoxiangqingPresenter createPresenter() {
        return new GuanggaoxiangqingPresenter();
    }


    @Override
    public void model(GuanggaoxiangqingBean model) {

    }

    /**
     * Both ids reach this method through the generated binding, which routes each click by view id
     * to the matching popup.
     */
    @OnClick({R.id.xq_ljgm, R.id.xq_lxkf})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.xq_lxkf:
                showPopwindowKefu(getContext());
                break;
            case R.id.xq_ljgm:
                // The bean is created once, outside the loop, so the list holds three references
                // to one object; calling setGuige on each pass rewrites that same object, and all
                // three grid cells show the same spec text.
                ArrayList<GuanggaoxiangqingBean> dataArr = new ArrayList<GuanggaoxiangqingBean>();
                GuanggaoxiangqingBean bean = new GuanggaoxiangqingBean();
                for (int i = 0; i < 3; i++) {
                    bean.setGuige("蓝色，均码");
                    dataArr.add(bean);
                }
                showPopwindowGoumai(getContext(), dataArr);
                break;
        }
    }

    /**
     * 联系客服
     *
     * @param context
     */
    public void showPopwindowKefu(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_kefudianhua, null);
        // RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // MATCH_PARENT in both dimensions makes the popup cover the whole window.
        // setFocusable(true) lets it take key input, so the back key dismisses it.
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With ADJUST_PAN, the window is panned rather than resized when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(dw);
        // The animation style only applies the next time the window is shown, so it has to be set
        // before the showAsDropDown call below.
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        // Confirming in this popup only closes it; nothing else happens.
        TextView confirm = (TextView) popupView.findViewById(R.id.kf_lijiboda);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * 立即购买
     *
     * @param context
     */
    public void showPopwindowGoumai(Context context, ArrayList<GuanggaoxiangqingBean> dataArr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_lijigoumai, null);
        // RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(dw);

        // The adapter is built with the activity as its context, then attached to the grid and fed
        // the list further down.
        GuanggaoxiangqingAdapter mAdapter = new GuanggaoxiangqingAdapter(this);

        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView confirm = (TextView) popupView.findViewById(R.id.sp_lijigoumai);
        ImageView quxiao = popupView.findViewById(R.id.sp_cha);
        RecyclerView zhzhuye = popupView.findViewById(R.id.view_guige);
        // Two columns, so the three entries built in message lay out as two rows: two cells, then
        // one.
        zhzhuye.setLayoutManager(new GridLayoutManager(getContext(), 2));
        zhzhuye.setAdapter(mAdapter);
        mAdapter.addDatas(dataArr, 1);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 空实现
            }
        });
        // The next popup is opened first and this one is dismissed after. Both are shown from the
        // same anchor, so the new sheet is already up when this one closes.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindowXinxi(getContext());
                window.dismiss();
            }
        });
        // The close icon dismisses the purchase sheet without moving on to the submission step.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * 提交信息
     *
     * @param context
     */
    public void showPopwindowXinxi(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_tijiaoxinxi, null);
        // RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the purchase sheet, this sheet pans for the soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView confirm = (TextView) popupView.findViewById(R.id.xx_lijigoumai);
        // Same ordering as the purchase step: the review popup is shown, then this submission
        // popup is dismissed.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindowShenhe(getContext());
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

    /**
     * 等待审核
     *
     * @param context
     */
    public void showPopwindowShenhe(Context context) {
        // Last step of the buy chain. Tapping its ll_setting container only dismisses it and opens
        // nothing further.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_tijiaochenggong, null);
        // RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        LinearLayout confirm = (LinearLayout) popupView.findViewById(R.id.ll_setting);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
