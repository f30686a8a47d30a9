/*
 * Finds ten views of the walk screen by id, checks each one's class, and writes them straight into
 * WalkFragment's fields. Unbind sets every one of those fields back to null. Because this class
 * assigns the fields directly from the same package, they cannot become private in WalkFragment
 * without breaking it. The fragment's layout must contain every one of these ids before
 * construction.
 */
package com.dorrador.health.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrador.health.R;
import com.dorrador.health.widgets.CircleProgressView;
import com.dorrador.health.widgets.DayChartView;
import com.dorrador.health.widgets.Time24BarChartView;

public class WalkFragment_ViewBinding<T extends WalkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WalkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into the error message.
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvBushu = Utils.findRequiredViewAsType(source, R.id.tv_bushu, "field 'tvBushu'", TextView.class);
    target.tvBushuUnit = Utils.findRequiredViewAsType(source, R.id.tv_bushu_unit, "field 'tvBushuUnit'", TextView.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    target.daychartview = Utils.findRequiredViewAsType(source, R.id.daychartview, "field 'daychartview'", DayChartView.class);
    target.timeBarChart = Utils.findRequiredViewAsType(source, R.id.time_bar_chart, "field 'timeBarChart'", Time24BarChartView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvTargetBushu = Utils.findRequiredViewAsType(source, R.id.tv_target_bushu, "field 'tvTargetBushu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so updates such as setupData must not run
    // past this point.
    target.circleProgressView = null;
    target.tv = null;
    target.tvBushu = null;
    target.tvBushuUnit = null;
    target.tvFinishPercent = null;
    target.daychartview = null;
    target.timeBarChart = null;
    target.tvCalorie = null;
    target.tvKm = null;
    target.tvTargetBushu = null;

    this.target = null;
  }
}
