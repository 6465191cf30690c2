/*
 * Shows one row per privacy entry: its title and a SwitchCompat, checked only when the entry's
 * value is exactly "1". A toggle by the user is passed on as (checked, key) to the single
 * registered OnSwitchClickListener.
 */
package com.dorverel.lib_mine.set.setting.adapter;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.lib_mine.R;
import com.dorverel.lib_mine.set.bean.GetPrivacyInfoBean;

/** One row per privacy switch: its title and the switch. */
public class PrivacySettingAdapter extends CommonAdapter<GetPrivacyInfoBean.DataBean> {
    /**
     * May stay null; toggles are then ignored.
     */
    private OnSwitchClickListener onSwitchClickListener;

    public PrivacySettingAdapter() {
        super(R.layout.mine_item_privacy_setting);
    }

    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener) {
        this.onSwitchClickListener = onSwitchClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetPrivacyInfoBean.DataBean item, int position) {
        helper.setText(R.id.tv_privacy_title, item.getTitle());
        SwitchCompat switchView = helper.getView(R.id.switch_privacy);
        // No listener while a recycled switch takes this item's state: only the user's toggle reports.
        switchView.setOnCheckedChangeListener(null);
        // Only "1" checks the switch; "0", null or any other value shows it off.
        switchView.setChecked("1".equals(item.getValue()));
        // A new listener is made on each bind and captures this row's item, so a recycled switch
        // reports the key of the item it now shows, not that of an earlier one.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onSwitchClickListener != null) {
                    onSwitchClickListener.itemClick(isChecked, item.getKey());
                }
            }
        });
    }

    /**
     * Called with the switch's new state and the entry's key, for example (false, key) when the
     * user turns a switch off.
     */
    public interface OnSwitchClickListener {
        void itemClick(boolean checked, String key);
    }
}
