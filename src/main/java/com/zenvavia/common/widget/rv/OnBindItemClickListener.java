/*
 * Callback receiving the clicked row view, its adapter position and model.
 */
package com.zenvavia.common.widget.rv;

import android.view.View;

public interface OnBindItemClickListener<M> {
    void onItemClick(View view, int position, M model);
}
