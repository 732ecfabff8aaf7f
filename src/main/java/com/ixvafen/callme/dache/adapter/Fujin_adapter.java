/*
 * Shows OrderBean.Order entries as bookable rows with the customer's photo and username, route,
 * departure time, price and passenger count, plus a button to take the order. A tap on that button
 * sends the order id and the logged-in driver's id, encrypted, to the order-taking endpoint. On
 * success it shows the server message and broadcasts a "refresh" intent rather than changing the
 * list itself, so any reload happens in whatever receives that broadcast.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Fujin_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<OrderBean.Order> list;


    public Fujin_adapter(ArrayList<OrderBean.Order> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.dingdan_item, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            // An avatar already containing "http" is used as given; otherwise it is a
            // server-relative path prefixed with the fixed host.
            Glide.with(mContext).load(list.get(position).user.avatar.contains("http") ? list.get(position).user.avatar : "http://203.0.113.1/" + list.get(position).user.avatar).apply(new RequestOptions().circleCrop()).into(((NormalHolder) holder).photo);
            ((NormalHolder) holder).nickname.setText(list.get(position).user.username);
            ((NormalHolder) holder).departure.setText(list.get(position).departure);
            ((NormalHolder) holder).destination.setText(list.get(position).destination);
            ((NormalHolder) holder).add_time.setText(list.get(position).yuyueche_departtime);
            ((NormalHolder) holder).price.setText(list.get(position).price);
            ((NormalHolder) holder).people.setText(list.get(position).people+"人");
            ((NormalHolder) holder).sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A fresh map per tap, so parameters from one order never carry into another
                    // request.
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("id", list.get(position).id);
                    // The current user is read at tap time, so the id sent belongs to whoever is
                    // logged in when the button is pressed, not when the row was bound.
                    mMap.put("driver_id", UserUtil.getUsers().id);
                    try {
                        // The map becomes JSON, is encrypted, and travels as the single args query
                        // parameter; an exception thrown while building it is only printed.
                        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                        OkGo.<String>get("http://203.0.113.1/api.php/Driver/driver_order_taking").params("args", args)
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                        if (bean.code == 200) {
                                            Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                            // The list is not changed locally; any receiver
                                            // registered for the refresh action gets the chance to
                                            // reload the orders.
                                            mContext.sendBroadcast(new Intent("refresh"));
                                        } else {
                                            // On any other code the server message is shown and
                                            // nothing else changes.
                                            Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflation, so each bind only sets text, images and the
     * button listener.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        ImageView dengji;
        TextView nickname;
        TextView departure;
        TextView destination;
        TextView add_time;
        TextView price;
        TextView sure;
        TextView people;

        public NormalHolder(View itemView) {
            super(itemView);
            departure = itemView.findViewById(R.id.departure);
            destination = itemView.findViewById(R.id.destination);
            add_time = itemView.findViewById(R.id.add_time);
            photo = itemView.findViewById(R.id.photo);
            dengji = itemView.findViewById(R.id.dengji);
            nickname = itemView.findViewById(R.id.nickname);
            price = itemView.findViewById(R.id.price);
            sure = itemView.findViewById(R.id.sure);
            people = itemView.findViewById(R.id.people);

        }
    }
}
