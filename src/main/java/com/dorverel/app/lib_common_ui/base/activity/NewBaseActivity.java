/*
 * Abstract activity base that fixes the setup order in onCreate and places every layout inside the
 * window's content view. onCreate runs beforeSetContentView, status bar setup, ARouter injection,
 * setContentView, ButterKnife binding and optional EventBus registration, then the subclass hooks
 * initView and initData, so injected fields and bound views exist before those hooks run.
 * setContentView inflates either a subclass layout id or a base layout that hosts a fragment. The
 * class also keeps one loading dialog, error overlays tagged by code, and background color and
 * image helpers. onDestroy dismisses the dialog, unregisters from EventBus and clears the context
 * fields.
 */
package com.dorverel.app.lib_common_ui.base.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorverel.app.lib_base.activity.ActivityStackManager;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.LogUtils;
import com.dorverel.app.lib_base.util.ScreenTools;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.ErrorView;
import com.dorverel.app.lib_common_ui.LoadingDialog;
import com.dorverel.app.lib_common_ui.R;
import com.dorverel.app.lib_common_ui.base.IBaseView;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_common_ui.dialog.IntelligentSearchDialog;
import com.dorverel.app.lib_imageLoader.gifImageView.GifImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NewBaseActivity extends BaseActivity implements IBaseView {
  /**
   * Static and non-final, so this one tag is shared by every subclass.
   */
  protected static String TAG = "NewBaseActivity";
  protected Context mContext;
  protected Activity mActivity;
  private LoadingDialog loadingDialog;
  protected ViewGroup parentLinearLayout;
  protected IntelligentSearchDialog intelligentSearchDialog;

  /** 是否使用主题颜色 */
  protected boolean useThemeStatusBarColor = false;

  /**
   * Runs before setStatusBar, so it is the hook where a subclass can set useThemeStatusBarColor in
   * time for it to take effect.
   */
  protected void beforeSetContentView() {}

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    mActivity = this;

    // 设置布局前执行
    beforeSetContentView();
    // 状态栏设置
    setStatusBar();
    // 参数依赖注入
    ARouter.getInstance().inject(this);
    // 布局
    setContentView();
    // Binding must follow setContentView, because the views it looks up only exist after
    // inflation.
    ButterKnife.bind(this);
    // isEventBus is asked again in onDestroy, so it must return the same value both times or
    // registration and unregistration will not match.
    if (isEventBus()) EventBusUtils.register(this);
    initView();
    initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Runs last in onCreate, after initView.
   */
  public abstract void initData();

  private void checkClipBoard() {
    // Posting to the decor view defers the clipboard read to a later pass of the UI thread's
    // queue. Each early return covers one empty case: no primary clip, zero items, text that
    // cannot be coerced, or blank text.
    try {
      getWindow()
          .getDecorView()
          .post(
              new Runnable() {
                @Override
                public void run() {
                  ClipboardManager cm =
                      (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  if (!cm.hasPrimaryClip()) {
                    return;
                  }
                  ClipData mClipData = cm.getPrimaryClip();
                  if (mClipData == null || mClipData.getItemCount() <= 0) {
                    return;
                  }

                  CharSequence text = mClipData.getItemAt(0).coerceToText(NewBaseActivity.this);
                  if (text == null) {
                    return;
                  }
                  String s = String.valueOf(text);
                  if (s == null || TextUtils.isEmpty(s.trim())) {
                    return;
                  }
                  requestIntelligentSearch(s);
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Checks the activity at the top of ActivityStackManager, which is not necessarily this one.
   * From API 17 isDestroyed is also checked, since that method exists only from that level.
   */
  public boolean isAlive() {
    Activity activity = ActivityStackManager.getActivityManager().currentActivity();
    if (activity == null) return false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return !activity.isDestroyed() && !activity.isFinishing();
    } else {
      return !activity.isFinishing();
    }
  }

  /** 按 getContentViewId 设置布局 */
  public void setContentView() {
    // parentLinearLayout must be assigned before setContentView(int) runs, because every
    // inflation, added view and error overlay goes into it.
    parentLinearLayout = findViewById(android.R.id.content);
    setContentView(getContentViewId());
  }

  /**
   * Returning 0 selects the fragment-host path in setContentView(int).
   */
  public int getContentViewId(){
    return 0;
  }

  /**
   * 显示错误页，点击后回调并隐藏
   *
   * @param code
   * @param listener
   */
  public void actShowError(final int code, final ErrorViewClickListener listener) {
    // Each overlay is tagged with its code as a string, so showing the same code twice adds only
    // one overlay.
    View errorView = parentLinearLayout.findViewWithTag(String.valueOf(code));
    if (errorView != null) return;
    ErrorView actErrorView = new ErrorView(this);
    // Being focusable and clickable lets the overlay take taps, so the content beneath it does not
    // react.
    actErrorView.setFocusable(true);
    actErrorView.setClickable(true);
    actErrorView.setTag(String.valueOf(code));
    actErrorView.setError(code);
    actErrorView
        .getGoLogin()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The overlay is removed only when a listener was given; with a null listener it
                // stays after the click.
                if (listener != null) {
                  listener.refreshClick();
                  actHideError(code);
                }
              }
            });
    // Added last to the content view, so it draws above the existing layout.
    parentLinearLayout.addView(actErrorView);
  }

  private void actHideError(int code) {
    View errorView = parentLinearLayout.findViewWithTag(String.valueOf(code));
    if (errorView != null) {
      parentLinearLayout.removeView(errorView);
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    // Layout id 0 inflates the base layout and puts getReplaceFragement's fragment into
    // content_root_framelayout, so a subclass that keeps the default id must supply that fragment.
    if (layoutResID == 0) {
      LayoutInflater.from(this)
          .inflate(R.layout.center_base_activity_layout, parentLinearLayout, true);
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.content_root_framelayout, getReplaceFragement())
          .commit();
    } else {
      LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }
  }

  @Override
  public void setContentView(View view) {
    // Both View overloads add to the content view instead of replacing it, so repeated calls stack
    // views.
    parentLinearLayout.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    parentLinearLayout.addView(view, params);
  }

  protected Fragment getReplaceFragement() {
    return null;
  }

  /** 回调监听接收信息 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveEvent(EventMessage event) {}

  /** 粘性事件订阅 */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onReceiveStickyEvent(EventMessage event) {}

  protected abstract void initView();

  /**
   * 是否使用EventBus
   *
   * @return
   */
  protected Boolean isEventBus() {
    return false;
  }

  @Override
  protected void setStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On Lollipop and later the layout is drawn behind the status bar, which is white or
      // transparent depending on useThemeStatusBarColor.
      this.getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      if (useThemeStatusBarColor) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
      } else {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WindowManager.LayoutParams localLayoutParams = this.getWindow().getAttributes();
      localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    // On M and later this call replaces the flags set above, leaving light status bar with layout
    // fullscreen and dropping LAYOUT_STABLE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // 状态栏使用深色图标
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }

  @Override
  public void finish() {
    try {
      // The soft keyboard is hidden after super.finish, using whatever view still holds focus, and
      // any exception is only logged.
      super.finish();
      if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
        InputMethodManager manager =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(
            this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    } catch (Exception e) {
      LogUtils.e(TAG + e.getMessage() + e);
    }
  }

  @Override
  public void showLoading(String msg) {}

  @Override
  public void showDialog() {
    // The dialog is created once and reused, and the isShowing check keeps repeated calls from
    // showing it twice.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void dissDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void toastMsg(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the context fields, so code that uses them after destroy sees null.
    mContext = null;
    mActivity = null;
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    if (isEventBus()) EventBusUtils.unregister(this);
  }


  /**
   * 设置背景颜色
   * @param color color
   */
  public void setBackGroundColor(int color) {
    ViewGroup rootLay = findViewById(android.R.id.content);//获取到Activity的根布局
    // Expects the content view to have a first child, which is the inflated layout since overlays
    // are appended after it.
    View rootView = rootLay.getChildAt(0); //获取根布局中第一个子view
    rootView.setBackgroundColor(color); //直接设置view的背景颜色
  }

  /**
   * 设置背景图
   * @param src 图片资源 (网络)
   */
  public void setBackGrounDrawables(String...src) throws Exception{
    ViewGroup rootLay = findViewById(android.R.id.content);//获取到Activity的根布局
    ViewGroup viewGroup;
    // The image container needs a RelativeLayout root, and any other root makes this method throw.
    if (rootLay.getChildAt(0) instanceof RelativeLayout){
      viewGroup = (RelativeLayout) rootLay.getChildAt(0);
    }else {
      throw new Exception("======The activity root viewGrounp is a RelativeLayout=======");
    }
    //先删除Tag为activity_bg_image的布局
    if (viewGroup.findViewWithTag("activity_bg_image") != null){
      View view = viewGroup.findViewWithTag("activity_bg_image");
      viewGroup.removeView(view);
    }
    //设置背景图片。
    LinearLayout linearLayout = new LinearLayout(this);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(layoutParams);
    linearLayout.setTag("activity_bg_image");
    // Index 0 puts the container beneath the root's other children, so it acts as a background.
    viewGroup.addView(linearLayout,0);
        for (int i = 0; i < src.length;i ++) {
          //采用GifImagView加载图片
          GifImageView imageView = new GifImageView(this);
          Glide.with(this)
                  .asDrawable()
                  .load(src[i])
                  .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                      int width = ScreenTools.instance(NewBaseActivity.this).getScreenWidth() ;
                      // Scales the image to the screen width while keeping its aspect ratio; for
                      // example, on a 1080-pixel-wide screen a 540 by 960 image becomes 1080 by
                      // 1920. Multiplying before dividing keeps integer precision.
                      int height = resource.getIntrinsicHeight() * width / resource.getIntrinsicWidth();
                      resource.setBounds(0, 0, width, height);
                      LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width,height);
                      imageView.setLayoutParams(layoutParams1);
                      imageView.setBackground(resource);
                      imageView.startAnimation();
                    }
                  });
          // Each image view is added right away in src order and sized only when its load
          // completes, so the views stack in argument order whatever the order in which the loads
          // finish.
          linearLayout.addView(imageView);
      }

  }


  //=========================================智能搜索功能===================================================


  /**
   * 智能搜索
   *
   * @param query
   */
  private void requestIntelligentSearch(String query) {
  }
}
