/*
 * Option picker offering exactly two choices, 个人 and 单位.
 */
package com.ixvafen.callme.wheel;

import android.app.Activity;

public class TaiTouPicker extends OptionPicker {
    public TaiTouPicker(Activity activity){
        super(activity,new String[]{"个人","单位"});
    }
}
