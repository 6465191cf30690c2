/*
 * Shows the user's privacy switches, loaded from the server, and sends each toggle back. initView
 * binds the title, builds the adapter and attaches it to the recycler, then asks MineService for
 * the current settings. The settings list fills the adapter. When a switch changes, the adapter's
 * listener posts its key and a "1"/"0" value. The server's message or error text is shown as a
 * centered toast.
 */
package com.dorverel.lib_mine.set.setting;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.lib_mine.R;
import com.dorverel.lib_mine.R2;
import com.dorverel.lib_mine.set.bean.GetPrivacyInfoBean;
import com.dorverel.lib_mine.set.bean.SetPrivacyInfoBean;
import com.dorverel.lib_mine.set.module.MineService;
import com.dorverel.lib_mine.set.setting.adapter.PrivacySettingAdapter;

/**
 * 隐私设置
 */
@Route(path = "/center/setts/privacy_setting_fragment")
public class PrivacySettingFragment extends NewBaseFragment {
    /**
     * Assigned by PrivacySettingFragment_ViewBinding from R.id.title_bar and
     * R.id.privacy_recycler.
     */
    @BindView(R2.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R2.id.privacy_recycler)
    RecyclerView privacy_recycler;
    private PrivacySettingAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_privacy_setting;
    }

    @Override
    protected void initView(View view) {
        // Order matters: initSwitchBtn must create the adapter before getPrivacyInfo starts,
        // because the success callback writes into it.
        initHeader();
        initSwitchBtn();
        getPrivacyInfo();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    public void reFresh() {

    }

    private void initSwitchBtn() {
        adapter = new PrivacySettingAdapter();
        // A vertical list, so each privacy setting takes one row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        privacy_recycler.setAdapter(adapter);
        privacy_recycler.setLayoutManager(manager);
        // Turning on a switch whose key is "x" calls setPrivacyInfo("x", "1"), and turning it off
        // sends "0".
        adapter.setOnSwitchClickListener(new PrivacySettingAdapter.OnSwitchClickListener() {
            @Override
            public void itemClick(boolean checked, String key) {
                // the server expects "1" for on and "0" for off
                if (checked) {
                    setPrivacyInfo(key, "1");
                } else {
                    setPrivacyInfo(key, "0");
                }
            }
        });
    }

    private void getPrivacyInfo() {
        MineService.getInstance(getActivity()).getPrivacyInfo(new OnLoadListener<GetPrivacyInfoBean>() {
            @Override
            public void success(GetPrivacyInfoBean bean) {
                // A null bean, null data or an empty list leaves the adapter unchanged, so the
                // list stays as it was.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    adapter.setList(bean.getData());
                }

            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    // The cast relies on fail always handing over an OkHttpException, whose
                    // getEmsg text becomes the toast.
                    OkHttpException e = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }
            }
        });
    }

    /**
     * One request per toggle, with no batching. The toast shows the server's msg on success or the
     * exception text on failure.
     */
    private void setPrivacyInfo(String key, String value) {
        MineService.getInstance(getActivity()).setPrivacyInfo(key, value, new OnLoadListener<SetPrivacyInfoBean>() {
            @Override
            public void success(SetPrivacyInfoBean bean) {
                if (bean != null) {
                    ToastUtils.showCenter(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    OkHttpException e = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }
            }
        });
    }

    private void initHeader() {
        TextView titleText = titleBarView.getTitleText();
        titleText.setText(getResources().getString(R.string.set_privacy_set));
        // Forces black title text, whatever the title bar's default color is.
        titleText.setTextColor(Color.parseColor("#000000"));
    }
}
