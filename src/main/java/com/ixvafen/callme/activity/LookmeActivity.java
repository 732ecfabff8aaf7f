/*
 * Shows a list of LookmeBean records for the logged-in user, built on SwipeRefreshActivity, which
 * gets its layout manager, title, adapter, content view and presenter from the provide and create
 * hooks below. Once the base members are set up, one page is requested and the result is added to
 * the adapter. Two bound clicks either finish the screen or open a full-screen popup anchored
 * under the header, and each of its three tappable views just dismisses it.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.LookmeAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.LookmeBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.LookmePresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LookmeActivity extends SwipeRefreshActivity<LookmePresenter, LookmeAdapter, LookmeBean> {
    /**
     * Anchor for the popup; filled in by the generated binding class, so it is null before binding
     * and after unbind.
     */
    @BindView(R.id.tv_head)
    LinearLayout tv_head;
    @BindView(R.id.fj_qingkong)
    TextView fj_qingkong;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "谁看过我";
    }

    @Override
    protected LookmeAdapter provideAdapter() {
        return new LookmeAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_lookme;
    }

    @Override
    public LookmePresenter createPresenter() {
        return new LookmePresenter();
    }

    /**
     * The base setup runs first, then a single request is made for page 1 with 20 items; no other
     * page is requested in this class.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getTypeList(1, 20);
    }

    /**
     * Both view ids go to this one handler, and the generated binding wraps each listener so rapid
     * repeat taps are debounced.
     */
    @OnClick({R.id.fj_fanhui, R.id.fj_qingkong})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.fj_fanhui:
                this.finishActivity();
                break;
            case R.id.fj_qingkong:
                showPopwindowGengduo(getContext());
                break;
        }
    }

    /**
     * Item taps are ignored on this screen.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * The parameters are the current user's id plus paging, passed through HttpUtils.getMap before
     * the service call; the anonymous SubscriberRes is created but never stored, so only its
     * callbacks define what happens with the response.
     */
    private void getTypeList(int page,int size){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page",page);
        map.put("size",size);
        new SubscriberRes<ArrayList<LookmeBean>>(Net.getService().FinTypeList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<LookmeBean> bean) {
                // Each successful list is handed to the adapter together with the value 1.
                adapter.addDatas(bean,1);
            }

            // Overridden with an empty body, so nothing runs at this hook.
            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Returns null for the base class's button hook.
     */
    @Override
    protected String provideButton() {
        return null;
    }
    /**
     * The popup is inflated from its own layout, fills the screen in both directions, and is
     * focusable so it receives input while it is shown.
     */
    public void showPopwindowGengduo(Context context) {


        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_pop_lookme, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(1);

        TextView quxiao, queding;

        //提示：这里也可以，传入具体的宽和高，比如200，300
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // 设置popWindow弹出窗体可点击
        window.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明  
        ColorDrawable dw = new ColorDrawable(0x38000000);

        window.setBackgroundDrawable(dw);

        // 设置popWindow的显示和消失动画  
        window.setAnimationStyle(R.style.Animation_Popup);

        // The popup is shown under tv_head with zero offsets before its listeners are attached;
        // this works because all of this runs on the UI thread, so no tap can arrive until the
        // method returns.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);


        // These lookups search the inflated popup view, not the activity, so the ids must exist in
        // ui_pop_lookme.
        quxiao = (TextView) view.findViewById(R.id.pop_quxiao);
        queding = (TextView) view.findViewById(R.id.pop_queding);
        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                window.dismiss();

            }
        });

        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                window.dismiss();

            }
        });
        // Tapping ll_setting also only dismisses the popup.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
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
}
