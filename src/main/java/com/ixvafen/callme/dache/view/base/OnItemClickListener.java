/*
 * A callback given the clicked view, its position and the model of type M at that position.
 */
package com.ixvafen.callme.dache.view.base;

import android.view.View;

public interface OnItemClickListener<M> {

    void onItemClick(View view, int position, M model);

}
