/*
 * Shows the signed-in user's fan summary: an inviter card, per-category fan counts, a WeChat-setup
 * banner and four analysis pages in a ViewPager2 linked to a SlidingTabLayout. initView first
 * builds the header and banner, then the pages with empty category names. initData then fetches
 * the summary through FansService. On success it fills the card and counts, caches the category
 * names in fields and rewrites each page's arguments with the server names. myFansOnClick reads
 * those cached fields, so list navigation falls back to local string resources until a fetch
 * succeeds.
 */
package com.dorverel.lib_mine.myfans.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.app.lib_base.util.ObjectUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_common_ui.tablayout.SlidingTabLayout;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.lib_mine.R;
import com.dorverel.lib_mine.R2;
import com.dorverel.lib_mine.myfans.bean.MyFansBean;
import com.dorverel.lib_mine.myfans.model.FansService;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can get the fragment by path string
 * without a compile-time reference.
 */
@Route(path = "/fans/my_fans_fragment")
public class MyFansFragment extends NewBaseFragment {

    /**
     * Holds the same page instances as mFragmentList, typed as Fragment because the pager adapter
     * takes that list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Keeps the concrete page type so setOtherData can replace each page's arguments after the
     * fetch.
     */
    private ArrayList<MyFansDataAnalysisFragment> mFragmentList = new ArrayList<>();

    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;
    private FragmentStateAdapter mAdapter;
    /**
     * Its length sets how many pages initFragment creates (four), and the same array labels the
     * tabs in the same order.
     */
    private final String[] mTitles = {
            "今日", "昨日", "近7日", "近30日"
    };

    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R2.id.rootNestedScrollView)
    NestedScrollView rootNestedScrollView;


    @BindView(R2.id.ll_inviter_info)
    LinearLayout ll_inviter_info;
    @BindView(R2.id.my_inviter_icon)
    CircleImageView my_inviter_icon;
    @BindView(R2.id.my_inviter_name)
    TextView my_inviter_name;
    @BindView(R2.id.my_inviter_phone)
    TextView my_inviter_phone;

    @BindView(R2.id.tv_copy_wechat_num)
    TextView tv_copy_wechat_num;

    /**
     * Filled by setInviterInfo and copied when tv_copy_wechat_num is tapped; it stays null while
     * no inviter data has been shown.
     */
    private String inviterWechat;


    @BindView(R2.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R2.id.ll_copy_invite_code)
    LinearLayout ll_copy_invite_code;
    /**
     * Filled by setInviterInfo and copied by the ll_copy_invite_code tap; it stays null until an
     * inviter with fields is received.
     */
    private String inviteCode;

    @BindView(R2.id.iv_fans_answer)
    ImageView iv_fans_answer;


    @BindView(R2.id.tv_all_fans)
    TextView tv_all_fans;
    @BindView(R2.id.my_fans_all_fans_num)
    TextView my_fans_all_fans_num;
    @BindView(R2.id.tv_exclusive_fans_text)
    TextView tv_exclusive_fans_text;
    @BindView(R2.id.tv_exclusive_fans)
    TextView tv_exclusive_fans;
    @BindView(R2.id.tv_ordinary_fans_text)
    TextView tv_ordinary_fans_text;
    @BindView(R2.id.tv_ordinary_fans)
    TextView tv_ordinary_fans;
    @BindView(R2.id.tv_potential_fans_text)
    TextView tv_potential_fans_text;
    @BindView(R2.id.tv_potential_fans)
    TextView tv_potential_fans;

    @BindView(R2.id.ll_my_fans_setting_wechat)
    LinearLayout ll_my_fans_setting_wechat;
    @BindView(R2.id.my_fans_immediately_setting)
    TextView my_fans_immediately_setting;

    @BindView(R2.id.ll_my_fans_invite_friends)
    LinearLayout ll_my_fans_invite_friends;
    @BindView(R2.id.tv_my_fans_invite_friends_text)
    TextView tv_my_fans_invite_friends_text;

    /**
     * These four names are cached from the last successful fetch and are null before it; every
     * list branch of myFansOnClick replaces an empty or null value with a string resource.
     */
    private String all_fans_name;
    private String exclusive_name;
    private String ordinary_name;
    private String potential_name;
    /**
     * Sent as the rouleValue entry when the WeChat setting page is opened; it is null before the
     * first successful fetch.
     */
    private String wechat_rule;

    /**
     * Assigned only when the response and its data are non-null; the explanation icon tap does
     * nothing while this is null.
     */
    private MyFansBean fansBean;

    @BindView(R2.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected Boolean isEventBus()
    {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // Only events carrying code 4001 act here, and they only hide the WeChat banner; null
        // events are ignored.
        if (eventMessage != null && eventMessage.getCode() == 4001) {
            ll_my_fans_setting_wechat.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void reFresh() {

    }


    @Override
    protected boolean needHeard() {
        return false;
    }

    /**
     * initFragment must run before initTabLayout, because the adapter is built from the mFragments
     * list as filled at that moment.
     */
    @Override
    public void initView(View view) {
        getIntentData();
        initHeader();
        setWeChat();
        // The pages start with empty category names; setOtherData swaps in the server names once
        // the fetch succeeds.
        initFragment("", "", "");
        initTabLayout();
    }

    /**
     * The banner shows when no user info is cached or the cached WeChat id is empty, and hides
     * otherwise; a 4001 event can hide it later.
     */
    private void setWeChat() {
        UserInfo userInfo = LoginImpl.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getWechat())) {
            ll_my_fans_setting_wechat.setVisibility(View.GONE);
        } else {
            ll_my_fans_setting_wechat.setVisibility(View.VISIBLE);
        }
    }

    private void getIntentData() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.getString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the title bold black and turns the right image into an 18dp square search icon; only
     * a right-button tap reacts, by opening search.
     */
    private void initHeader() {
        TextView title = titleBarView.getTitleText();
        title.setText(getString(R.string.mine_my_fans));
        title.setTextColor(Color.parseColor("#000000"));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ImageView imageView = titleBarView.getRightImage();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = DimensionUtil.dp2px(18);
        layoutParams.width = DimensionUtil.dp2px(18);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundResource(R.drawable.mine_search_icon);
        imageView.setVisibility(View.VISIBLE);
        titleBarView.setOnTitleBarClickLister(new TitleBarView.OnTitleBarClickLister() {
            @Override
            public void onclick(View view, TitleBarView.TITLEBARVIEW_BUTTON_FLAG position) {
                if (position == TitleBarView.TITLEBARVIEW_BUTTON_FLAG.RIGHT_BTN) {
                    gotoSearch();
                }
            }
        });
    }

    /**
     * Creates one page per tab title and gives each its position and the three names passed in.
     */
    private void initFragment(String exclusive_name, String ordinary_name, String potential_name) {
        for (int i = 0; i < mTitles.length; i++) {
            MyFansDataAnalysisFragment fragment = new MyFansDataAnalysisFragment();
            Bundle bundle = new Bundle();
            // The index is one-based: the loop's i = 0 gives index 1 for the first tab, and i = 3
            // gives index 4 for the last.
            bundle.putInt("index", i + 1);
            bundle.putString("exclusive_name", exclusive_name);
            bundle.putString("ordinary_name", ordinary_name);
            bundle.putString("potential_name", potential_name);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            mFragmentList.add(fragment);
        }
    }

    /**
     * The adapter is set on the pager before the tab layout is bound to it, so the pager already
     * holds its pages when the tabs are linked.
     */
    private void initTabLayout() {
        mAdapter = new SlidingTabLayout.InnerPagerAdapter(getActivity(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
    }

    private void gotoSearch() {
        // Opens the search page with an empty payload and a fixed title.
        RouterManger.startActivity(mContext, "/fans/my_fans_search", true, "", "搜索");
    }

    @Override
    public void initData() {
        // The loading dialog opened here is closed by dissDialog in both the success and the
        // failure callback.
        showDialog();
        FansService.getInstance().getMyFans(new OnLoadListener<MyFansBean>() {
            @Override
            public void success(MyFansBean fansBean) {
                dissDialog();
                // The content is revealed on any success, even when the early return below leaves
                // the fields unfilled.
                rootNestedScrollView.setVisibility(View.VISIBLE);
                if (fansBean == null || fansBean.getData() == null) {
                    return;
                }
                // The response is saved only after the null check, so fansBean never points at a
                // response without data.
                MyFansFragment.this.fansBean = fansBean;
                wechat_rule = fansBean.getData().getWechat_rule();
                //上级信息
                MyFansBean.DataBean.ParentBean parentBean = fansBean.getData().getParent();
                // The card hides when the parent is null or ObjectUtil.isAllFieldNull reports it
                // empty; inviterWechat and inviteCode then keep their earlier values.
                if (parentBean == null || ObjectUtil.isAllFieldNull(parentBean)) {
                    ll_inviter_info.setVisibility(View.GONE);
                } else {
                    ll_inviter_info.setVisibility(View.VISIBLE);
                    setInviterInfo(parentBean);
                }
                //粉丝信息
                MyFansBean.DataBean dataBean = fansBean.getData();
                // Both calls rely on dataBean being non-null, which the check above ensures.
                setFansInfo(dataBean);
                setOtherData(dataBean);
            }

            @Override
            public void fail(Object reasonObj) {
                dissDialog();
                if (rootNestedScrollView != null) {
                    rootNestedScrollView.setVisibility(View.GONE);
                }
                // A null reason only closes the dialog and hides the content. Otherwise the reason
                // is cast to OkHttpException and its message is toasted.
                if (reasonObj != null) {
                    OkHttpException bean = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(getActivity(), bean.getEmsg());
                    // Every error code except 705 also shows the error view, whose retry runs
                    // initData again, including its dialog and full fetch.
                    if (bean.getEcode() != 705) {
                        showError(500, new ErrorViewClickListener() {
                            @Override
                            public void refreshClick() {
                                initData();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each status flag shows its view only for the exact string "1"; any other value hides it.
     */
    private void setOtherData(MyFansBean.DataBean dataBean) {
        if (dataBean.getNoun_explain_status().equals("1")) {
            iv_fans_answer.setVisibility(View.VISIBLE);
        } else {
            iv_fans_answer.setVisibility(View.GONE);
        }
        if (dataBean.getInvite_status().equals("1")) {
            ll_my_fans_invite_friends.setVisibility(View.VISIBLE);
            tv_my_fans_invite_friends_text.setText(dataBean.getInvite_content());
        } else {
            ll_my_fans_invite_friends.setVisibility(View.GONE);
        }
        // Each page's arguments are replaced by a new bundle holding its index and the three
        // server-supplied names. The empty names from initView are no longer used.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            for (MyFansDataAnalysisFragment dataAnalysisFragment : mFragmentList) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", mFragmentList.indexOf(dataAnalysisFragment) + 1);
                bundle.putString("exclusive_name", dataBean.getExclusive_name());
                bundle.putString("ordinary_name", dataBean.getOrdinary_name());
                bundle.putString("potential_name", dataBean.getPotential_name());
                dataAnalysisFragment.setArguments(bundle);
            }
        }
    }


    /**
     * Falls back to the default user logo when the avatar is empty; otherwise the avatar is loaded
     * as a circle image.
     */
    private void setInviterInfo(MyFansBean.DataBean.ParentBean parentBean) {
        if (TextUtils.isEmpty(parentBean.getAvatar())) {
            Drawable drawable = DefaultConfigUtil.getDefaultConfigUtil().getDefUserLogo(mContext);
            my_inviter_icon.setImageDrawable(drawable);
        } else {
            ImageLoaderManager.getInstance().displayImageForCircle(my_inviter_icon, parentBean.getAvatar());
        }
        my_inviter_name.setText(parentBean.getNickname());
        my_inviter_phone.setText(parentBean.getMobile());

        inviterWechat = parentBean.getWechat();
        // An empty WeChat id turns the copy button grey, white-texted and unclickable; a present
        // id makes it red-bordered and clickable again, so repeat fetches restore either state.
        if (TextUtils.isEmpty(inviterWechat)) {
            tv_copy_wechat_num.setText(R.string.mine_no_fill_in_wechat);
            tv_copy_wechat_num.setTextColor(Color.parseColor("#ffffff"));
            tv_copy_wechat_num.setBackgroundResource(R.drawable.circle_d8d8d8_shape);
            tv_copy_wechat_num.setClickable(false);
        } else {
            tv_copy_wechat_num.setText(getString(R.string.mine_copy_wechat_num));
            tv_copy_wechat_num.setTextColor(Color.parseColor("#FF2525"));
            tv_copy_wechat_num.setBackgroundResource(R.drawable.border_color_red);
            tv_copy_wechat_num.setClickable(true);
        }

        inviteCode = parentBean.getCode();
        // The invite code label always keeps the same prefix, followed by a placeholder when the
        // code is empty.
        if (TextUtils.isEmpty(inviteCode)) {
            tv_invite_code.setText("邀请码：暂无");
        } else {
            tv_invite_code.setText("邀请码：" + inviteCode);
        }
    }

    /**
     * Caches each category name for the click handlers and shows the name beside its count.
     */
    private void setFansInfo(MyFansBean.DataBean dataBean) {
        all_fans_name = dataBean.getAll_name();
        tv_all_fans.setText(all_fans_name);
        // Concatenating with an empty string makes the count text; if the getter returns an int,
        // passing it directly would pick TextView.setText(int), which looks up a string resource.
        my_fans_all_fans_num.setText("" + dataBean.getAll_num());

        //专属
        exclusive_name = dataBean.getExclusive_name();
        tv_exclusive_fans_text.setText(exclusive_name);
        tv_exclusive_fans.setText("" + dataBean.getExclusive_num());

        //普通
        ordinary_name = dataBean.getOrdinary_name();
        tv_ordinary_fans_text.setText(ordinary_name);
        tv_ordinary_fans.setText("" + dataBean.getOrdinary_num());

        //潜在
        potential_name = dataBean.getPotential_name();
        tv_potential_fans_text.setText(potential_name);
        tv_potential_fans.setText("" + dataBean.getPotential_num());
    }


    /**
     * One handler serves every listed view. The four list branches build the same map, differing
     * only in type: 0 for the detail and total views, 1 exclusive, 2 ordinary, 3 potential.
     */
    @OnClick({R2.id.my_fans_immediately_setting, R2.id.iv_fans_answer, R2.id.my_fans_detail,
            R2.id.ll_exclusive_fans, R2.id.ll_ordinary_fans, R2.id.ll_potential_fans,
            R2.id.my_fans_invite_friends, R2.id.ll_copy_invite_code, R2.id.tv_copy_wechat_num, R2.id.tv_all_fans,
            R2.id.my_fans_all_fans_num})
    public void myFansOnClick(View view) {
        // The annotation needs the constant R2 ids, while these runtime checks use R ids, which
        // hold the same values at runtime.
        if (view.getId() == R.id.my_fans_immediately_setting) {
            // The map is serialized with Gson and passed as the route payload, with an empty
            // nameValue, the cached rule and style 2.
            Map<String, Object> map = new HashMap<>();
            map.put("nameValue", "");
            map.put("rouleValue", wechat_rule);
            map.put("style", 2);
            String bundle = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/center/setts/changeinfo", true, bundle, "微信号");
        } else if (view.getId() == R.id.iv_fans_answer) {
            // Without a response the tap is ignored. Without an explanation object an empty JSON
            // map is sent and the title is empty.
            if (fansBean != null) {
                MyFansBean.DataBean.NounExplainBean nounExplain = fansBean.getData().getNoun_explain();
                Map<String, Object> map = new HashMap<>();
                if (nounExplain != null) {
                    map.put("title", nounExplain.getTitle());
                    map.put("content", nounExplain.getContent());
                }
                String json = new Gson().toJson(map);
                RouterManger.startActivity(mContext, "/fans/noun_explanation", false, json,
                        nounExplain != null ? nounExplain.getTitle() : "");
            }

        } else if (view.getId() == R.id.my_fans_detail) {
            // Type 0 lists all fans. Before any successful fetch all four cached names are null,
            // so each entry takes its string resource.
            Map<String, Object> map = new HashMap<>();
            map.put("type", 0);
            if (TextUtils.isEmpty(all_fans_name)) {
                map.put("all_fans_name", getString(R.string.mine_all_fans));
            } else {
                map.put("all_fans_name", all_fans_name);
            }
            if (TextUtils.isEmpty(exclusive_name)) {
                map.put("exclusive_name", getString(R.string.mine_exclusive_fans));
            } else {
                map.put("exclusive_name", exclusive_name);
            }
            if (TextUtils.isEmpty(ordinary_name)) {
                map.put("ordinary_name", getString(R.string.mine_ordinary_fans));
            } else {
                map.put("ordinary_name", ordinary_name);
            }
            if (TextUtils.isEmpty(potential_name)) {
                map.put("potential_name", getString(R.string.mine_potential_fans));
            } else {
                map.put("potential_name", potential_name);
            }
            String json = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/fans/my_fans_list", true, json, getString(R.string.mine_team_members));
        } else if (view.getId() == R.id.ll_exclusive_fans) {
            Map<String, Object> map = new HashMap<>();
            // Type 1 opens the list on the exclusive category, with the same name fallbacks as
            // above.
            map.put("type", 1);
            if (TextUtils.isEmpty(all_fans_name)) {
                map.put("all_fans_name", getString(R.string.mine_all_fans));
            } else {
                map.put("all_fans_name", all_fans_name);
            }
            if (TextUtils.isEmpty(exclusive_name)) {
                map.put("exclusive_name", getString(R.string.mine_exclusive_fans));
            } else {
                map.put("exclusive_name", exclusive_name);
            }
            if (TextUtils.isEmpty(ordinary_name)) {
                map.put("ordinary_name", getString(R.string.mine_ordinary_fans));
            } else {
                map.put("ordinary_name", ordinary_name);
            }
            if (TextUtils.isEmpty(potential_name)) {
                map.put("potential_name", getString(R.string.mine_potential_fans));
            } else {
                map.put("potential_name", potential_name);
            }
            String json = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/fans/my_fans_list", true, json, getString(R.string.mine_team_members));
        } else if (view.getId() == R.id.ll_ordinary_fans) {
            Map<String, Object> map = new HashMap<>();
            // Type 2 opens the list on the ordinary category, with the same name fallbacks.
            map.put("type", 2);
            if (TextUtils.isEmpty(all_fans_name)) {
                map.put("all_fans_name", getString(R.string.mine_all_fans));
            } else {
                map.put("all_fans_name", all_fans_name);
            }
            if (TextUtils.isEmpty(exclusive_name)) {
                map.put("exclusive_name", getString(R.string.mine_exclusive_fans));
            } else {
                map.put("exclusive_name", exclusive_name);
            }
            if (TextUtils.isEmpty(ordinary_name)) {
                map.put("ordinary_name", getString(R.string.mine_ordinary_fans));
            } else {
                map.put("ordinary_name", ordinary_name);
            }
            if (TextUtils.isEmpty(potential_name)) {
                map.put("potential_name", getString(R.string.mine_potential_fans));
            } else {
                map.put("potential_name", potential_name);
            }
            String json = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/fans/my_fans_list", true, json, getString(R.string.mine_team_members));
        } else if (view.getId() == R.id.ll_potential_fans) {
            Map<String, Object> map = new HashMap<>();
            // Type 3 opens the list on the potential category, with the same name fallbacks.
            map.put("type", 3);
            if (TextUtils.isEmpty(all_fans_name)) {
                map.put("all_fans_name", getString(R.string.mine_all_fans));
            } else {
                map.put("all_fans_name", all_fans_name);
            }
            if (TextUtils.isEmpty(exclusive_name)) {
                map.put("exclusive_name", getString(R.string.mine_exclusive_fans));
            } else {
                map.put("exclusive_name", exclusive_name);
            }
            if (TextUtils.isEmpty(ordinary_name)) {
                map.put("ordinary_name", getString(R.string.mine_ordinary_fans));
            } else {
                map.put("ordinary_name", ordinary_name);
            }
            if (TextUtils.isEmpty(potential_name)) {
                map.put("potential_name", getString(R.string.mine_potential_fans));
            } else {
                map.put("potential_name", potential_name);
            }
            String json = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/fans/my_fans_list", true, json, getString(R.string.mine_team_members));
        } else if (view.getId() == R.id.my_fans_invite_friends) {
            // Opens the invitation page with an empty payload.
            RouterManger.startActivity(mContext, "/center/invitation", true, "", "邀请好友");
        } else if (view.getId() == R.id.ll_copy_invite_code) {
            // Copies the code last set by setInviterInfo, which is null if no inviter fields have
            // been shown yet.
            AppUtils.copy(getActivity(), inviteCode);
        } else if (view.getId() == R.id.tv_copy_wechat_num) {
            // Copies the inviter's WeChat id; the view is set unclickable when that id is empty.
            AppUtils.copy(getActivity(), inviterWechat);
        } else if (view.getId() == R.id.tv_all_fans || view.getId() == R.id.my_fans_all_fans_num) {
            // The total label and the total count both open the full list with type 0, the same
            // payload as the detail button.
            Map<String, Object> map = new HashMap<>();
            map.put("type", 0);
            if (TextUtils.isEmpty(all_fans_name)) {
                map.put("all_fans_name", getString(R.string.mine_all_fans));
            } else {
                map.put("all_fans_name", all_fans_name);
            }
            if (TextUtils.isEmpty(exclusive_name)) {
                map.put("exclusive_name", getString(R.string.mine_exclusive_fans));
            } else {
                map.put("exclusive_name", exclusive_name);
            }
            if (TextUtils.isEmpty(ordinary_name)) {
                map.put("ordinary_name", getString(R.string.mine_ordinary_fans));
            } else {
                map.put("ordinary_name", ordinary_name);
            }
            if (TextUtils.isEmpty(potential_name)) {
                map.put("potential_name", getString(R.string.mine_potential_fans));
            } else {
                map.put("potential_name", potential_name);
            }
            String json = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/fans/my_fans_list", true, json, getString(R.string.mine_team_members));
        }
    }


}
