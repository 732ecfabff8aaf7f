/*
 * Lists DengdaiBean.dengdai entries, each a driver with photo, nickname, car brand, model and
 * plate, a route and a time, plus a button that sends an invite request. The button's style and
 * clickability follow the entry's pick_me_up flag. A tap on an entry still at "0" sends the driver
 * id and the adapter's id to the invite endpoint, and a success flips the flag to "1" and redraws.
 * mMap is shared by all taps and rebuilt on each one.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.DengdaiBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DengdaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public ArrayList<DengdaiBean.dengdai> list;
    /**
     * Request parameters reused across taps; cleared before each request so no key from an earlier
     * tap stays in it.
     */
    Map<String, Object> mMap;
    /**
     * Sent with every invite request beside the chosen driver's id; set once in the constructor.
     */
    public String id;

    public DengdaiAdapter(ArrayList<DengdaiBean.dengdai> list, Context mContext, String id) {
        this.list = list;
        this.mContext = mContext;
        mMap = new HashMap<>();
        this.id = id;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.dengdai_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            // A head value already containing "http" is loaded as given; otherwise it is treated
            // as a server-relative path and prefixed with the fixed host.
            Glide.with(mContext).load(list.get(position).head.contains("http") ? list.get(position).head : "http://203.0.113.1/" + list.get(position).head).apply(new RequestOptions().circleCrop()).into(((NormalHolder) holder).photo);
            ((NormalHolder) holder).destination.setText(list.get(position).often.end_place);
            ((NormalHolder) holder).departure.setText(list.get(position).often.start_place);
            ((NormalHolder) holder).nickname.setText(list.get(position).nickname);
            ((NormalHolder) holder).pinpai.setText(list.get(position).car.brand);
            ((NormalHolder) holder).chepaihao.setText(list.get(position).car.carnumber);
            ((NormalHolder) holder).xinghao.setText(list.get(position).car.model);
            // type "1" shows time_for; every other value, including an unexpected one, shows
            // yuyue_time.
            if (list.get(position).often.type.equals("1")) {
                ((NormalHolder) holder).add_time.setText(list.get(position).often.time_for);
            } else {
                ((NormalHolder) holder).add_time.setText(list.get(position).often.yuyue_time);
            }

            // A flag other than "0" or "1" changes nothing here, so a recycled row keeps the
            // button style it last had.
            if (list.get(position).pick_me_up.equals("0")) {
                ((NormalHolder) holder).jiewo.setBackgroundResource(R.drawable.border_15);
                ((NormalHolder) holder).jiewo.setTextColor(mContext.getResources().getColor(R.color.normal_gold));
                ((NormalHolder) holder).jiewo.setClickable(true);
            } else if (list.get(position).pick_me_up.equals("1")) {
                ((NormalHolder) holder).jiewo.setBackgroundResource(R.drawable.border_14);
                ((NormalHolder) holder).jiewo.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                ((NormalHolder) holder).jiewo.setClickable(false);
            }
            ((NormalHolder) holder).jiewo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is checked again because setting a click listener makes a view
                    // clickable again, undoing setClickable(false) above; without this check a row
                    // already at "1" would send another request.
                    if (list.get(position).pick_me_up.equals("0")) {
                        mMap.clear();
                        mMap.put("driver_id", list.get(position).often.driver_id);
                        mMap.put("id", id);
                        Log.v("dengdai", "" + mMap);
                        try {
                            // The map is turned into JSON, encrypted, and sent as the single args
                            // query parameter; an exception thrown while building the request is
                            // only printed.
                            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                            Log.v("dengdai", args);
                            OkGo.<String>get("http://203.0.113.1/api.php/user/invite_him").params("args", args)
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                            if (bean.code == 200) {
                                                Toast.makeText(mContext, "请求已发出", Toast.LENGTH_SHORT).show();
                                                // Changing the local flag and calling
                                                // notifyDataSetChanged redraws the button in its
                                                // disabled style without reloading the list;
                                                // position is the index captured at bind time.
                                                list.get(position).pick_me_up = "1";
                                                notifyDataSetChanged();
                                            } else {
                                                // On any code other than 200 the flag stays "0", so
                                                // the user can tap again.
                                                Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        TextView departure;
        TextView destination;
        TextView add_time;
        ImageView photo;
        TextView nickname;
        TextView pinpai;

        TextView xinghao;

        TextView chepaihao;
        TextView jiewo;

        public NormalHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            nickname = itemView.findViewById(R.id.nickname);
            pinpai = itemView.findViewById(R.id.pinpai);
            xinghao = itemView.findViewById(R.id.xinghao);
            chepaihao = itemView.findViewById(R.id.chepaihao);
            add_time = itemView.findViewById(R.id.add_time);
            departure = itemView.findViewById(R.id.departure);
            destination = itemView.findViewById(R.id.destination);
            jiewo = itemView.findViewById(R.id.jiewo);


        }
    }

}
