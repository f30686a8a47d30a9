/*
 * Connects WeightWifiFragment to its inflated layout. The constructor looks up every view the
 * fragment's fields need, writes them straight into the fragment, and attaches click listeners
 * that forward to the fragment's four click handlers. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may be called only once per instance, after construction.
 * The fragment's fields are package-private because this class, in the same package, assigns them
 * directly.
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

public class WeightWifiFragment_ViewBinding<T extends WeightWifiFragment> implements Unbinder {
  /**
   * unbind clears this field, and its nullness is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept apart from the fragment's fields so unbind can still remove their
   * listeners after it has nulled the fragment's references.
   */
  private View llHasWeightView;

  private View butMeasureView;

  private View btnBodyMsgView;

  private View btnBodyMsgHistoryView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * has an incompatible type, and the quoted description names the field in the message. A layout
   * change that drops or retypes one of these views therefore fails here at bind time rather than
   * later.
   */
  @UiThread
  public WeightWifiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNoneWeight = Utils.findRequiredViewAsType(source, R.id.tv_none_weight, "field 'tvNoneWeight'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'tvCurrentWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_has_weight, "field 'llHasWeight' and method 'onLlHasWeightClicked'");
    target.llHasWeight = Utils.castView(view, R.id.ll_has_weight, "field 'llHasWeight'", LinearLayout.class);
    llHasWeightView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread has handled the current one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHasWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.but_measure, "field 'butMeasure' and method 'onButMeasureClicked'");
    target.butMeasure = Utils.castView(view, R.id.but_measure, "field 'butMeasure'", Button.class);
    butMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButMeasureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_body_msg, "field 'btnBodyMsg' and method 'onBtnBodyMsgClicked'");
    target.btnBodyMsg = Utils.castView(view, R.id.btn_body_msg, "field 'btnBodyMsg'", Button.class);
    btnBodyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.onBtnBodyMsgHistoryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently returning.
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

    // Removing the listeners keeps the views from holding the anonymous listeners, which reference
    // target, after this binding is released.
    llHasWeightView.setOnClickListener(null);
    llHasWeightView = null;
    butMeasureView.setOnClickListener(null);
    butMeasureView = null;
    btnBodyMsgView.setOnClickListener(null);
    btnBodyMsgView = null;
    btnBodyMsgHistoryView.setOnClickListener(null);
    btnBodyMsgHistoryView = null;

    // Nulling target last marks the binding as used up for the check at the top of this method.
    this.target = null;
  }
}
