/*
 * Callback receiving the clicked child view, its adapter position and model.
 */
package com.zenvavia.common.widget.rv;

import android.view.View;

public interface OnBindItemChildClickListener<M> {
    void onItemChildClick(View view, int position, M model);
}
