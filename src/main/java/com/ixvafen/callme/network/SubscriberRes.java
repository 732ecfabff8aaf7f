package com.ixvafen.callme.network;

import android.view.View;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the call at once and reports on the main thread: onSuccess with the payload when the
 * envelope's code is 200; otherwise the server's message (or a network error) is toasted and
 * completeDialog runs, so a screen can close its dialog or go another way.
 */
public abstract class SubscriberRes<T> implements Callback<BaseEntityRes<T>> {

    private final View anchor;

    public SubscriberRes(Call<? extends BaseEntityRes> call) {
        this(null, call);
    }

    /**
     * The call's declared reply type decides how the reply is parsed; it is handed to onSuccess
     * as T.
     */
    @SuppressWarnings("unchecked")
    public SubscriberRes(View view, Call<? extends BaseEntityRes> call) {
        this.anchor = view;
        ((Call<BaseEntityRes<T>>) call).enqueue(this);
    }

    public abstract void onSuccess(T t);

    /**
     * After a failure (the message has been shown); nothing by default.
     */
    public void completeDialog() {
    }

    @Override
    public void onResponse(Call<BaseEntityRes<T>> call, Response<BaseEntityRes<T>> response) {
        BaseEntityRes<T> body = response.body();
        if (body != null && body.isSuccess()) {
            onSuccess(body.data);
            return;
        }
        String msg = body != null ? body.message : null;
        fail(StringUtil.isEmpty(msg) ? "请求失败(" + response.code() + ")" : msg);
    }

    @Override
    public void onFailure(Call<BaseEntityRes<T>> call, Throwable t) {
        fail("网络连接失败，请检查网络");
    }

    private void fail(String msg) {
        ToolsUtils.toast(anchor != null ? anchor.getContext() : BaseApp.getContext(), msg);
        completeDialog();
    }
}
