/*
 * Connects WeightBleFragment's annotated fields to the views in its inflated layout by id, and
 * routes four clickable views to the fragment's click handlers. The constructor does every lookup
 * at once, so each listed id must exist in the layout with the declared type, or Butter Knife's
 * lookup throws. unbind undoes the work: it nulls the fragment's view fields, removes the
 * listeners through the view references kept here, then drops the target so a second call throws.
 */
package com.dorrador.health.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrador.health.R;
import com.dorrador.health.widgets.CircleProgressView2;
import com.dorrador.health.widgets.VerticalTextTextView;
import com.dorrador.health.widgets.WeightView;

public class WeightBleFragment_ViewBinding<T extends WeightBleFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Kept apart from target.llHasWeight so unbind can still remove the listener after the
   * fragment's fields are nulled; the three fields below serve the same purpose for the other
   * clickable views.
   */
  private View llHasWeightView;

  private View butMeasureView;

  private View btnBodyMsgView;

  private View btnBodyMsgHistoryView;

  /**
   * Must run on the main thread; source is the layout root that each id is searched under.
   */
  @UiThread
  public WeightBleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvNoneWeight = Utils.findRequiredViewAsType(source, R.id.tv_none_weight, "field 'tvNoneWeight'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'tvCurrentWeight'", TextView.class);
    View view;
    // A clickable view is looked up once, stored both in the target's field and in this class's
    // field, and then given a listener. The description names both the field and the method, so a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.ll_has_weight, "field 'llHasWeight' and method 'onLlHasWeightClicked'");
    target.llHasWeight = Utils.castView(view, R.id.ll_has_weight, "field 'llHasWeight'", LinearLayout.class);
    llHasWeightView = view;
    // The listener forwards each accepted click to the fragment's handler through doClick, and
    // Butter Knife's debouncing filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlHasWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.but_measure, "field 'butMeasure' and method 'onButMeasureClicked'");
    target.butMeasure = Utils.castView(view, R.id.but_measure, "field 'butMeasure'", Button.class);
    butMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButMeasureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_body_msg, "field 'btnBodyMsg' and method 'onBtnBodyMsgClicked'");
    target.btnBodyMsg = Utils.castView(view, R.id.btn_body_msg, "field 'btnBodyMsg'", Button.class);
    btnBodyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnBodyMsgClicked();
      }
    });
    target.vttBmi = Utils.findRequiredViewAsType(source, R.id.vtt_bmi, "field 'vttBmi'", VerticalTextTextView.class);
    target.vttDaixielv = Utils.findRequiredViewAsType(source, R.id.vtt_daixielv, "field 'vttDaixielv'", VerticalTextTextView.class);
    target.vttGuzhong = Utils.findRequiredViewAsType(source, R.id.vtt_guzhong, "field 'vttGuzhong'", VerticalTextTextView.class);
    target.vttNeizhangzhifang = Utils.findRequiredViewAsType(source, R.id.vtt_neizhangzhifang, "field 'vttNeizhangzhifang'", VerticalTextTextView.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weight_view, "field 'weightView'", WeightView.class);
    target.tvWeightState = Utils.findRequiredViewAsType(source, R.id.tv_weight_state, "field 'tvWeightState'", TextView.class);
    target.vttTargetWeight = Utils.findRequiredViewAsType(source, R.id.vtt_target_weight, "field 'vttTargetWeight'", VerticalTextTextView.class);
    target.vttWeightChange = Utils.findRequiredViewAsType(source, R.id.vtt_weight_change, "field 'vttWeightChange'", VerticalTextTextView.class);
    target.cpvTizhilv = Utils.findRequiredViewAsType(source, R.id.cpv_tizhilv, "field 'cpvTizhilv'", CircleProgressView2.class);
    target.vttTizhilv = Utils.findRequiredViewAsType(source, R.id.vtt_tizhilv, "field 'vttTizhilv'", VerticalTextTextView.class);
    target.cpvJirou = Utils.findRequiredViewAsType(source, R.id.cpv_jirou, "field 'cpvJirou'", CircleProgressView2.class);
    target.vttJirou = Utils.findRequiredViewAsType(source, R.id.vtt_jirou, "field 'vttJirou'", VerticalTextTextView.class);
    target.cpvShuifen = Utils.findRequiredViewAsType(source, R.id.cpv_shuifen, "field 'cpvShuifen'", CircleProgressView2.class);
    target.vttShuifen = Utils.findRequiredViewAsType(source, R.id.vtt_shuifen, "field 'vttShuifen'", VerticalTextTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_body_msg_history, "field 'btnBodyMsgHistory' and method 'onBtnBodyMsgHistoryClicked'");
    target.btnBodyMsgHistory = Utils.castView(view, R.id.btn_body_msg_history, "field 'btnBodyMsgHistory'", Button.class);
    btnBodyMsgHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnBodyMsgHistoryClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoneWeight = null;
    target.tvUnit = null;
    target.tvCurrentWeight = null;
    target.llHasWeight = null;
    target.butMeasure = null;
    target.btnBodyMsg = null;
    target.vttBmi = null;
    target.vttDaixielv = null;
    target.vttGuzhong = null;
    target.vttNeizhangzhifang = null;
    target.weightView = null;
    target.tvWeightState = null;
    target.vttTargetWeight = null;
    target.vttWeightChange = null;
    target.cpvTizhilv = null;
    target.vttTizhilv = null;
    target.cpvJirou = null;
    target.vttJirou = null;
    target.cpvShuifen = null;
    target.vttShuifen = null;
    target.btnBodyMsgHistory = null;

    // Listeners are removed through the saved views, since the fragment's own fields are already
    // null at this point.
    llHasWeightView.setOnClickListener(null);
    llHasWeightView = null;
    butMeasureView.setOnClickListener(null);
    butMeasureView = null;
    btnBodyMsgView.setOnClickListener(null);
    btnBodyMsgView = null;
    btnBodyMsgHistoryView.setOnClickListener(null);
    btnBodyMsgHistoryView = null;

    // Dropping the reference lets the fragment be released and makes the guard above throw on any
    // later call.
    this.target = null;
  }
}
