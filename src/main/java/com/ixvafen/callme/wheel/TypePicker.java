/*
 * Option picker offering exactly two choices, 直接进群 and 申请进群.
 */
package com.ixvafen.callme.wheel;

import android.app.Activity;

public class TypePicker extends OptionPicker {
    public TypePicker(Activity activity){
        super(activity,new String[]{"直接进群","申请进群"});
    }
}
