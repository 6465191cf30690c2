/*
 * ButterKnife binding that sets AllOrderFragment's myOrderRecycler from the inflated view and
 * clears it again on unbind.
 */
package com.dorverel.app.mall.base.myorder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorverel.app.mall.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    // Throws with the field name in its message if the layout lacks my_order_recycler.
    target.myOrderRecycler = Utils.findRequiredViewAsType(source, R.id.my_order_recycler, "field 'myOrderRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrderRecycler = null;
  }
}
