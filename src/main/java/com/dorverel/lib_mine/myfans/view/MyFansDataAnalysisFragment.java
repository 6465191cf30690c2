package com.dorverel.lib_mine.myfans.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.lib_mine.R;
import com.dorverel.lib_mine.myfans.bean.MyFansBean;
import com.dorverel.lib_mine.myfans.model.FansService;

/**
 * One period page of MyFansFragment: the new fans of each kind in the period of the argument
 * "index" (1 today, 2 yesterday, 3 last 7 days, 4 last 30 days), under the names in the arguments
 * "exclusive_name", "ordinary_name" and "potential_name".
 */
public class MyFansDataAnalysisFragment extends NewBaseFragment {
    private TextView tv_exclusive_name;
    private TextView tv_exclusive_num;
    private TextView tv_ordinary_name;
    private TextView tv_ordinary_num;
    private TextView tv_potential_name;
    private TextView tv_potential_num;
    /** The period's counts, once loaded. */
    private MyFansBean.DataBean counts;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_fans_data_analysis;
    }

    @Override
    protected void initView(View view) {
        tv_exclusive_name = view.findViewById(R.id.tv_analysis_exclusive_name);
        tv_exclusive_num = view.findViewById(R.id.tv_analysis_exclusive_num);
        tv_ordinary_name = view.findViewById(R.id.tv_analysis_ordinary_name);
        tv_ordinary_num = view.findViewById(R.id.tv_analysis_ordinary_num);
        tv_potential_name = view.findViewById(R.id.tv_analysis_potential_name);
        tv_potential_num = view.findViewById(R.id.tv_analysis_potential_num);
        showData();
    }

    @Override
    protected void initData() {
        FansService.getInstance().getFansAnalysis(getArguments().getInt("index"), new OnLoadListener<MyFansBean>() {
            @Override
            public void success(MyFansBean result) {
                counts = result.getData();
                if (getView() != null) {
                    showData();
                }
            }

            @Override
            public void fail(Object error) {
                // The counts stay empty; MyFansFragment reports a failing server.
            }
        });
    }

    /**
     * MyFansFragment.setOtherData hands the server's names over in a new bundle, after the page
     * may be on screen: show the names.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (getView() != null) {
            showData();
        }
    }

    private void showData() {
        Bundle args = getArguments();
        tv_exclusive_name.setText(args.getString("exclusive_name"));
        tv_ordinary_name.setText(args.getString("ordinary_name"));
        tv_potential_name.setText(args.getString("potential_name"));
        if (counts != null) {
            tv_exclusive_num.setText("" + counts.getExclusive_num());
            tv_ordinary_num.setText("" + counts.getOrdinary_num());
            tv_potential_num.setText("" + counts.getPotential_num());
        }
    }
}
