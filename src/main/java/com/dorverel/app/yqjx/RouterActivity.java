package com.dorverel.app.yqjx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;

/**
 * The launcher and route container: hosts the page registered at the intent's "path" (the home
 * page by default) and hands it "data", "title" and "flag" as its arguments.
 */
public class RouterActivity extends NewBaseActivity {

    @Override
    protected Fragment getReplaceFragement() {
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            path = "/home/index_fragment";
        }
        Object page = ARouter.getInstance().build(path).navigation(this);
        if (page instanceof Fragment) {
            Bundle arguments = new Bundle();
            arguments.putString("data", intent.getStringExtra("data"));
            arguments.putString("title", intent.getStringExtra("title"));
            arguments.putBoolean("flag", intent.getBooleanExtra("flag", false));
            ((Fragment) page).setArguments(arguments);
            return (Fragment) page;
        }
        // A page of the larger app that this build does not hold.
        actShowError(404, new ErrorViewClickListener() {
            @Override
            public void refreshClick() {
                finish();
            }
        });
        return new Fragment();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
    }
}
