/*
 * Looks up the fragment's web view and its swipe-refresh container in the given layout and stores
 * them straight into the target fragment's fields, then nulls those fields again on unbind. The
 * constructor must run first, and unbind works only once per binding.
 */
package com.dorrador.health.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrador.health.R;

public class CommonWebViewFragment_ViewBinding<T extends CommonWebViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommonWebViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The web view is looked up under the swipe_target id rather than an id matching its field
    // name; a missing view or one of another class makes this throw.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mWebview'", WebView.class);
    target.srlWebview = Utils.findRequiredViewAsType(source, R.id.srl_webview, "field 'srlWebview'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here and throws, because the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.srlWebview = null;

    this.target = null;
  }
}
