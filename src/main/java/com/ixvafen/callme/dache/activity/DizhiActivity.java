/*
 * Lets the user search for a place inside a chosen city and returns the picked place to the caller
 * as either a home or a company address. Every edit of the search box sends an asynchronous
 * input-tips query limited to the current city. Only the reply to the newest query refills the
 * shared result list and replaces the adapter. Tapping a row finishes the activity with result
 * code 1 or 2, depending on the biaoshi extra read at start. The city can be changed through
 * CityPickerActivity, and later queries use the new city.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.dache.adapter.DizhiAdapter;
import com.ixvafen.callme.dache.beans.Didian;
import com.ixvafen.callme.dache.cityList.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class DizhiActivity extends BaseActivity {

    @BindView(R.id.city_adds)
    TextView cityAdds;
    @BindView(R.id.didian)
    EditText didian;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.d_home)
    LinearLayout dHome;
    @BindView(R.id.com)
    TextView companyText;

    @BindView(R.id.d_company)
    LinearLayout dCompany;
    @BindView(R.id.dizhi)
    ListView dizhi;
    @BindView(R.id.dizhi_ll)
    LinearLayout dizhiLl;


    /**
     * Mode taken from the launching intent. "home" selects the home hint and result code 1; any
     * other value leads to result code 2 with company keys.
     */
    private String biaoshi = "";
    /**
     * Holds the tips from the latest accepted reply. The adapter and the row click handler both
     * read this same list, so row positions index into it.
     */
    ArrayList<Didian> didianArrayList = new ArrayList<>();

    /**
     * City used to limit every query. It comes from the "citycz" extra and is replaced when the
     * city picker returns a city.
     */
    private String city = "";
    private String fangshi = "";

    DizhiAdapter dizhiAdapter;
    InputtipsQuery inputquery;
    Inputtips inputTips;

    @Override
    protected void initAllMembersView() {

        didian.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The final local is what the reply listener captures. The field inputquery is
                // overwritten on every edit, so the listener can tell by identity whether its
                // query is still the newest. For example, if "a" and then "ab" are typed, a late
                // reply for "a" finds inputquery pointing at the "ab" query and is dropped.
                final InputtipsQuery query = new InputtipsQuery(s.toString(), city);
                inputquery = query;
                //设置数据返回的条件
                inputquery.setCityLimit(true);
                inputTips = new Inputtips(DizhiActivity.this, inputquery);//创建 Inputtips 对象，

                //注册监听，监听输入提示结果
                inputTips. setInputtipsListener(new Inputtips.InputtipsListener() {
                                                    @Override
                                                    public void onGetInputtips (List<Tip> list,int i){
                                                        // Replies to queries older than the latest one are ignored.
                                                        if (query != inputquery) {
                                                            return;
                                                        }
                                                        // This list is shared with the adapter and the item
                                                        // click handler. It is refilled on each reply to the
                                                        // latest query, so a position always refers to the latest results.
                                                        didianArrayList.clear();
                                                        // A null list from the service leaves
                                                        // didianArrayList empty, so the list view shows no
                                                        // rows.
                                                        for (int k = 0; list != null && k < list.size(); k++) {
                                                            // Tips without a point carry no coordinates and are
                                                            // skipped, so list positions count only tips that
                                                            // have a point.
                                                            if (list.get(k).getPoint() != null) {
                                                                // Latitude and longitude become strings by
                                                                // concatenation with an empty string. The tip name
                                                                // fills the last three constructor arguments.
                                                                Didian didian = new Didian("" + list.get(k).getPoint().getLatitude(), "" + list.get(k).getPoint().getLongitude(), list.get(k).getDistrict(), list.get(k).getName(), list.get(k).getName(), list.get(k).getName());
                                                                didianArrayList.add(didian);
                                                            }
                                                        }
                                                        // A new adapter is built on each accepted reply,
                                                        // wrapping the same list object that was just
                                                        // refilled.
                                                        dizhiAdapter = new DizhiAdapter(DizhiActivity.this, didianArrayList, biaoshi);
                                                        dizhi.setAdapter(dizhiAdapter);
                                                        // The click listener reads didianArrayList at tap
                                                        // time rather than capturing a copy, so it always
                                                        // sees the rows of the latest accepted reply.
                                                        dizhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                                Intent intent = new Intent();
                                                                // Only the exact string "home" takes this branch.
                                                                // Every other mode, including "company", returns
                                                                // code 2 with company, company_lat and company_lng.
                                                                if (biaoshi.equals("home")) {

                                                                    intent.putExtra("home", didianArrayList.get(i).getPoiname());
                                                                    intent.putExtra("home_lat", didianArrayList.get(i).getLat());
                                                                    intent.putExtra("home_lng", didianArrayList.get(i).getLng());
                                                                    setResult(1, intent);
                                                                    finish();
                                                                } else {

                                                                    intent.putExtra("company", didianArrayList.get(i).getPoiname());
                                                                    intent.putExtra("company_lat", didianArrayList.get(i).getLat());
                                                                    intent.putExtra("company_lng", didianArrayList.get(i).getLng());
                                                                    setResult(2, intent);
                                                                    finish();
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                );
                // Returns at once; results arrive later through the listener registered above.
                inputTips. requestInputtipsAsyn();
            }
        });

        // The watcher is registered before city is read, but it fires only on edits, so city is
        // set before any query is built.
        Intent intent = getIntent();
        city = intent.getStringExtra("citycz");
        cityAdds.setText(city);

        // The launching intent must carry "biaoshi". getStringExtra returns null when it is
        // absent, and the equals calls below would then throw.
        biaoshi = intent.getStringExtra("biaoshi");
        fangshi = intent.getStringExtra("fangshi");
        // The dizhi_ll container is always hidden on this screen.
        dizhiLl.setVisibility(View.GONE);

        if (biaoshi.equals("home")) {
            didian.setHint("家");
        } else if (biaoshi.equals("company")) {
            didian.setHint("公司");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_didianliebiao;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.city_adds, R.id.d_home, R.id.d_company, R.id.back})
    public void onViewClicked(View view) {
        // d_home and d_company are wired to this method but have no case here, so tapping them
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.city_adds:
                Intent intent = new Intent(DizhiActivity.this, CityPickerActivity.class);
                // Request code 1023 is the one onActivityResult checks for the picker's reply.
                startActivityForResult(intent, 1023);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's result code 1022 must match. Any other return,
        // such as the user backing out, leaves the city unchanged. Results already on screen are
        // not re-queried; only the next edit uses the new city.
        if (requestCode == 1023 && resultCode == 1022) {
            cityAdds.setText(data.getStringExtra("city"));
            city = data.getStringExtra("city");
        }
    }

}
