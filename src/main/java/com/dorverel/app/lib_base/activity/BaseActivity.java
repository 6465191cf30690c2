package com.dorverel.app.lib_base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Root of the app's activities: keeps the activity stack. onCreate sets no layout and no status
 * bar; subclasses do both (NewBaseActivity calls setStatusBar itself).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getActivityManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    /** 状态栏设置，子类按需实现 */
    protected void setStatusBar() {
    }

    /** 页面滚动回调，子类按需实现 (HomeFragment passes its AppBar offset as dy) */
    public void onScrolled(RecyclerView view, int dx, int dy) {
    }
}
