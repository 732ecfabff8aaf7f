/*
 * Builds a city chooser from two independent sources, both started in initAllMembersView. A
 * one-shot location fix fills the top row, and the back end's city list fills mCities for the list
 * below. locateState decides what a tap on the top row does: in SUCCESS it returns locatedCity, in
 * FAILED it starts a new fix, and while LOCATING it is ignored. Every choice leaves through
 * back(), which returns only a city name and never its area_id.
 */
package com.ixvafen.callme.dache.cityList;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.activity.Activity_yijichengshiliebiao;
import com.ixvafen.callme.dache.beans.CityBean;
import com.ixvafen.callme.dache.cityList.model.City;
import com.ixvafen.callme.dache.cityList.model.LocateState;
import com.ixvafen.callme.dache.cityList.utils.PinyinUtils;
import com.ixvafen.callme.dache.cityList.utils.StringUtils;
import com.ixvafen.callme.dache.cityList.utils.ToastUtils;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.widget.WaveSideBar;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市：顶部是定位到的城市，下面是按拼音首字母分组的全部城市，右侧字母条快速定位。
 * A tap on a city hands its name back as the extra "city" with result code 1022.
 */
public class CityPickerActivity extends ToolBarActivity implements AMapLocationListener {

    /**
     * The result code the address screens (DidianActivity, DizhiActivity) wait for.
     */
    public static final int RESULT_CITY = 1022;

    private TextView tv_located;
    private ListView lv_all_city;
    private WaveSideBar sideBar;
    private AMapLocationClient mLocationClient;
    /**
     * Changed only through showLocateState, which also sets the matching text on screen.
     */
    private int locateState = LocateState.LOCATING;
    /**
     * Set only on a successful fix, and read only while locateState is SUCCESS.
     */
    private String locatedCity;
    /**
     * Final and filled in place, because the adapter, the row tap and the side bar all read this
     * one list by position.
     */
    private final List<City> mCities = new ArrayList<City>();
    private CityListAdapter cityListAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_city_picker;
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
        tv_located = findViewById(R.id.tv_located);
        lv_all_city = findViewById(R.id.lv_all_city);
        sideBar = findViewById(R.id.side_bar);
        cityListAdapter = new CityListAdapter();
        lv_all_city.setAdapter(cityListAdapter);
        lv_all_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions map straight onto mCities, since the adapter serves that list one
                // row per city.
                back(mCities.get(position).getName());
            }
        });
        tv_located.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locateState == LocateState.SUCCESS) {
                    back(locatedCity);
                } else if (locateState == LocateState.FAILED) {
                    startLocation();
                }
            }
        });
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Jumps to the first city whose first letter from PinyinUtils matches the tapped
                // letter; if none matches, the list stays where it is.
                for (int i = 0; i < mCities.size(); i++) {
                    if (index.equals(PinyinUtils.getFirstLetter(mCities.get(i).getPinyin()))) {
                        lv_all_city.setSelection(i);
                        return;
                    }
                }
            }
        });
        startLocation();
        loadCities();
    }

    /**
     * Asks the location client once for where the phone is.
     */
    private void startLocation() {
        // The LOCATING state is set first, so taps on the top row are ignored until this attempt
        // ends.
        showLocateState(LocateState.LOCATING);
        // The client is built once and reused by every retry; onDestroy releases it.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks for one fix per start, with the address fields that onLocationChanged needs for
            // the city and district.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix. A null location or any other code is shown as a
        // failure, with a toast.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // a county-level place is named after its county rather than the city above it
            String district = aMapLocation.getDistrict() == null ? "" : aMapLocation.getDistrict();
            locatedCity = StringUtils.extractLocation(aMapLocation.getCity(), district);
            showLocateState(LocateState.SUCCESS);
        } else {
            showLocateState(LocateState.FAILED);
            ToastUtils.showToast(this, "定位失败");
        }
    }

    private void showLocateState(int state) {
        locateState = state;
        if (state == LocateState.LOCATING) {
            tv_located.setText("正在定位…");
        } else if (state == LocateState.SUCCESS) {
            tv_located.setText(locatedCity);
        } else {
            tv_located.setText("定位失败，点击重试");
        }
    }

    /**
     * Loads every city from the back end (the same list as Activity_yijichengshiliebiao) and sorts
     * it by pinyin.
     */
    private void loadCities() {
        OkGo.<String>get(Activity_yijichengshiliebiao.CITY_LIST_URL)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CityBean bean = JsonUtils.GsonToBean(response.body(), CityBean.class);
                        // Unlike Activity_yijichengshiliebiao, even a body that fails to parse
                        // gets a toast here, with the fallback text when no message came back.
                        if (bean == null || bean.code != 200 || bean.datas == null) {
                            ToastUtils.showToast(CityPickerActivity.this, bean == null || bean.message == null ? "城市列表加载失败" : bean.message);
                            return;
                        }
                        CharacterParser parser = CharacterParser.getInstance();
                        // The old list is cleared only after a valid response, so a failure keeps
                        // whatever is already shown.
                        mCities.clear();
                        for (CityBean.City item : bean.datas) {
                            // The full pinyin spelling of the name is kept as the sort key.
                            // area_id is stored but never handed back.
                            mCities.add(new City(item.area_name, parser.getSelling(item.area_name), item.area_id));
                        }
                        Collections.sort(mCities, new Comparator<City>() {
                            @Override
                            public int compare(City a, City b) {
                                // A plain String comparison of the spellings, e.g. "beijing"
                                // before "changsha". Cities sharing a first letter therefore end
                                // up next to each other, which the headers and the side bar rely
                                // on.
                                return a.getPinyin().compareTo(b.getPinyin());
                            }
                        });
                        cityListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(CityPickerActivity.this, "城市列表加载失败");
                    }
                });
    }

    private void back(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_CITY, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping and destroying the client before super releases the location service even if a
        // fix is still pending.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * One row a city; the group letter shows above the first city of each letter.
     */
    private class CityListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public City getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so both text views are set on every call, including hiding a
            // letter that a recycled row showed before.
            if (convertView == null) {
                convertView = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.activity_suoshugongsi_item, parent, false);
            }
            TextView zimu = convertView.findViewById(R.id.zimu);
            TextView city = convertView.findViewById(R.id.city);
            String letter = PinyinUtils.getFirstLetter(getItem(position).getPinyin());
            // The header shows when a row's letter differs from the row above. Row 0 compares with
            // an empty string, so it gets a header unless its own letter is empty. Example:
            // anqing, anshan and beijing give A on row 0, none on row 1 and B on row 2.
            String previous = position == 0 ? "" : PinyinUtils.getFirstLetter(getItem(position - 1).getPinyin());
            if (letter.equals(previous)) {
                zimu.setVisibility(View.GONE);
            } else {
                zimu.setVisibility(View.VISIBLE);
                zimu.setText(letter);
            }
            city.setText(getItem(position).getName());
            return convertView;
        }
    }
}
