/*
 * Gets one location fix with the AMap location SDK, then searches points of interest within 5 km
 * of it in the located city and lists them. The location callback stores the fix in static fields
 * and starts the search. The asynchronous search callback then builds the adapter. Tapping a place
 * returns its name to the caller under the "address" extra with RESULT_OK. onDestroy stops and
 * releases the location client.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PlaceAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.Place;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends ToolBarActivity implements PoiSearch.OnPoiSearchListener{

  public AMapLocationClient mLocationClient;
  public   AMapLocationListener mLocationListener;
  @BindView(R.id.recycle_view)
  RecyclerView recyclerview;
  /**
   * Results of the latest search. The item click listener also reads it to find the tapped place.
   */
  ArrayList<Place> placeArrayList=new ArrayList<>();
  PlaceAdapter placeAdapter;
  public AMapLocationClientOption mLocationOption = null;
  @Override
  protected String provideTitle() {
    return "选择位置";
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_selectaddress;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    // Only a non-null fix with error code 0 is used. Any other result leaves the static fields
    // unchanged and starts no search.
    mLocationListener= new AMapLocationListener() {
      @Override
      public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
          if (aMapLocation.getErrorCode() == 0) {
            // 定位成功回调信息，设置相关消息
            aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
            lat = aMapLocation.getLatitude();//获取纬度
            lng = aMapLocation.getLongitude();//获取经度
            aMapLocation.getAccuracy();//获取精度信息
            place = aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
            city = aMapLocation.getCity();//城市信息

            //定位完成之后停止定位
            mLocationClient.stopLocation();
            doSearchQuery();
          }
        }
      }
    };
    //初始化定位
    mLocationClient = new AMapLocationClient(getApplicationContext());
    //设置定位回调监听
    mLocationClient.setLocationListener(mLocationListener);
    mLocationOption = new AMapLocationClientOption();
    //设置是否只定位一次,默认为false
    mLocationOption.setOnceLocation(true);
    //获取最近3s内精度最高的一次定位结果：
    //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。
    // 如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会
    mLocationOption.setOnceLocationLatest(true);
    //设置定位参数
    //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
    //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
    //设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
    mLocationOption = new AMapLocationClientOption();
    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    // These settings belong to the option object that is passed to the client below.
    mLocationOption.setOnceLocation(true);
    mLocationOption.setOnceLocationLatest(true);

    //给定位客户端对象设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    //启动定位
    mLocationClient.startLocation();
  }

  /**
   * These are static, so the last located city, address and coordinates are shared by all
   * instances and outlive this activity.
   */
  public static String city;
  public static String place;
  public static double lng;
  public static double lat;

  protected void doSearchQuery() {
    // Empty keyword and type, with the located city as the area; the bound set below narrows the
    // results to nearby places.
    PoiSearch.Query query = new PoiSearch.Query("", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
    query.setPageSize(30);// 设置每页最多返回多少条poiitem
    query.setPageNum(0);// 设置查询页码

    // LatLonPoint takes latitude first, then longitude.
    LatLonPoint centerPoint= new LatLonPoint(lat,lng);

    PoiSearch poiSearch = new PoiSearch(this, query);
    poiSearch.setOnPoiSearchListener(this);
    // The search area is a circle of radius 5000 m around the fix.
    poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 5000,true));// 设置搜索区域,距离范围

    // The result arrives later in onPoiSearched.
    poiSearch.searchPOIAsyn();// 异步搜索
  }

  @Override
  public void onPoiSearched(PoiResult result, int rCode) {
    // 1000 is AMap's success code. Any other code leaves the list and screen as they were.
    if (rCode == 1000) {
        // Cleared first, so a repeated search replaces the entries instead of appending to them.
        placeArrayList.clear();
        List<PoiItem> infos = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
        for (int i = 0; i < result.getPois().size(); i++) {
          PoiItem poiItem= infos.get(i);
          // Coordinates and snippet are turned into strings by appending "". A latitude of 39.9
          // becomes "39.9", and a null snippet becomes "null".
          placeArrayList.add(new Place(poiItem.getLatLonPoint().getLatitude()+"",poiItem.getLatLonPoint().getLongitude()+"",poiItem.getTitle(),poiItem.getSnippet()+"",city));
        }
        // A new adapter and layout manager are set on each successful search.
        placeAdapter=new PlaceAdapter(getContext());
        placeAdapter.mData.addAll(placeArrayList);
        recyclerview.setAdapter(placeAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        placeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int pos) {
            // Only the place's aname is returned, written into the intent that started this
            // activity.
            toast(placeArrayList.get(pos).aname);
            Intent intent=getIntent();
            intent.putExtra("address",placeArrayList.get(pos).aname);
            setResult(RESULT_OK, intent);
            finish();
          }
        });
      }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  @Override
  protected void onDestroy() {
    // The null check and reset keep cleanup from running twice on the same client.
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.unRegisterLocationListener(mLocationListener);
      mLocationClient.onDestroy();
      mLocationClient = null;
    }
    super.onDestroy();
  }
}
