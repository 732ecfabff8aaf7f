/*
 * Shows a profile for a user id passed in by the caller: head image, nickname, a count, an
 * identity-verification line and a five-icon star rating. initAllMembersView reads the id once,
 * then init sends it AES-encrypted as a JSON argument in one GET request. The success callback
 * fills every view from the parsed UserBean. Nothing is filled in until the request succeeds with
 * code 200, and any other code shows the server's message as a toast.
 */
package com.ixvafen.callme.dache.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_tadezhuye extends ToolBarActivity {
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.is_rz)
    TextView isRz;
    @BindView(R.id.cishu)
    TextView cishu;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    /**
     * Replaced by the intent's value before init runs; it becomes null if the bundle holds no
     * "id".
     */
    public String id = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tadezhuye;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The caller must put a Bundle under the extra key "data" with the id under "id"; without
        // that Bundle, getBundleExtra returns null and this line throws.
        id=getIntent().getBundleExtra("data").getString("id");
        init();
    }

    public void init(){
        // The map holds one pair, userid to id, which StringUtil.toJson turns into JSON before
        // encryption; the encrypted text is sent as the "args" query parameter.
        Map m=new HashMap();
        m.put("userid", id);
        try {
            String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(m));
            OkGo.<String>get("http://203.0.113.16/api.php/Driver/driver_details")
                    .params("args",s)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UserBean bean=JsonUtils.GsonToBean(response.body().toString(),UserBean.class);
                            if(bean.code==200){
                                // head is a path appended to the server's base address; circleCrop
                                // crops the loaded image to a circle before it is placed in photo.
                                Glide.with(Activity_tadezhuye.this)
                                        .load("http://203.0.113.16/"+bean.datas.head)
                                        .apply(new RequestOptions()
                                                .circleCrop())
                                        .into(photo);
                                cishu.setText(bean.datas.count);
                                nickname.setText(bean.datas.nickname);
                                // Only auth_realname_state 1 shows the first text; every other
                                // value shows the second.
                                if(bean.datas.auth_realname_state==1){
                                    isRz.setText("已完成证件验真");
                                }else{
                                    isRz.setText("未完成证件验真");
                                }
                                // star is compared as a string. For n from "1" to "5" the first n
                                // icons get group43 and the rest get group42, so "3" gives group43
                                // to star1 to star3 and group42 to star4 and star5. "0" or any
                                // other value leaves the icons as the layout set them, and star
                                // must not be null because equals is called on it.
                                if(!bean.datas.star.equals("0")) {
                                    if (bean.datas.star.equals("1")) {
                                        star1.setImageResource(R.mipmap.group43);
                                        star2.setImageResource(R.mipmap.group42);
                                        star3.setImageResource(R.mipmap.group42);
                                        star4.setImageResource(R.mipmap.group42);
                                        star5.setImageResource(R.mipmap.group42);
                                    } else if(bean.datas.star.equals("2")){
                                        star1.setImageResource(R.mipmap.group43);
                                        star2.setImageResource(R.mipmap.group43);
                                        star3.setImageResource(R.mipmap.group42);
                                        star4.setImageResource(R.mipmap.group42);
                                        star5.setImageResource(R.mipmap.group42);

                                    }else if(bean.datas.star.equals("3")){
                                        star1.setImageResource(R.mipmap.group43);
                                        star2.setImageResource(R.mipmap.group43);
                                        star3.setImageResource(R.mipmap.group43);
                                        star4.setImageResource(R.mipmap.group42);
                                        star5.setImageResource(R.mipmap.group42);
                                    }else if(bean.datas.star.equals("4")){
                                        star1.setImageResource(R.mipmap.group43);
                                        star2.setImageResource(R.mipmap.group43);
                                        star3.setImageResource(R.mipmap.group43);
                                        star4.setImageResource(R.mipmap.group43);
                                        star5.setImageResource(R.mipmap.group42);
                                    }else if(bean.datas.star.equals("5")){
                                        star1.setImageResource(R.mipmap.group43);
                                        star2.setImageResource(R.mipmap.group43);
                                        star3.setImageResource(R.mipmap.group43);
                                        star4.setImageResource(R.mipmap.group43);
                                        star5.setImageResource(R.mipmap.group43);
                                    }
                                }
                            }else{
                                toast(bean.message);
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "Ta的主页";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
