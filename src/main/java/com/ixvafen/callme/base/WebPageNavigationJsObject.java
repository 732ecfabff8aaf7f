/*
 * BaseJsObject subclass built from an Activity that adds nothing of its own.
 */
package com.ixvafen.callme.base;

import android.app.Activity;

/**
 * 提供给网页调 native 功能的java对象
 */
public class WebPageNavigationJsObject extends BaseJsObject {

    public WebPageNavigationJsObject(Activity activity) {
        super(activity);
    }

}
