package com.ixvafen.callme.view;

import com.ixvafen.callme.beans.PayBean;

/**
 * The recharge screen: the order to pay with WeChat or Alipay.
 */
public interface ChongZhiView extends BaseView {
    void successWx(PayBean payBean);

    void successZfb(String orderInfo);
}
