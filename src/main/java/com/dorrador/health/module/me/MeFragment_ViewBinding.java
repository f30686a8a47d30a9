/*
 * Connects a MeFragment to the views of its inflated layout through ButterKnife's runtime helpers.
 * The constructor looks up nine views by ID and stores them in the fragment's fields. It attaches
 * debounced click listeners to seven of them, each forwarding to one of the fragment's handler
 * methods. unbind reverses all of this: it nulls the fragment fields, detaches every listener and
 * drops the target, and it may run only once per instance.
 */
package com.dorrador.health.module.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrador.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, so its null state also marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * These seven fields keep each clickable view so unbind can remove its listener later; textView4
   * and clHead have no listener, so they get no such field.
   */
  private View view2131755343;

  private View view2131755344;

  private View view2131755345;

  private View view2131755347;

  private View view2131755348;

  private View view2131755349;

  private View view2131755350;

  /**
   * Must run on the UI thread; every lookup in source is required, so a missing ID or a view of
   * the wrong class throws, quoting the field description given here.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onIvMessageClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131755343 = view;
    // The listener drops rapid repeat clicks and captures the constructor's target parameter
    // rather than this.target, so only removing the listener in unbind releases the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onTvUserNameClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUserNameClicked();
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", ImageView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_target, "field 'tvMyTarget' and method 'onTvMyTargetClicked'");
    target.tvMyTarget = Utils.castView(view, R.id.tv_my_target, "field 'tvMyTarget'", TextView.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMyTargetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_score, "field 'tvMyScore' and method 'onTvMyScoreClicked'");
    target.tvMyScore = Utils.castView(view, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMyScoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onTvRankClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRankClicked();
      }
    });
    // The settings view forwards to onViewClicked, the one handler whose name does not follow the
    // per-view pattern.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131755350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMessage = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.textView4 = null;
    target.clHead = null;
    target.tvMyTarget = null;
    target.tvMyScore = null;
    target.tvRank = null;
    target.tvSetting = null;

    // Removing each listener releases the anonymous class holding the fragment, so the views no
    // longer keep it reachable.
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;

    // Cleared last, after every use of the local copy, so the null check above catches any later
    // call.
    this.target = null;
  }
}
