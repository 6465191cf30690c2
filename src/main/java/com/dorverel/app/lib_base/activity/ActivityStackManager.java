/*
 * Keeps a process-wide stack of activities. BaseActivity pushes each one in onCreate and removes
 * it in onDestroy, so the top is the most recently created activity still alive.
 */
package com.dorverel.app.lib_base.activity;

import android.app.Activity;

import java.util.Stack;

/** The activities alive in the process, the latest created on top. */
public class ActivityStackManager {

    private static final ActivityStackManager activityManager = new ActivityStackManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getActivityManager() {
        return activityManager;
    }

    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the activity wherever it sits in the stack; an activity not in the stack leaves
        // it unchanged.
        activityStack.remove(activity);
    }

    /** 栈顶的Activity，没有时为 null */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }
}
