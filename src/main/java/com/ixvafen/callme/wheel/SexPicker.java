package com.ixvafen.callme.wheel;

import android.app.Activity;

public class SexPicker  extends OptionPicker {
    public SexPicker(Activity activity) {
        super(activity,new String[]{
                "男","女",

        });
    }
    /**
     * Removes whatever entry is currently last in options.
     */
    public void onlyMaleAndFemale(){
        options.remove(options.size()-1);
    }
}
