/*
 * Shows a pull-to-refresh list of nearby service providers with a two-level category filter in a
 * popup. initAllMembersView starts two independent requests through initData: one for the
 * top-level classes and one for the second-level classes of class 1. The popup is built only when
 * the top-level response arrives (labelAddData), and labelAddData2 adds second-level tags only
 * once both lists are present, whichever response comes last. Picking a tag stores the choice in
 * classOne/classTwo, hands both to the presenter and reloads the list. Tapping a list row opens
 * that provider's home page.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jet.flowtaglayout.FlowTagLayout;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.NearShopAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.ClassifyBean;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.beans.NearServicerBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.NearShopPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type arguments tie the base list screen to this presenter, this adapter and NearServicerBean
 * rows, so adapter.mData holds NearServicerBean items.
 */
public class NearShopActivity extends SwipeRefreshActivity<NearShopPresenter, NearShopAdapter, NearServicerBean> {
    PopupWindow window;
    /** 筛选窗 */
    PopupWindow screenWindow;
    /**
     * label1 holds top-level tags and label2 second-level tags; both stay null until labelAddData
     * inflates the popup.
     */
    FlowTagLayout label1,label2;
    List<String> dataList = new ArrayList<>();
    List<String> dataList2 = new ArrayList<>();
    /**
     * Raw server lists; tag position n in label1 or label2 maps to element n here, which is how a
     * click position becomes a class id.
     */
    ArrayList<ClassifyBean> arrayList1;
    ArrayList<ClassifyTwoBean> arrayList2;
    //记录上次选择
    private int lastChoice1 = 0;
    /**
     * Index of the last second-level tag picked; -1 means none picked yet.
     */
    private int lastChoice2 = -1;
    /**
     * Start at class "1" to match the interestclassid of 1 that initData requests second-level
     * classes for.
     */
    private String classOne="1";
    /**
     * Reset to "0" whenever a top-level tag is picked, so a stale second-level id never goes with
     * a new top-level class.
     */
    private String classTwo="0";

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Passes the tapped row's id and username so the home page knows which provider to load.
        startActivity(new Intent(getContext(), StarHomePageActivity.class)
                .putExtra("belong_id", adapter.mData.get(position).id)
                .putExtra("username",adapter.mData.get(position).username));
    }

    @Override
    protected NearShopAdapter provideAdapter() {
        return new NearShopAdapter(getContext());
    }

    @Override
    public NearShopPresenter createPresenter() {
        return new NearShopPresenter();
    }

    @Override
    protected String provideTitle() {
        return "周边服务商";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initData();
        // The toolbar's spare icon becomes the filter button.
        iv_col.setImageResource(R.mipmap.shaixuan);
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setOnClickListener(v-> {
            showPopwindowScreening();
        });
    }

    public void showPopwindowScreening()
    {
        // the filter window only exists once the classes have loaded
        if (screenWindow == null) {
            return;
        }
        // Drops the popup below the title view tv_head.
        ToolsUtils.showAsDropDown(screenWindow, tv_head, 0,0,0);

        // Listeners are registered again on every show; each one reads fields set by labelAddData,
        // which is why the null check above must come first.
        label1.setTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void tagClick(int position) {
                classOne = arrayList1.get(position).interestclassid;
                classTwo="0";
                HashMap<String, Object> map = new HashMap<>();
                map.put("interestclassid",arrayList1.get(position).interestclassid);
                // Fetches the second-level classes for the tapped class. The reply comes
                // asynchronously, so label2 is refilled after the list reload below has already
                // started.
                new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(map))) {
                    @Override
                    public void onSuccess(ArrayList<ClassifyTwoBean> model) {
                        arrayList2=model;
                        // Clearing first stops the old class's names being sent again along with
                        // the new ones.
                        dataList2.clear();
                        for (int i=0;i<model.size();i++){
                            dataList2.add(model.get(i).interestclassname);
                        }
                        label2.addTags(dataList2);
                    }
                    @Override
                    public void completeDialog() {
                    }
                };
                // Moves the highlight. For example, if tag 0 was chosen and tag 2 is tapped, child
                // 0 is deselected with black text and child 2 is selected with white text, then
                // lastChoice1 becomes 2.
                label1.getChildAt(lastChoice1).setSelected(false);
                ((TextView)((LinearLayout)label1.getChildAt(lastChoice1)).getChildAt(0)).
                        setTextColor(getContext().getResources().getColor(R.color.black));
                label1.getChildAt(position).setSelected(true);
                ((TextView)((LinearLayout)label1.getChildAt(position)).getChildAt(0)).
                        setTextColor(getContext().getResources().getColor(R.color.white));
                lastChoice1 = position;
                presenter.setType(classOne);
                presenter.setClass_id(classTwo);
                // Reloads the list with the new top-level class and classTwo "0".
                presenter.getList(rootView, 1, 20);
            }
        });
        label2.setTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void tagClick(int position) {
                // Every second-level tag is reset to gray before the tapped one gets the theme
                // colour, so exactly one stays highlighted.
                classTwo=arrayList2.get(position).interestclassid;
                for(int i=0 ; i < label2.getChildCount(); i++){
                    // Click on the check, already click on the same existence, you need to select the current set to cancel the selection.
                    label2.getChildAt(i).setSelected(false);
                    ((TextView)((LinearLayout)label2.getChildAt(i)).getChildAt(0))
                            .setTextColor(getContext().getResources().getColor(R.color.gray_font_1));
                }
                label2.getChildAt(position).setSelected(true);
                ((TextView)((LinearLayout)label2.getChildAt(position)).getChildAt(0))
                        .setTextColor(getContext().getResources().getColor(R.color.theme_organ1));
                lastChoice2 = position;
                presenter.setType(classOne);
                presenter.setClass_id(classTwo);
                presenter.getList(rootView, 1, 20);
                // A second-level pick finishes filtering, so the popup closes. A top-level pick
                // leaves it open so a sub-class can still be chosen.
                screenWindow.dismiss();
            }
        });

        screenWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenWindow.dismiss();
            }
        });
    }

    /**
     * The two requests run independently and can finish in either order. labelAddData and
     * labelAddData2 both allow for this.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // The top-level request sends no parameters of its own.
        new SubscriberRes<ArrayList<ClassifyBean>>(Net.getService().Classify(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ClassifyBean> model) {
                arrayList1 = model;
                labelAddData();
            }
            @Override
            public void completeDialog() {
            }
        };
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("interestclassid",1);
        new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(map2))) {
            @Override
            public void onSuccess(ArrayList<ClassifyTwoBean> model) {
                arrayList2=model;
                labelAddData2();
            }
            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Builds the filter popup once the top-level classes exist; before that,
     * showPopwindowScreening returns early because screenWindow is null.
     */
    void labelAddData() {
        if(arrayList1!=null){
            View customView = ((LayoutInflater)getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.ui_pop_screening, null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Full-screen and focusable, so the popup takes touches and input while it is shown.
            screenWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            screenWindow.setFocusable(true);
            screenWindow.setAnimationStyle(R.style.Animation_Popup);
            label1=customView.findViewById(R.id.fl_label1);
            label2=customView.findViewById(R.id.fl_label2);
            LinearLayout llSetting = customView.findViewById(R.id.ll_setting);
            // Tapping the ll_setting area closes the popup.
            llSetting.setOnClickListener((v1) -> {
                screenWindow.dismiss();
            });
            for (int i=0;i<arrayList1.size();i++){
                dataList.add(arrayList1.get(i).interestclassname);
            }
            label1.addTags(dataList);
            // Tag 0 starts selected and white, matching lastChoice1 = 0 and the default class.
            label1.getChildAt(0).setSelected(true);
            ((TextView)((LinearLayout)label1.getChildAt(0)).getChildAt(0))
                    .setTextColor(getContext().getResources().getColor(R.color.white));
            // second-level tags that arrived first are added now that label2 exists
            labelAddData2();
        }
    }
    void labelAddData2() {
        // label2 is created in labelAddData, which calls this too, so the second-level tags are
        // added once whichever response comes first.
        if(arrayList1!=null){
            if(arrayList2!=null){
                for (int i=0;i<arrayList2.size();i++){
                    dataList2.add(arrayList2.get(i).interestclassname);
                }
                label2.addTags(dataList2);
            }
        }
    }
}
