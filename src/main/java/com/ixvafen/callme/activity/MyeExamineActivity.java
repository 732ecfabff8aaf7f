/*
 * Shows the list titled 升级审核, built on the list base activity, with a MyeExamineAdapter that also
 * receives the presenter. initAllMembersView makes tv_edit visible and asks the presenter for a
 * list, passing rootView and the fixed arguments 1 and 20. When the UpgradeView callback success
 * is called, a full-screen popup from ui_pop_hongbao opens at snack_layout. Tapping tv_chai in the
 * popup calls presenter.GRedPackage with that user id and closes the popup, while ll_setting only
 * closes it.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyeExamineAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.MyeExamineBean;
import com.ixvafen.callme.presenter.MyeExaminePresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.UpgradeView;

public class MyeExamineActivity extends RecycleViewActivity<MyeExaminePresenter, MyeExamineAdapter, MyeExamineBean> implements UpgradeView<MyeExamineBean> {
    /**
     * The anchor view for the popup, bound by the matching binding class.
     */
    @BindView(R.id.snack_layout)
    RelativeLayout snack_layout;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyeExamineAdapter provideAdapter() {
        // The adapter gets the same presenter instance the activity uses.
        return new MyeExamineAdapter(getContext(),presenter);
    }

    @Override
    public MyeExaminePresenter createPresenter() {
        return new MyeExaminePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Makes the inherited tv_edit view visible before the list request starts.
        tv_edit.setVisibility(View.VISIBLE);
        presenter.getList(rootView, 1,20);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myexamine;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected String provideTitle() {
        return "升级审核";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public void success(String userId) {
        // A new popup is built on each success call, and no earlier one is kept.
        showPopwindowHongBao(getContext(),userId);
    }


    private void showPopwindowHongBao(Context context, final String userId) {
        // MATCH_PARENT in both directions makes the popup cover the full width and height.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so layout params on the layout's root are not applied, and
        // the popup's size comes from width and height above.
        View popupWindowView = layoutInflater.inflate(R.layout.ui_pop_hongbao, null);
        final LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow popupWindow = new PopupWindow(popupWindowView,width, height);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Focusable, together with the background set below, lets the back key and touches outside
        // the popup dismiss it.
        popupWindow.setFocusable(true);
        // An alpha of 0x38 over black gives a dimmed, see-through backdrop.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        popupWindow.setBackgroundDrawable(dw);
//设置pop透明效果
        popupWindow.setAnimationStyle(R.style.Animation_Popup); //设置pop出入动画
        // Shows the popup at snack_layout, with every numeric argument to
        // ToolsUtils.showAsDropDown set to 0.
        ToolsUtils.showAsDropDown(popupWindow,snack_layout, 0, 0,0);
        ImageView chai = (ImageView) popupWindowView.findViewById(R.id.tv_chai);
        // GRedPackage is sent before dismiss, using the userId captured from success.
        chai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭自己
                presenter.GRedPackage(userId);
                popupWindow.dismiss();
            }
        });
        LinearLayout ll_setting = (LinearLayout) popupWindowView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Runs on every close, whether from either button or from a touch outside, and logs it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失","----------");
            }
        });


    }
}
