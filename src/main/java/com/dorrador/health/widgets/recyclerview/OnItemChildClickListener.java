/*
 * Callback for a click on a view inside a row, given its position and model.
 */
package com.dorrador.health.widgets.recyclerview;

import android.view.View;

public interface OnItemChildClickListener<M> {
  void onItemChildClick(View view, int position, M itemM);
}
