package com.ixvafen.callme.wheel;

import android.app.Activity;

public class SexPicker  extends OptionPicker {
    public SexPicker(Activity activity) {
        super(activity,new String[]{
                "男","女",

        });
    }
    /**
     * Removes the entry that is currently last in options when more than two entries are present.
     */
    public void onlyMaleAndFemale(){
        if (options.size() > 2) {
            options.remove(options.size()-1);
        }
    }
}
