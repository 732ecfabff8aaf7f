package com.ixvafen.callme.view;

import com.ixvafen.callme.beans.PayBean;

import java.util.ArrayList;

/**
 * A screen that pays for VIP or an upgrade: the loaded entity, and the three ways to pay
 * (WeChat order, Alipay order string, paid from the wallet).
 */
public interface VipView<M> extends ArrayView<M> {
    void model(M m);

    void successWx(PayBean payBean);

    void successZfb(String orderInfo);

    void successQb(ArrayList<String> result);
}
