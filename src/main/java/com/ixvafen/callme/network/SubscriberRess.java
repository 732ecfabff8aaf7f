package com.ixvafen.callme.network;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like SubscriberRes, but tells the two failures apart and shows nothing itself: a reply whose
 * code is not 200 goes to faild(), a request that reaches no server goes to completeDialog().
 */
public abstract class SubscriberRess<T> implements Callback<BaseEntityRes<T>> {

    private final View anchor;

    @SuppressWarnings("unchecked")
    public SubscriberRess(View view, Call<? extends BaseEntityRes> call) {
        this.anchor = view;
        ((Call<BaseEntityRes<T>>) call).enqueue(this);
    }

    public abstract void onSuccess(T t);

    public abstract void faild();

    public abstract void completeDialog();

    @Override
    public void onResponse(Call<BaseEntityRes<T>> call, Response<BaseEntityRes<T>> response) {
        BaseEntityRes<T> body = response.body();
        if (body != null && body.isSuccess()) {
            onSuccess(body.data);
        } else {
            faild();
        }
    }

    @Override
    public void onFailure(Call<BaseEntityRes<T>> call, Throwable t) {
        completeDialog();
    }
}
