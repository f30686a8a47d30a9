/*
 * Fills five view fields of a HeaderView from the given root view through ButterKnife lookups, and
 * clears them again in unbind. No listeners are attached, so unbinding only nulls the fields and
 * the target. Every lookup is required, so a missing ID or a wrong view class throws during
 * construction.
 */
package com.dorrador.health.module.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrador.health.R;

public class HeaderView_ViewBinding<T extends HeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    target.tvDayScore = Utils.findRequiredViewAsType(source, R.id.tv_day_score, "field 'tvDayScore'", TextView.class);
    target.tvWeekScore = Utils.findRequiredViewAsType(source, R.id.tv_week_score, "field 'tvWeekScore'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScore = null;
    target.rlCircle = null;
    target.tvDayScore = null;
    target.tvWeekScore = null;
    target.tvRank = null;

    this.target = null;
  }
}
