/*
 * Connects six views of the login screen to click handlers on the activity. Each view is found by
 * id, kept in a private field and given a debouncing listener that forwards the click to the
 * target. Unbind later uses those fields to remove every listener and drop the references. No view
 * is stored in the activity itself. As with any of these bindings, unbind may be called only once.
 */
package com.dorrador.health.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrador.health.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These private view fields exist only so unbind can reach the same views again to detach their
   * listeners.
   */
  private View btnLogin;

  private View btnSignIn;

  private View btnLoginType;

  private View tvGetCode;

  private View btnBack;

  private View tvAreaCode;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLogin = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not dispatch
    // login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'toSignIn'");
    btnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSignIn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_type, "method 'change'");
    btnLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'getCode'");
    tvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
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
    // Unlike the other five handlers, onViewClicked takes no argument, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "method 'onViewClicked'");
    tvAreaCode = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is non-null here only if the constructor finished; listeners are removed before
    // the references are dropped.
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    btnLoginType.setOnClickListener(null);
    btnLoginType = null;
    tvGetCode.setOnClickListener(null);
    tvGetCode = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    tvAreaCode.setOnClickListener(null);
    tvAreaCode = null;

    // Cleared last so that any further unbind call fails at the null check above.
    this.target = null;
  }
}
