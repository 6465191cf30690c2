/*
 * Methods a page exposes for a loading message, a dialog and toast text.
 */
package com.dorverel.app.lib_common_ui.base;

public interface IBaseView {
    void showLoading(String msg);

    void showDialog();

    void dissDialog();

    void toastMsg(String msg);
}
