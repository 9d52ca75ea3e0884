/*
 * Butter Knife binding for Web1Fragment: the constructor looks up the WebView web and the TitleBar
 * titlebar in the inflated view and assigns them to the fragment, throwing if either is absent or
 * of the wrong type; unbind clears both fields and throws if called a second time.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.itssky.mylibrary.views.TitleBar;
import com.belvinex.guanwang.jzcp.R;

public class Web1Fragment_ViewBinding implements Unbinder {
  private Web1Fragment target;

  @UiThread
  public Web1Fragment_ViewBinding(Web1Fragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.titlebar = null;
  }
}
