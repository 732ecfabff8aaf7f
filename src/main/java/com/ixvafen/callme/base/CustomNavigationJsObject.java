/*
 * Exposes startNavigate to page JavaScript. It opens ToolsUtils.showPopwindow over the stored
 * view, passing lon before lat.
 */
package com.ixvafen.callme.base;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.ixvafen.callme.utils.ToolsUtils;

public class CustomNavigationJsObject extends  BaseJsObject {
    public View view;
    public CustomNavigationJsObject(Activity activity,View view) {
        super(activity);
        this.view=view;
    }

    @JavascriptInterface
    public void startNavigate(String lat,String lon,String type,String func){
        ToolsUtils.showPopwindow(activity,view,"",lon,lat);
    }
}
