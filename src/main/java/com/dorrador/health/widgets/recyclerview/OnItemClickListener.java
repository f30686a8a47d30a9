/*
 * Callback for a click on a whole row, given its position and model.
 */
package com.dorrador.health.widgets.recyclerview;

import android.view.View;

public interface OnItemClickListener<M> {
  void onItemClick(View view, int position, M itemM);
}
