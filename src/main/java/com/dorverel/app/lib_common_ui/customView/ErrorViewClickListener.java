/*
 * Callback for an error view's button. NewBaseFragment.showError removes the view after this has
 * run.
 */
package com.dorverel.app.lib_common_ui.customView;

/**
 * 错误页按钮的回调
 */
public interface ErrorViewClickListener {
    void refreshClick();
}
