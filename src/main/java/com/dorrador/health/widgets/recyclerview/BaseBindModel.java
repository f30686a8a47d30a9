/*
 * Contract for a list row model: the layout it uses and what a click on it does.
 */
package com.dorrador.health.widgets.recyclerview;

import android.view.View;

public interface BaseBindModel {

  int getLayoutID();

  void onDo(View view);
}
