/*
 * Connects four views of the sign-in screen to click handlers on the activity. Each view is found
 * by id, stored in a private field and given a debouncing listener that calls the matching target
 * method. Unbind detaches the listeners through those fields and clears them. It must be called at
 * most once.
 */
package com.dorrador.health.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrador.health.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  private View btnSignIn;

  private View btnBack;

  private View tvGetCode;

  private View tvAreaCode;

  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'signIn'");
    btnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // On this screen the tv_get_code view leads to getRegister, not to a code request handler as
    // on the login screen.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'getRegiste'");
    tvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "method 'onViewClicked'");
    tvAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // onViewClicked is called without the view, so the handler cannot tell which view fired it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is nulled; this needs a constructor that completed
    // for all four views.
    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    tvGetCode.setOnClickListener(null);
    tvGetCode = null;
    tvAreaCode.setOnClickListener(null);
    tvAreaCode = null;

    this.target = null;
  }
}
