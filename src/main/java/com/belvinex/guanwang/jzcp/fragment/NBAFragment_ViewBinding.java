/*
 * Butter Knife binding for NBAFragment: the constructor finds the WebView with id web in the
 * inflated view and assigns it to mWebview, throwing if it is missing or of another type; unbind
 * nulls it and throws if called a second time.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvinex.guanwang.jzcp.R;

public class NBAFragment_ViewBinding implements Unbinder {
  private NBAFragment target;

  @UiThread
  public NBAFragment_ViewBinding(NBAFragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NBAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
