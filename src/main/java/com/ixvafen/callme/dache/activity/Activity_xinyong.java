/*
 * Requests a score record for the current user and shows it as text and a row of five star images.
 * initAllMembersView puts the user id under driver_id, serializes it to JSON, AES-encrypts it and
 * sends it as the single args parameter of a GET request. A progress dialog covers the request and
 * is dismissed on success or error. When the response code is 200, the body's fen object fills two
 * text views and picks one of six star patterns by score band; any other code shows the server's
 * message as a toast.
 */
package com.ixvafen.callme.dache.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.XinyongBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_xinyong extends ToolBarActivity {

    @BindView(R.id.pingjia)
    TextView pingjia;
    @BindView(R.id.cha_dengji)
    TextView chaDengji;
    @BindView(R.id.level1)
    TextView level1;
    @BindView(R.id.level2)
    TextView level2;
    @BindView(R.id.level3)
    TextView level3;
    @BindView(R.id.level4)
    TextView level4;
    @BindView(R.id.level5)
    TextView level5;
    @BindView(R.id.level6)
    TextView level6;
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
    @BindView(R.id.dengji)
    TextView dengji;
    /**
     * Request parameters before encryption; only driver_id is put into it.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The id goes into the map because the whole map is serialized and encrypted as one value.
        map.put("driver_id", UserUtil.getUsers().id);
        try {
            String json = StringUtil.toJson(map);
            // Serialization and encryption run before showDialog, so if either throws, the catch
            // below logs it and no dialog is left showing.
            String encrypt = AESCrypt.getInstance().encrypt(json);
            showDialog();
            // The encrypted JSON travels in one query parameter named args; tag(this) lets pending
            // requests be cancelled using this activity as the tag.
            OkGo.<String>get("http://203.0.113.1/api.php/Driver/reputation")
                    .params("args", encrypt)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Dismissed before parsing, so even if the parse below throws, the
                            // dialog is already gone.
                            dismissDialog();
                            XinyongBean bean = JsonUtils.GsonToBean(response.body().toString(), XinyongBean.class);
                            if (bean.code == 200) {
                                // cha_fen is inserted into a fixed sentence, while title is shown
                                // as it arrives.
                                chaDengji.setText("距离下一级还需要" + bean.datas.fen.cha_fen + "个五星评价");
                                dengji.setText(bean.datas.fen.title);
                                // Bands are checked from the top: 99 and up, then from 90 below
                                // 99, 80 below 90, 70 below 80, 60 below 70, and under 60. Each
                                // band sets all five stars to group65, banxing or group64,
                                // starting from star1 with at least two group65. It also sets one
                                // of two messages: the first for 80 and up, the second below 80.
                                // For example, fen 85 fails the 99 and 90 tests and lands in the
                                // 80 band, so stars 1 to 4 get group65 and star5 gets group64.
                                if (bean.datas.fen.fen >= 99) {
                                    star1.setImageResource(R.drawable.group65);
                                    star2.setImageResource(R.drawable.group65);
                                    star3.setImageResource(R.drawable.group65);
                                    star4.setImageResource(R.drawable.group65);
                                    star5.setImageResource(R.drawable.group65);
                                    pingjia.setText("棒棒哒！继续保持哦");
                                } else if (bean.datas.fen.fen < 99 && bean.datas.fen.fen >= 90) {
                                    star1.setImageResource(R.drawable.group65);
                                    star2.setImageResource(R.drawable.group65);
                                    star3.setImageResource(R.drawable.group65);
                                    star4.setImageResource(R.drawable.group65);
                                    // This band differs from the 99-and-up band only in star5,
                                    // which is banxing.
                                    star5.setImageResource(R.drawable.banxing);
                                    pingjia.setText("棒棒哒！继续保持哦");
                                } else if (bean.datas.fen.fen < 90 && bean.datas.fen.fen >= 80) {
                                    star1.setImageResource(R.drawable.group65);
                                    star2.setImageResource(R.drawable.group65);
                                    star3.setImageResource(R.drawable.group65);
                                    star4.setImageResource(R.drawable.group65);
                                    star5.setImageResource(R.drawable.group64);
                                    pingjia.setText("棒棒哒！继续保持哦");
                                } else if (bean.datas.fen.fen < 80 && bean.datas.fen.fen >= 70) {
                                    star1.setImageResource(R.drawable.group65);
                                    star2.setImageResource(R.drawable.group65);
                                    star3.setImageResource(R.drawable.group65);
                                    star4.setImageResource(R.drawable.banxing);
                                    star5.setImageResource(R.drawable.group64);
                                    // From here down, the message switches to the second text.
                                    pingjia.setText("还需继续努力哦");
                                } else if (bean.datas.fen.fen < 70 && bean.datas.fen.fen >= 60) {
                                    star1.setImageResource(R.drawable.group65);
                                    star2.setImageResource(R.drawable.group65);
                                    star3.setImageResource(R.drawable.group65);
                                    star4.setImageResource(R.drawable.group64);
                                    star5.setImageResource(R.drawable.group64);
                                    pingjia.setText("还需继续努力哦");
                                } else if (bean.datas.fen.fen < 60) {
                                    star1.setImageResource(R.drawable.group65);
                                    star2.setImageResource(R.drawable.group65);
                                    star3.setImageResource(R.drawable.banxing);
                                    star4.setImageResource(R.drawable.group64);
                                    star5.setImageResource(R.drawable.group64);
                                    pingjia.setText("还需继续努力哦");
                                }

                            } else {
                                // For a non-200 code only the message is shown; the stars and
                                // texts keep whatever the layout gave them.
                                toast(bean.message);
                            }


                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request only hides the dialog, so the views keep their
                            // layout values and no toast appears.
                            super.onError(response);
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building the request, such as serialization or encryption
            // errors, and only logs them.
            e.printStackTrace();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xinyong;
    }

    @Override
    protected String provideTitle() {
        return "我的评价";
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; all the work happens in initAllMembersView.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
