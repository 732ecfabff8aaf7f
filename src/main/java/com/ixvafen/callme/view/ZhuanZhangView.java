package com.ixvafen.callme.view;

import com.ixvafen.callme.beans.UserBean;

/**
 * The transfer screen: the payee, then success() once the money went.
 */
public interface ZhuanZhangView extends BaseView {
    void model(UserBean userBean);

    void success();
}
