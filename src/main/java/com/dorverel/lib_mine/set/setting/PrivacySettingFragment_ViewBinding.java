/*
 * Ties the fragment's two view fields to views in an inflated layout, and releases them again. The
 * constructor looks up title_bar and privacy_recycler in source. unbind nulls both fields and
 * drops the target, so it can run only once.
 */
package com.dorverel.lib_mine.set.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.lib_mine.R;

public class PrivacySettingFragment_ViewBinding implements Unbinder {
  private PrivacySettingFragment target;

  @UiThread
  public PrivacySettingFragment_ViewBinding(PrivacySettingFragment target, View source) {
    this.target = target;

    // If an id is missing or the view has a different type, the lookup throws. The quoted field
    // name goes into that error message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.privacy_recycler = Utils.findRequiredViewAsType(source, R.id.privacy_recycler, "field 'privacy_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingFragment target = this.target;
    // The target is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.privacy_recycler = null;
  }
}
