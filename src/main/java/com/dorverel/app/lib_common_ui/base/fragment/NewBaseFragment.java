/*
 * Base class for page fragments. onCreateView wraps the subclass layout in a FrameLayout,
 * optionally under a TitleBarView, then binds ButterKnife, registers with EventBus on request, and
 * calls initView and then initData in that order. The FrameLayout is kept so that showError can
 * lay error views over the page and find them again by tag. onDestroyView undoes the dialog, the
 * binding and the EventBus registration. The dialog and background helpers work on state that only
 * exists after onCreateView has run.
 */
package com.dorverel.app.lib_common_ui.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.view.ErrorView;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.LoadingDialog;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 页面 Fragment 的基类。容器设置的参数："data"（JSON 文本）、"title"、"flag"（是否加标题栏）
 */
public abstract class NewBaseFragment extends Fragment {
    /**
     * The inflated subclass layout, not the root handed back to the system, so subclasses search
     * this view for their own children.
     */
    protected View mView;
    /**
     * The host activity, set in onCreateView and null before then.
     */
    protected Context mContext;
    /** Holds the page (and its header); error views are laid over it. */
    private FrameLayout rootLayout;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * 是否加标题栏，默认取参数 "flag"
     */
    protected boolean needHeard() {
        // False when there are no arguments or no "flag" key, because getBoolean returns false for
        // a missing key.
        return getArguments() != null && getArguments().getBoolean("flag");
    }

    /**
     * 是否使用EventBus
     */
    protected Boolean isEventBus() {
        // Subclasses return true to be registered in onCreateView and unregistered in
        // onDestroyView.
        return false;
    }

    /** 回调监听接收信息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {}

    /**
     * Empty hook that subclasses override to reload their content.
     */
    public void reFresh() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is the context for every view, dialog and error view that this class
        // builds.
        mContext = getActivity();
        rootLayout = new FrameLayout(mContext);
        if (needHeard()) {
            LinearLayout column = new LinearLayout(mContext);
            column.setOrientation(LinearLayout.VERTICAL);
            TitleBarView titleBarView = new TitleBarView(mContext);
            // needHeard is only true when arguments exist, so getArguments is not null here.
            titleBarView.getTitleText().setText(getArguments().getString("title"));
            column.addView(titleBarView);
            // Inflated with column as parent but not attached, so the layout's root gets
            // LinearLayout parameters. It is then added below the title bar.
            mView = inflater.inflate(getContentViewId(), column, false);
            column.addView(mView);
            rootLayout.addView(column);
        } else {
            // Inflated with FrameLayout parameters, then attached as the only child of the root.
            mView = inflater.inflate(getContentViewId(), rootLayout, false);
            rootLayout.addView(mView);
        }
        // Bound before initView, which uses the bound fields.
        unbinder = ButterKnife.bind(this, rootLayout);
        if (isEventBus()) EventBusUtils.register(this);
        // initView receives the subclass layout, not the FrameLayout root.
        initView(mView);
        initData();
        // Returning the root makes getView() return the FrameLayout, not mView.
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed here so it does not stay on screen after this fragment's view is
        // gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // unbinder is only set in onCreateView, so this relies on that method having run for this
        // view.
        unbinder.unbind();
        // Must match the isEventBus result at registration in onCreateView.
        if (isEventBus()) EventBusUtils.unregister(this);
    }

    /**
     * 参数 "data" 的 JSON 转成 HashMap，没有时为 null。整数保持整数（5 而不是 5.0）
     */
    protected HashMap getParams() {
        // Missing arguments and a missing key both end as null, and so does an empty string, which
        // returns early.
        String data = getArguments() == null ? null : getArguments().getString("data");
        if (TextUtils.isEmpty(data)) return null;
        // By default Gson turns every JSON number into a Double. LONG_OR_DOUBLE gives a Long for 5
        // and a Double for 5.5. Malformed JSON makes fromJson throw.
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(data, HashMap.class);
    }

    protected void showDialog() {
        // One dialog is reused per fragment, and showing an already visible dialog is skipped.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was ever created or the dialog is already hidden.
     */
    protected void dissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示错误页（每个 code 最多一个），点击按钮后回调并隐藏
     */
    protected void showError(final int code, final ErrorViewClickListener listener) {
        // The tag is the code as text, so code 404 is tagged "404". A second call with 404 while
        // that view is shown returns here.
        if (rootLayout.findViewWithTag(String.valueOf(code)) != null) return;
        final ErrorView errorView = new ErrorView(mContext);
        // Clickable so touches stop at the error view and do not reach the page underneath.
        errorView.setFocusable(true);
        errorView.setClickable(true);
        errorView.setTag(String.valueOf(code));
        errorView.setError(code);
        errorView.getGoLogin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button does nothing and the error view stays. Otherwise
                // the view is removed after the listener has run.
                if (listener != null) {
                    listener.refreshClick();
                    rootLayout.removeView(errorView);
                }
            }
        });
        // Added last, so it is drawn above the page inside the FrameLayout.
        rootLayout.addView(errorView);
    }

    /**
     * 设置背景颜色（宿主 NewBaseActivity 的容器）
     */
    protected void setBackGroundColor(int color) {
        // Hosts that are not a NewBaseActivity are ignored.
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).setBackGroundColor(color);
        }
    }

    /**
     * 设置背景图（宿主 NewBaseActivity 的容器，其根布局须是 RelativeLayout）
     */
    protected void setBackGrounDrawables(String... src) throws Exception {
        // Any exception thrown by the host's method passes through to the caller.
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).setBackGrounDrawables(src);
        }
    }
}
