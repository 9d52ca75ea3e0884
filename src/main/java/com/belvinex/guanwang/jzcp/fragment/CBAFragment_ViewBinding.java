/*
 * Links a CBAFragment to its layout: the constructor looks up the view with id web in the given
 * root and stores it in mWebview, and unbind clears that field and drops the held fragment.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvinex.guanwang.jzcp.R;

public class CBAFragment_ViewBinding implements Unbinder {
  private CBAFragment target;

  @UiThread
  public CBAFragment_ViewBinding(CBAFragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBAFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
