/*
 * Loads the back end's city list, tags each city with an index letter taken from the pinyin of its
 * name, sorts the list, shows it, and returns the tapped city to the caller. initAllMembersView
 * wires the views and starts the first load; pull-to-refresh calls init again. The field bean
 * holds the last list that loaded successfully. The side bar and row taps both read positions from
 * it, so it must be the same list the current adapter shows.
 */
package com.ixvafen.callme.dache.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.ChengshiAdapter;
import com.ixvafen.callme.dache.beans.CityBean;
import com.ixvafen.callme.dache.utils.PinyinCityComparator;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.widget.WaveSideBar;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;

/**
 * 一级城市列表：车辆所在城市的选择，按拼音首字母排序，右侧字母条快速定位。
 * A tap hands the city back as the extras "area_id" and "area_name" and closes the screen; the
 * result code is 2 for Activity_xiugaicheliangxinxi (which switches on result codes) and
 * RESULT_OK for the other callers (RZShunFengActivity).
 */
public class Activity_yijichengshiliebiao extends ToolBarActivity {

    /**
     * The back end's list of cities: {code, message, datas: [{area_id, area_name}]}.
     */
    public static final String CITY_LIST_URL = "http://203.0.113.16/api.php/Driver/city_list";

    WaveSideBar sideBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refresh;
    /**
     * Null until the first good response; a failed reload leaves the previous list both here and
     * on screen.
     */
    CityBean bean;

    @Override
    protected int provideContentViewId() {
        return R.layout.acitivity_yijichenghsiliebiao;
    }

    @Override
    protected String provideTitle() {
        return "选择城市";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        sideBar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.recyclerView);
        refresh = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                init();
            }
        });
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Before the first load finishes there is nothing to scroll to.
                if (bean == null || bean.datas == null) {
                    return;
                }
                // Scrolls to the first city carrying the tapped letter and puts it at the top of
                // the list; a letter that no city has does nothing.
                for (int i = 0; i < bean.datas.size(); i++) {
                    if (index.equals(bean.datas.get(i).topc)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        init();
    }

    /**
     * Loads the cities, gives each its index letter from the pinyin of its name and sorts them.
     */
    public void init() {
        OkGo.<String>get(CITY_LIST_URL)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is stopped before any check, so every return below also ends
                        // a pull-to-refresh.
                        refresh.setRefreshing(false);
                        CityBean result = JsonUtils.GsonToBean(response.body(), CityBean.class);
                        // A body that fails to parse ends here without any message.
                        if (result == null) {
                            return;
                        }
                        // A code other than 200, or missing datas, shows result.message, with a
                        // fallback text passed in for when that message is missing.
                        if (result.code != 200 || result.datas == null) {
                            toast(StringUtil.toString(result.message, "城市列表加载失败"));
                            return;
                        }
                        bean = result;
                        CharacterParser parser = CharacterParser.getInstance();
                        for (CityBean.City city : bean.datas) {
                            String selling = parser.getSelling(city.area_name);
                            // Example: a name spelled "beijing" gives "B". An empty spelling, or a
                            // first character outside A–Z such as a digit, gives "#".
                            String letter = selling.length() > 0 ? selling.substring(0, 1).toUpperCase() : "#";
                            city.topc = letter.matches("[A-Z]") ? letter : "#";
                        }
                        // The adapter and the side bar both look up the first city of a letter, so
                        // headers and jumps only line up if this sort keeps each letter's cities
                        // together.
                        Collections.sort(bean.datas, new PinyinCityComparator());
                        // A fresh adapter is built on each load over bean.datas, the same list
                        // that choose reads by position.
                        ChengshiAdapter adapter = new ChengshiAdapter(bean.datas, Activity_yijichengshiliebiao.this);
                        adapter.setOnItemClickLitsener(new ChengshiAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                choose(bean.datas.get(position));
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also ends the refresh spinner but keeps whatever list
                        // was already shown.
                        refresh.setRefreshing(false);
                        toast("城市列表加载失败");
                    }
                });
    }

    /**
     * Hands city back to the screen that asked for it.
     */
    private void choose(CityBean.City city) {
        Intent intent = new Intent();
        intent.putExtra("area_id", city.area_id);
        intent.putExtra("area_name", city.area_name);
        // getCallingActivity is null when the screen was not started for a result; the city then
        // goes back with RESULT_OK. Only Activity_xiugaicheliangxinxi, matched by class name, gets
        // code 2.
        ComponentName caller = getCallingActivity();
        boolean carEdit = caller != null && Activity_xiugaicheliangxinxi.class.getName().equals(caller.getClassName());
        setResult(carEdit ? 2 : Activity.RESULT_OK, intent);
        finish();
    }
}
