/*
 * Connects TuiJianWebActivity's etPl and llPl fields to their views and routes clicks on the
 * submit view to onViewClicked; unbind undoes all of it. The binding keeps the target and the
 * submit view so unbind can clear them. The target is nulled first, so a second unbind throws.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvinex.guanwang.jzcp.R;

public class TuiJianWebActivity_ViewBinding implements Unbinder {
  private TuiJianWebActivity target;

  private View view2131231003;

  @UiThread
  public TuiJianWebActivity_ViewBinding(TuiJianWebActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiJianWebActivity_ViewBinding(final TuiJianWebActivity target, View source) {
    this.target = target;

    View view;
    target.etPl = Utils.findRequiredViewAsType(source, R.id.et_pl, "field 'etPl'", EditText.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    // Each required lookup throws if its id is missing from the source view, and the message names
    // the field or method the view was meant for.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131231003 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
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
    TuiJianWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPl = null;
    target.llPl = null;

    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
