/*
 * Shows a list of companies fetched from the server, sorted and given a first-letter key, with a
 * side letter bar that jumps to the first entry under a letter. Tapping an entry returns its id
 * and name to the caller through setResult with result code 1 and closes the screen. The adapter,
 * item listener and side-bar listener are set up only after a successful response whose code is
 * 200. The parsed bean is kept in a field that both listeners read when they fire.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.ChengshiAdapter;
import com.ixvafen.callme.dache.adapter.CzgognsiAdapter;
import com.ixvafen.callme.dache.beans.CityBean;
import com.ixvafen.callme.dache.utils.PinyinCityComparator;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.widget.WaveSideBar;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;

//出租公司列表
public class Activity_suoshugongsi extends ToolBarActivity {
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Last parsed response; both listeners index into its datas list, so it must stay the same
     * list the adapter shows.
     */
    CityBean bean;

    @Override
    protected int provideContentViewId() {
        return R.layout.acitivity_yijichenghsiliebiao;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The layout manager is set before init starts the request, because the response handler
        // attaches the adapter and the side bar casts this manager back to LinearLayoutManager.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        init();
    }

    public void init() {
        // The request is tagged with this activity so OkGo can cancel it by that tag; only
        // onSuccess is overridden here.
        OkGo.<String>get("http://203.0.113.16/api.php/Driver/company")
                .tag(this)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 // The refresh indicator is stopped before parsing, whatever code
                                 // the body carries.
                                 refresh.setRefreshing(false);
                                 String str = response.body().toString();
                                 bean = JsonUtils.GsonToBean(str, CityBean.class);
                                 // Any other code leaves the list, adapter and side bar as they
                                 // were.
                                 if (bean.code == 200) {
                                     //排序
                                     PinyinCityComparator comparator = new PinyinCityComparator();
                                     CharacterParser instance = CharacterParser.getInstance();
                                     // topc is the upper-cased first character of the name's
                                     // spelling from CharacterParser when it is A to Z, otherwise
                                     // "#"; a spelling starting with "b" gives "B", one starting
                                     // with "3" gives "#". name must give a non-empty spelling,
                                     // since substring(0, 1) is taken.
                                     for (CityBean.City city : bean.datas) {
                                         if (StringUtil.isEmpty(city.area_name)) {
                                             city.topc = instance.getSelling(city.name).substring(0, 1).toUpperCase().matches("[A-Z]") ? instance.getSelling(city.name).substring(0, 1).toUpperCase() : "#";
                                         } else {
                                             city.topc = instance.getSelling(city.name).substring(0, 1).toUpperCase().matches("[A-Z]") ? instance.getSelling(city.name).substring(0, 1).toUpperCase() : "#";
                                         }
                                     }
                                     // The list is sorted in place before it reaches the adapter,
                                     // so adapter positions and the indexes used by both listeners
                                     // refer to the same order.
                                     Collections.sort(bean.datas, comparator);
                                     CzgognsiAdapter adapter = new CzgognsiAdapter(bean.datas, Activity_suoshugongsi.this);
                                     recyclerView.setAdapter(adapter);
                                     adapter.setOnItemClickLitsener(new ChengshiAdapter.onItemClickListener() {
                                         @Override
                                         public void onItemClick(View view, int postion) {
                                             Intent intent = new Intent();
                                             // postion is the adapter position, used directly as
                                             // an index into bean.datas; the caller receives the
                                             // extras "id" and "name".
                                             intent.putExtra("id", bean.datas.get(postion).id);
                                             intent.putExtra("name", bean.datas.get(postion).name);
                                             setResult(1, intent);
                                             finish();
                                         }

                                         @Override
                                         public void onItemLongClick(View view, int postion) {

                                         }
                                     });
                                     sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                                         @Override
                                         public void onSelectIndexItem(String index) {
                                             // Linear scan for the first entry whose topc equals
                                             // the tapped letter; offset 0 puts that entry at the
                                             // top, and a letter with no entries leaves the list
                                             // where it is.
                                             for (int i = 0; i < bean.datas.size(); i++) {
                                                 if (bean.datas.get(i).topc.equals(index)) {
                                                     ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                                     return;
                                                 }
                                             }

                                         }
                                     });
                                 }

                             }
                         }
                );
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "出租车公司";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
