/*
 * Lets the user pick a location and hands it back to the caller as an activity result. Typing in
 * the search box requests AMap input tips for the current city. Tapping a tip, or the saved home
 * or company entry, finishes with name, latitude and longitude extras. The extra prefix and the
 * result code (1 to 4) depend on the launch extras biaoshi and fangshi. Saved addresses come from
 * the server through init; when none is saved, the entry opens DizhiActivity, whose result is
 * encrypted and uploaded before init reloads. The city limit for tips can also be changed through
 * CityPickerActivity.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.dache.adapter.DizhiAdapter;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.Didian;
import com.ixvafen.callme.dache.cityList.CityPickerActivity;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DidianActivity extends BaseActivity {

    /**
     * Read from the launch intent. "kaishi" selects the shangche extras with result code 1 or 3,
     * and any other value selects the xiache extras with code 2 or 4.
     */
    private String biaoshi = "";

    /**
     * Cleared and refilled on each tips response. Its positions match the adapter rows, which
     * onItemClick relies on when it indexes it with i.
     */
    ArrayList<Didian> didianArrayList = new ArrayList<>();

    @BindView(R.id.city_adds)
    TextView city_adds;

    @BindView(R.id.d_home)
    LinearLayout dHome;
    @BindView(R.id.d_company)
    LinearLayout dCompany;
    @BindView(R.id.back)
    TextView back;


    @BindView(R.id.didian)
    EditText didian;

    @BindView(R.id.dizhi)
    ListView dizhi;

    DizhiAdapter dizhiAdapter;

    //提示搜索
    Inputtips inputTips;
    //提示搜索查询
    InputtipsQuery inputquery;

    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.com)
    TextView companyText;

    /**
     * City passed to every tips query. It is set from the launch extras or the city picker, and it
     * is left as the empty string in the kuacheng case.
     */
    private String city = "";
    private String fangshi = "";
    /**
     * Cached from init or from a DizhiActivity result. Each upload sends both the home and the
     * company values, so the request also carries the pair that was not just edited.
     */
    private String home_address = "";
    private String company_address = "";

    /**
     * Coordinates are kept as the strings received from the server or from DizhiActivity, and are
     * returned in the extras unchanged.
     */
    private String home_lat = "";
    private String home_lng = "";
    private String company_lat = "";
    private String company_lng = "";

    /**
     * Shared payload map for init and both uploads. Each use clears it first, so keys from an
     * earlier request never leak into the next one.
     */
    Map<String, Object> map = new HashMap<>();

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

    /**
     * Read only when fangshi is "shunfeng"; its value chooses between the fixed-city and the
     * nationwide search setup.
     */
    private String chuxingfangshi = "";

    @Override
    protected void initAllMembersView() {

        // Every text change starts a new tips request. The watcher reads city when the text
        // changes, not when it is registered, so the city set further down is the one used.
        didian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is captured as final so the callback below can compare it with the
                // newest query.
                final InputtipsQuery query = new InputtipsQuery(s.toString(), city);
                inputquery = query;
                inputquery.setCityLimit(true);
                inputTips = new Inputtips(DidianActivity.this, inputquery);
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int i) {
                        // Drops replies to earlier queries. Each keystroke replaces inputquery, so
                        // only the latest query's callback updates the list. For example, typing
                        // "a" then "ab" fires two requests, and a late reply for "a" is ignored.
                        if (query != inputquery) {
                            return;
                        }
                        didianArrayList.clear();
                        // A null list leaves the result empty. Tips without a point are skipped
                        // because every entry needs a latitude and longitude.
                        for (int j = 0; list != null && j < list.size(); j++) {
                            if (list.get(j).getPoint()!=null){
                                // Coordinates become strings by concatenation with "". The tip's
                                // name fills the last three constructor arguments, and onItemClick
                                // later reads getPoiname.
                                didianArrayList.add(new Didian(""+list.get(j).getPoint().getLatitude(),
                                        ""+list.get(j).getPoint().getLongitude(), list.get(j).getDistrict(),
                                        list.get(j).getName(), list.get(j).getName(), list.get(j).getName()));
                            }
                        }
                        // The adapter and the item listener are replaced on every response rather
                        // than updated.
                        dizhiAdapter = new DizhiAdapter(DidianActivity.this,didianArrayList,biaoshi);
                        dizhi.setAdapter(dizhiAdapter);
                        dizhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent intent = new Intent();
                                // The keyboard is hidden before finish so it does not stay up over
                                // the calling screen.
                                hideSoftMethod(didian);
                                // When fangshi is neither "chuzu" nor "shunfeng", no result is set
                                // and the activity stays open. The same applies to the home and
                                // company branches.
                                if (biaoshi.equals("kaishi")){

                                    if (fangshi.equals("chuzu")){
                                        intent.putExtra("shangche",didianArrayList.get(i).getPoiname());
                                        intent.putExtra("shangchelat",didianArrayList.get(i).getLat());
                                        intent.putExtra("shangchelng",didianArrayList.get(i).getLng());
                                        setResult(1,intent);
                                        finish();
                                    }else if (fangshi.equals("shunfeng")){

                                        intent.putExtra("shangche",didianArrayList.get(i).getPoiname());
                                        intent.putExtra("shangchelat",didianArrayList.get(i).getLat());
                                        intent.putExtra("shangchelng",didianArrayList.get(i).getLng());
                                        setResult(3,intent);
                                        finish();
                                    }

                                }else {
                                    if (fangshi.equals("chuzu")){
                                        intent.putExtra("xiache",didianArrayList.get(i).getPoiname());
                                        intent.putExtra("xiachelat",didianArrayList.get(i).getLat());
                                        intent.putExtra("xiachelng",didianArrayList.get(i).getLng());
                                        setResult(2,intent);
                                        finish();
                                    }else if (fangshi.equals("shunfeng")){
                                        intent.putExtra("xiache",didianArrayList.get(i).getPoiname());
                                        intent.putExtra("xiachelat",didianArrayList.get(i).getLat());
                                        intent.putExtra("xiachelng",didianArrayList.get(i).getLng());
                                        setResult(4,intent);
                                        finish();
                                    }
                                }
                            }
                        });
                    }
                });
                inputTips.requestInputtipsAsyn();
            }
        });

        // biaoshi and fangshi are dereferenced without null checks, so the caller must supply both
        // extras. Mode "shunfeng" also needs kua_city.
        Intent intent = getIntent();
        biaoshi = intent.getStringExtra("biaoshi");
        fangshi = intent.getStringExtra("fangshi");
        // Any biaoshi other than "kaishi" or "xiache" keeps the layout's hint, but still returns
        // xiache extras on selection.
        if (biaoshi.equals("kaishi")){
            didian.setHint("您从哪儿出发");
        }else if (biaoshi.equals("xiache")){
            didian.setHint("您在哪儿下车");
        }
        // For "shunfeng", kua_city decides the search area. "shinei" takes the passed city and
        // sets city_adds unclickable. "kuacheng" clears city, shows the nationwide label and sets
        // it clickable. Any other value leaves city empty and the label unchanged.
        if (fangshi.equals("shunfeng")){
            chuxingfangshi = intent.getStringExtra("kua_city");
            if (chuxingfangshi.equals("shinei")){
                city = intent.getStringExtra("citycz");
                city_adds.setText(city);
                city_adds.setClickable(false);
            }else if (chuxingfangshi.equals("kuacheng")){
                 city = "";
                city_adds.setText("全国");
                city_adds.setClickable(true);
            }
        }else {
            // Every other mode takes the passed city, and city_adds keeps the clickability its
            // layout gives it.
            city = intent.getStringExtra("citycz");
            city_adds.setText(city);
        }

        // Loads the saved home and company addresses so the two entries can show them.
        init();
    }

    @OnClick({R.id.back, R.id.d_home, R.id.d_company, R.id.ll_city})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.d_home:
                // The placeholder text means no home address has been loaded. The tap then opens
                // DizhiActivity with request code 1 instead of returning a result, and passes
                // Const.CITY rather than the current city.
                if (home.getText().toString().equals("请设置地址")){
                    intent = new Intent();
                    intent.setClass(this,DizhiActivity.class);
                    intent.putExtra("biaoshi","home");
                    intent.putExtra("citycz", Const.CITY);
                    startActivityForResult(intent,1);
                }else {
                    // Returns the cached home values with the same extras and result codes that a
                    // tapped tip would use.
                    intent = new Intent();
                    if (biaoshi.equals("kaishi")){
                        if (fangshi.equals("chuzu")){
                            intent.putExtra("shangche",home_address);
                            intent.putExtra("shangchelat",home_lat);
                            intent.putExtra("shangchelng",home_lng);
                            setResult(1,intent);
                            finish();
                        }else if (fangshi.equals("shunfeng")){
                            intent.putExtra("shangche",home_address);
                            intent.putExtra("shangchelat",home_lat);
                            intent.putExtra("shangchelng",home_lng);
                            setResult(3,intent);
                            finish();
                        }
                    }else {
                        if (fangshi.equals("chuzu")){
                            intent.putExtra("xiache",home_address);
                            intent.putExtra("xiachelat",home_lat);
                            intent.putExtra("xiachelng",home_lng);
                            setResult(2,intent);
                            finish();
                        }else if (fangshi.equals("shunfeng")){
                            intent.putExtra("xiache",home_address);
                            intent.putExtra("xiachelat",home_lat);
                            intent.putExtra("xiachelng",home_lng);
                            setResult(4,intent);
                            finish();
                        }
                    }
                }

                break;
            case R.id.d_company:

                // Same flow as home: the placeholder opens DizhiActivity with request code 2, and
                // otherwise the cached company values are returned.
                if (companyText.getText().toString().equals("请设置地址")){
                    intent = new Intent();
                    intent.setClass(this,DizhiActivity.class);
                    intent.putExtra("biaoshi","company");
                    intent.putExtra("citycz", Const.CITY);
                    startActivityForResult(intent,2);
                }else {
                    intent = new Intent();
                    if (biaoshi.equals("kaishi")){
                        if (fangshi.equals("chuzu")){
                            intent.putExtra("shangche",company_address);
                            intent.putExtra("shangchelat",company_lat);
                            intent.putExtra("shangchelng",company_lng);
                            setResult(1,intent);
                            finish();
                        }else if (fangshi.equals("shunfeng")){
                            intent.putExtra("shangche",company_address);
                            intent.putExtra("shangchelat",company_lat);
                            intent.putExtra("shangchelng",company_lng);
                            setResult(3,intent);
                            finish();
                        }
                    }else {
                        if (fangshi.equals("chuzu")){
                            intent.putExtra("xiache",company_address);
                            intent.putExtra("xiachelat",company_lat);
                            intent.putExtra("xiachelng",company_lng);
                            setResult(2,intent);
                            finish();
                        }else if (fangshi.equals("shunfeng")){
                            intent.putExtra("xiache",company_address);
                            intent.putExtra("xiachelat",company_lat);
                            intent.putExtra("xiachelng",company_lng);
                            setResult(4,intent);
                            finish();
                        }
                    }
                }

                break;
            case R.id.ll_city:
                // Request code 1023 pairs with result code 1022, which is checked in
                // onActivityResult.
                startActivityForResult(new Intent(DidianActivity.this, CityPickerActivity.class), 1023);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so this relies on the picker setting result 1022
        // together with an intent that carries a city extra.
        if (requestCode == 1023 && resultCode == 1022){
            city_adds.setText(data.getStringExtra("city"));
            city = data.getStringExtra("city");
        }

        // Request and result code both 1 means DizhiActivity returned a home address. The home and
        // company set is turned into JSON, encrypted and sent as the args parameter. On code 200,
        // init fetches the data again, so the home label is only updated from the server's copy.
        if (requestCode == 1 && resultCode ==1){
            home_address = data.getStringExtra("home");
            home_lat = data.getStringExtra("home_lat");
            home_lng = data.getStringExtra("home_lng");
            map.clear();
            map.put("home_addr",home_address);
            map.put("home_addr_lat",home_lat);
            map.put("home_addr_lng",home_lng);
            map.put("com_addr",company_address);
            map.put("com_addr_lat",company_lat);
            map.put("com_addr_lng",company_lng);
            map.put("id", UserUtil.getUser().id);
            map.put("type",1);
            String homestr = null;
            try {
                homestr = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
                OkGo.<String>get("http://203.0.113.1/api.php/driver/set_home_com_address")
                        .tag(this)
                        .params("args", homestr)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                if (baseBean.code == 200) {
                                    toast(baseBean.message);
                                    init();
                                } else {
                                    toast(baseBean.message);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Request and result code both 2 means DizhiActivity returned a company address. It
        // follows the same upload-and-reload path as the home branch, with both pairs in the
        // payload.
        if (requestCode == 2 && resultCode == 2){
            company_address = data.getStringExtra("company");
            company_lat = data.getStringExtra("company_lat");
            company_lng = data.getStringExtra("company_lng");
            map.clear();
            map.put("com_addr",company_address);
            map.put("com_addr_lat",company_lat);
            map.put("com_addr_lng",company_lng);
            map.put("home_addr",home_address);
            map.put("home_addr_lat",home_lat);
            map.put("home_addr_lng",home_lng);
            map.put("id", UserUtil.getUser().id);
            map.put("type",1);
            String homestr = null;
            try {
                homestr = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
                OkGo.<String>get("http://203.0.113.1/api.php/driver/set_home_com_address")
                        .tag(this)
                        .params("args", homestr)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                if (baseBean.code == 200) {
                                    toast(baseBean.message);
                                    init();
                                } else {
                                    toast(baseBean.message);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Fetches the user's details using the encrypted user id and caches both addresses with their
     * coordinates. A label is overwritten only when its address is non-empty, so an empty value
     * leaves the placeholder that makes a tap open DizhiActivity. Both the start of the activity
     * and each successful upload call it.
     */
    public void init(){

        map.clear();
        map.put("userid", UserUtil.getUser().id);
        Log.v("didian",""+map);
        String userid = null;
        try {
            userid = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            OkGo.<String>get("http://203.0.113.1/api.php/User/user_details")
                    .tag(this)
                    .params("args",userid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UserBean userBean = JsonUtils.GsonToBean(response.body().toString(), UserBean.class);
                            // Responses with any other code change neither the cache nor the
                            // labels.
                            if (userBean.code==200){
                                company_address = userBean.datas.com_addr;
                                company_lat = userBean.datas.com_addr_lat;
                                company_lng = userBean.datas.com_addr_lng;
                                home_address = userBean.datas.home_addr;
                                home_lat = userBean.datas.home_addr_lat;
                                home_lng = userBean.datas.home_addr_lng;


                                if (!userBean.datas.com_addr.equals("")){
                                    companyText.setText(userBean.datas.com_addr);
                                }
                                if (!userBean.datas.home_addr.equals("")){
                                    home.setText(userBean.datas.home_addr);
                                }

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
