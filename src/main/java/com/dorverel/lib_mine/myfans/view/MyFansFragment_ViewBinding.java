/*
 * Binds the views of MyFansFragment's layout to the fragment's fields and sends clicks on the
 * eleven views listed in CLICK_IDS to target.myFansOnClick. The constructor finds each view by id
 * and throws if it is missing or has another type. All click views share one
 * DebouncingOnClickListener. unbind reverses both steps: it nulls every field it set and removes
 * every listener. The target is held only between the constructor and unbind, and a second unbind
 * throws.
 */
package com.dorverel.lib_mine.myfans.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.tablayout.SlidingTabLayout;
import com.dorverel.lib_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Kept by its creator as an Unbinder, so unbind can be called once the fragment's views are no
 * longer used.
 */
public class MyFansFragment_ViewBinding implements Unbinder {
  /** The ids of @OnClick myFansOnClick, in its order. */
  private static final int[] CLICK_IDS = {
      R.id.my_fans_immediately_setting,
      R.id.iv_fans_answer,
      R.id.my_fans_detail,
      R.id.ll_exclusive_fans,
      R.id.ll_ordinary_fans,
      R.id.ll_potential_fans,
      R.id.my_fans_invite_friends,
      R.id.ll_copy_invite_code,
      R.id.tv_copy_wechat_num,
      R.id.tv_all_fans,
      R.id.my_fans_all_fans_num
  };

  /**
   * Set in the constructor and nulled in unbind; null marks the bindings as already cleared.
   */
  private MyFansFragment target;
  /**
   * Slot i holds the view found for CLICK_IDS[i], so unbind can remove the listeners without
   * looking the views up again.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  /**
   * Runs on the main thread because it looks up views and sets listeners on them.
   */
  @UiThread
  public MyFansFragment_ViewBinding(final MyFansFragment target, View source) {
    this.target = target;

    // Throws if a view is missing from the layout or has another type, naming the field in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.rootNestedScrollView = Utils.findRequiredViewAsType(source, R.id.rootNestedScrollView, "field 'rootNestedScrollView'", NestedScrollView.class);
    target.ll_inviter_info = Utils.findRequiredViewAsType(source, R.id.ll_inviter_info, "field 'll_inviter_info'", LinearLayout.class);
    target.my_inviter_icon = Utils.findRequiredViewAsType(source, R.id.my_inviter_icon, "field 'my_inviter_icon'", CircleImageView.class);
    target.my_inviter_name = Utils.findRequiredViewAsType(source, R.id.my_inviter_name, "field 'my_inviter_name'", TextView.class);
    target.my_inviter_phone = Utils.findRequiredViewAsType(source, R.id.my_inviter_phone, "field 'my_inviter_phone'", TextView.class);
    target.tv_copy_wechat_num = Utils.findRequiredViewAsType(source, R.id.tv_copy_wechat_num, "field 'tv_copy_wechat_num'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.ll_copy_invite_code = Utils.findRequiredViewAsType(source, R.id.ll_copy_invite_code, "field 'll_copy_invite_code'", LinearLayout.class);
    target.iv_fans_answer = Utils.findRequiredViewAsType(source, R.id.iv_fans_answer, "field 'iv_fans_answer'", ImageView.class);
    target.tv_all_fans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tv_all_fans'", TextView.class);
    target.my_fans_all_fans_num = Utils.findRequiredViewAsType(source, R.id.my_fans_all_fans_num, "field 'my_fans_all_fans_num'", TextView.class);
    target.tv_exclusive_fans_text = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_fans_text, "field 'tv_exclusive_fans_text'", TextView.class);
    target.tv_exclusive_fans = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_fans, "field 'tv_exclusive_fans'", TextView.class);
    target.tv_ordinary_fans_text = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_fans_text, "field 'tv_ordinary_fans_text'", TextView.class);
    target.tv_ordinary_fans = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_fans, "field 'tv_ordinary_fans'", TextView.class);
    target.tv_potential_fans_text = Utils.findRequiredViewAsType(source, R.id.tv_potential_fans_text, "field 'tv_potential_fans_text'", TextView.class);
    target.tv_potential_fans = Utils.findRequiredViewAsType(source, R.id.tv_potential_fans, "field 'tv_potential_fans'", TextView.class);
    target.ll_my_fans_setting_wechat = Utils.findRequiredViewAsType(source, R.id.ll_my_fans_setting_wechat, "field 'll_my_fans_setting_wechat'", LinearLayout.class);
    target.my_fans_immediately_setting = Utils.findRequiredViewAsType(source, R.id.my_fans_immediately_setting, "field 'my_fans_immediately_setting'", TextView.class);
    target.ll_my_fans_invite_friends = Utils.findRequiredViewAsType(source, R.id.ll_my_fans_invite_friends, "field 'll_my_fans_invite_friends'", LinearLayout.class);
    target.tv_my_fans_invite_friends_text = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_invite_friends_text, "field 'tv_my_fans_invite_friends_text'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);

    // One listener for all eleven views; ButterKnife's debouncing drops any further click until
    // the main thread runs its next posted task, so a quick double tap calls myFansOnClick once.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so myFansOnClick can tell the views apart by their ids.
        target.myFansOnClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The text names the method in the exception if the layout lacks one of these ids.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'myFansOnClick'");
      clickViews[i].setOnClickListener(onClick);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansFragment target = this.target;
    // Guards a second call: clickViews is null by then, and the loop below would fail without this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the fragment even before its fields are nulled.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.rootNestedScrollView = null;
    target.ll_inviter_info = null;
    target.my_inviter_icon = null;
    target.my_inviter_name = null;
    target.my_inviter_phone = null;
    target.tv_copy_wechat_num = null;
    target.tv_invite_code = null;
    target.ll_copy_invite_code = null;
    target.iv_fans_answer = null;
    target.tv_all_fans = null;
    target.my_fans_all_fans_num = null;
    target.tv_exclusive_fans_text = null;
    target.tv_exclusive_fans = null;
    target.tv_ordinary_fans_text = null;
    target.tv_ordinary_fans = null;
    target.tv_potential_fans_text = null;
    target.tv_potential_fans = null;
    target.ll_my_fans_setting_wechat = null;
    target.my_fans_immediately_setting = null;
    target.ll_my_fans_invite_friends = null;
    target.tv_my_fans_invite_friends_text = null;
    target.titleBarView = null;

    // The shared listener captures target, so each view keeps a path to the fragment until its
    // listener is removed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
