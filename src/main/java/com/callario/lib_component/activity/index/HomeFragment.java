/*
 * Builds the home screen from a page template, taking the one cached under "HOME_PAGE_CONFIG" or
 * else fetching it from ComponentService and caching it. initView binds the views and the app bar
 * offset listener, then initData hands the template to createView. createView splits the
 * configured elements into a scrolling header (roll_layout_root), a pinned header
 * (fixed_layout_root), a floating layer (float_layout) and a tab view bound to the ViewPager2. The
 * elements below the category menu or title bar go into the static HOME_CHILD_DATA list. Event-bus
 * messages set the background behind a 3D banner (5100), handle a tap on the home tab (5102) and
 * react to banner scrolling (3009).
 */
package com.callario.lib_component.activity.index;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.ColorUtil;
import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.app.lib_base.util.MmkvUtils;
import com.dorverel.app.lib_base.util.ScreenTools;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.lib_network.OnLoadListener;
import com.google.android.material.appbar.AppBarLayout;
import com.callario.lib_component.CreateViewFactory;
import com.callario.lib_component.R;
import com.callario.lib_component.ViewType;
import com.callario.lib_component.bean.CallBackBean;
import com.callario.lib_component.bean.base.BaseGroupObject;
import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.bean.base.TemplateObject;
import com.callario.lib_component.bean.template.HeadView1Bean;
import com.callario.lib_component.bean.template.HeadView2Bean;
import com.callario.lib_component.bean.template.TableLayoutBean;
import com.callario.lib_component.model.ComponentService;
import com.callario.lib_component.view.TableLayoutView;
import com.callario.lib_component.view.base.BaseVewLinearlayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/home/index_fragment")
public class HomeFragment extends NewBaseFragment {
    /**
     * Static, so it holds the views of the most recently created instance until its view is
     * destroyed.
     */
    public static FrameLayout ROOT_LAYOUT;
    /**
     * Filled from the route's "template_id" param in initView; String.valueOf turns a missing key
     * into the text "null".
     */
    private String template_id = "";
    /**
     * Static, so it outlives any one fragment; initData clears it before createView refills it
     * with the elements that follow the category menu or the title bar.
     */
    public static ArrayList<BaseGroupObject> HOME_CHILD_DATA = new ArrayList<>();
    /**
     * Replaced with the template's global block on every createView call.
     */
    public static TemplateObject.PageGlobalBean PAGEGLOBALBEAN;
    private boolean isHasTabLayout = false;  //是否有滚动tag
    private int onTabTopViewPostion = 0;  //标题栏所在位置
    LinearLayout roll_layout_root;
    LinearLayout fixed_layout_root;
    LinearLayout float_layout;
    ViewPager2 viewpager;
    AppBarLayout titleBarLayout;
    private TableLayoutView tableLayoutView;
    /**
     * Set when any title element (HeadView1Bean or HeadView2Bean) is created.
     */
    private boolean isHasTitlebar = false;
    /**
     * When still false after createView, a hidden status-bar placeholder is put on top of the
     * pinned header.
     */
    private boolean isHasFixedTitleBar = false;//是否是固定标题栏


    private ImageView banner_3d_bg;  //3D banner 的背景
    private ImageView banner_3d_color_bg;  //3D banner 的背景色
    /**
     * Becomes true once a color arrives through event 5100 and is never reset, so from then on
     * event 3009 controls the color layer's visibility.
     */
    private boolean showBgColor = false;// 是否显示banner的背景色

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.homefragment_layout;
    }

    @Override
    public void initView(View parentView) {
        // Routes opened without params leave template_id as the empty string.
        HashMap params = getParams();
        if (params != null) {
            template_id = String.valueOf(params.get("template_id"));
        }
        ROOT_LAYOUT = mView.findViewById(R.id.root_layout);
        titleBarLayout = mView.findViewById(R.id.titleBarLayout);
        roll_layout_root = mView.findViewById(R.id.roll_layout_root);
        fixed_layout_root = mView.findViewById(R.id.fixed_layout_root);
        viewpager = mView.findViewById(R.id.viewpager);
        float_layout = mView.findViewById(R.id.float_layout);
        banner_3d_bg = mView.findViewById(R.id.banner_3d_bg);
        banner_3d_color_bg = mView.findViewById(R.id.banner_3d_color_bg);
        // Collapsing the app bar grows a status-bar-sized placeholder at the top of the pinned
        // header, so pinned content slides under the status bar gradually rather than jumping.
        titleBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //伪标题
                LinearLayout add_title_bar = fixed_layout_root.findViewWithTag("add_title_bar");
                int offset = Math.abs(verticalOffset); //计算距离
                // Example: total range 300, offset 260 gives 40 left; with a 60 px status bar, 40
                // <= 60, so the placeholder is shown 20 px tall and reaches 60 at full collapse.
                int totalScrollRange = appBarLayout.getTotalScrollRange() - offset;//剩余可滚动距离
                int statusBarHeight = ScreenTools.instance(getContext()).getStatusBarHeight();
                if (totalScrollRange <= statusBarHeight) {
                    if (add_title_bar != null) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) add_title_bar.getLayoutParams();
                        layoutParams.height = statusBarHeight - totalScrollRange;
                        add_title_bar.setLayoutParams(layoutParams);
                        add_title_bar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (add_title_bar != null) {
                        add_title_bar.setVisibility(View.GONE);
                    }
                }
                // Hands the raw vertical offset to the hosting activity so it can react to
                // scrolling as well.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).onScrolled(null, 0, verticalOffset);
                }

            }
        });

    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onReceiveEvent(EventMessage event) {
        if (event.getCode() == 5100) {
            try {
                // A non-map payload throws ClassCastException, which the empty catch swallows,
                // leaving the background unchanged.
                HashMap<String, Object> hashMap = (HashMap<String, Object>) event.getData();
                setTopViewbg(hashMap);
            } catch (Exception e) {
            }
        } else if (event.getCode() == 5102) { //点击首页
            // A tap on the home tab first returns to tab 0. Only when already there does it scroll
            // the first page to the top and reset the app bar. Before the tabs are built
            // (config still loading, or no elements) only the app bar is reset.
            if (tableLayoutView != null && tableLayoutView.getTabLayoutView() != null && tableLayoutView.getTabLayoutView().getCurrentTab() != 0) {
                tableLayoutView.getTabLayoutView().setCurrentTab(0);
            } else {
                if (tableLayoutView != null && tableLayoutView.getTabLayoutView() != null) {
                    ((NewBasePageFragment) tableLayoutView.getChildFragmentAt(0)).scroLlToTop();
                }
                // Moves the app bar through its CoordinatorLayout behavior by minus
                // roll_layout_root's y position; other behavior types are left alone.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) titleBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) behavior;
                    behavior1.setTopAndBottomOffset((int) -roll_layout_root.getY());
                }
            }
        } else if (event.getCode() == 3009) {  //3D banner  滑动回调
            // The payload is unboxed straight to int; a non-Integer payload throws here with no
            // catch.
            int offset = (int) event.getData();
            // The color layer is only toggled after setTopViewbg has shown it at least once.
            if (banner_3d_color_bg != null && showBgColor) {
                if (offset > 0) {
                    banner_3d_color_bg.setVisibility(View.GONE);  //如果有滑动隐藏3D banner的背景色
                } else {
                    banner_3d_color_bg.setVisibility(View.VISIBLE);  //如果没有有滑动显示3D banner的背景色
                }
            }
        }
    }

    @Override
    public void reFresh() {

    }

    @Override
    public void initData() {
        // Emptied first because the static list keeps the previous instance's elements.
        HOME_CHILD_DATA.clear();
        // A cached template always wins, so once a fetch succeeds this method uses that copy and
        // does not fetch again.
        TemplateObject decode = MmkvUtils.getInstance().decodeObject("HOME_PAGE_CONFIG", TemplateObject.class);
        if (decode != null) {
            createView(decode);
        } else {
            // On failure or an empty result nothing is built and the page stays blank.
            ComponentService.getInstance(getContext()).getTemplateInfo("1", "", new OnLoadListener<CallBackBean>() {
                @Override
                public void success(CallBackBean result) {
                    if (result != null && result.getData() != null) {
                        MmkvUtils.getInstance().encode("HOME_PAGE_CONFIG", result.getData());
                        createView(result.getData());
                    }
                }

                @Override
                public void fail(Object msg) {

                }
            });
        }
    }

    /**
     * Each element is turned into a view by CreateViewFactory, and its bean type picks the
     * container: HeadView1Bean scrolls or pins, HeadView2Bean pins or floats, and TableLayoutBean
     * pins and becomes the pager's tab view. The collected views are added to their containers
     * only after the loop.
     */
    private void createView(TemplateObject result) {
        //创建滚动标题
        ArrayList<View> CHILD_ROOL_VIEW = new ArrayList<>(); //滚动视图组
        ArrayList<View> CHILD_FIXED_VIEW = new ArrayList<>(); //固定标题组
        ArrayList<BaseGroupObject> elements = result.getElements();   //获取布局配置组件
        PAGEGLOBALBEAN = result.getGlobal();
        //初始化页面背景
        initPagebg(result.getGlobal());
        // Example: five elements with the category menu at index 2 put indices 3 and 4 into
        // HOME_CHILD_DATA; a menu at the last index adds nothing.
        for (int i = 0; i < elements.size(); i++) {
            if (ViewType.CATEGORYMENU.getValue().equals(elements.get(i).getKey())) {
                isHasTabLayout = true;
                if (i != elements.size() - 1) {
                    HOME_CHILD_DATA.addAll(elements.subList(i + 1, elements.size()));
                }
            }
            // Copy of the loop index so the anonymous callback can capture it.
            int finalI = i;
            CreateViewFactory.getInstance().getAutoCreateView(getContext(), elements.get(i), new CreateViewFactory.OnCreateViewListener() {
                @Override
                public void createCallback(BaseVewLinearlayout linearlayout, BaseViewObject onlineConfigBeanBase) {
                    if (onlineConfigBeanBase instanceof HeadView1Bean) { //标题1
                        onTabTopViewPostion = finalI;
                        isHasTitlebar = true;
                        // slide_absorb is compared as text, accepting "1" or "1.0"; either makes
                        // the title scroll away, and any other value pins it.
                        if ("1".equals(((HeadView1Bean) onlineConfigBeanBase).getElement_style().getSlide_absorb()) || "1.0".equals(((HeadView1Bean) onlineConfigBeanBase).getElement_style().getSlide_absorb())) {
                            CHILD_ROOL_VIEW.add(linearlayout);
                        } else {
                            isHasFixedTitleBar = true;
                            CHILD_FIXED_VIEW.add(linearlayout);
                        }
                    } else if (onlineConfigBeanBase instanceof HeadView2Bean) { //标题2
                        isHasFixedTitleBar = true;
                        isHasTitlebar = true;
                        onTabTopViewPostion = finalI;
                        // Here slide_absorb is an int: 1 pins the search title, while any other
                        // value moves it into float_layout and adds spacers of 35 dp (scrolling)
                        // and 57 dp (pinned) to keep its room.
                        if (1 == ((HeadView2Bean) onlineConfigBeanBase).getSearch_style().getSlide_absorb()) {
                            CHILD_FIXED_VIEW.add(linearlayout);
                        } else {
                            LinearLayout space2 = new LinearLayout(getContext());
                            space2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).dip2px(35)));
                            CHILD_ROOL_VIEW.add(space2);

                            LinearLayout space = new LinearLayout(getContext());
                            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).dip2px(57)));
                            CHILD_FIXED_VIEW.add(space);
                            float_layout.addView(linearlayout);
                        }
                    } else if (onlineConfigBeanBase instanceof TableLayoutBean) {  //标签布局
                        tableLayoutView = (TableLayoutView) linearlayout;
                        CHILD_FIXED_VIEW.add(linearlayout);
                    }
                }
            });
        }
        // Without a category menu a default tab is built. Example: four elements with the title at
        // index 1 give indices 2 and 3; no title, or a title at the last index, gives all
        // elements; a single element that is the title gives an empty list.
        if (!isHasTabLayout && elements.size() > 0) { //默认放一个标签在底层
            if (onTabTopViewPostion != elements.size() - 1 && isHasTitlebar) {
                HOME_CHILD_DATA.addAll(elements.subList(onTabTopViewPostion + 1, elements.size()));
            } else {
                if (elements.size() == 1 && isHasTitlebar) {
                    HOME_CHILD_DATA.clear();
                } else {
                    HOME_CHILD_DATA.addAll(elements);
                }
            }
            tableLayoutView = new TableLayoutView(getContext());
            tableLayoutView.createOnTab();
        }
        // The placeholder starts GONE at status-bar height, and index 0 puts it above the other
        // pinned views; the app bar listener finds it by its tag and resizes it.
        if (!isHasFixedTitleBar) { //如果没有悬停的标题 默认显示一个导航头部
            LinearLayout adds = new LinearLayout(getContext());
            adds.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).getStatusBarHeight()));
            adds.setVisibility(View.GONE);
            adds.setTag("add_title_bar");
            CHILD_FIXED_VIEW.add(0, adds);
        }
        // Views are added in element order, so the configured order decides the on-screen order.
        for (int i = 0; i < CHILD_ROOL_VIEW.size(); i++) {
            roll_layout_root.addView(CHILD_ROOL_VIEW.get(i));
        }
        for (int i = 0; i < CHILD_FIXED_VIEW.size(); i++) {
            fixed_layout_root.addView(CHILD_FIXED_VIEW.get(i));
        }

        // Stays null when the element list is empty, leaving the pager unbound.
        if (tableLayoutView != null) {
            tableLayoutView.setViewpager(viewpager);
        }
    }

    /**
     * 初始化页面的背景
     *
     * @param pageGlobalBean
     */
    public void initPagebg(TemplateObject.PageGlobalBean pageGlobalBean) {
        // The data must be JSON holding content_style.bg_color and content_style.bg_image; if
        // either is missing a JSONException is thrown and neither images nor color are applied.
        if (pageGlobalBean == null) return;
        try {
            JSONObject jsonObject = new JSONObject(pageGlobalBean.getData());
            JSONObject content_style = jsonObject.getJSONObject("content_style");
            String bg_color = content_style.getString("bg_color");
            JSONObject bg_image = content_style.getJSONObject("bg_image"); //背景图
            // An unreadable image array only skips the images, and the color below is still
            // applied.
            try {
                JSONArray bg_image_arr = bg_image.getJSONArray("bg_image_arr"); //背景图
                String[] drawablesArray = new String[bg_image_arr.length()];
                // Each entry must have the form {bg_image: {url}}; the urls keep the array's
                // order.
                for (int x = 0; x < bg_image_arr.length(); x++) {
                    JSONObject data = (JSONObject) bg_image_arr.get(x);
                    String url = data.getJSONObject("bg_image").getString("url");
                    drawablesArray[x] = url;
                }
                try {
                    setBackGrounDrawables(drawablesArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
            // Skips an empty color and any text that "null" ends with, such as "null" itself.
            if (!TextUtils.isEmpty(bg_color) && !"null".endsWith(bg_color)) {
                setBackGroundColor(ColorUtil.formtColor(bg_color));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更只顶部标题栏或其它栏的背景色
     *
     * @param map
     */
    public void setTopViewbg(HashMap map) {
        // Reads "color", "marginTop" and "bannerHeight" from the map; a missing or non-numeric
        // size throws, the catch swallows it, and nothing changes.
        try {
            Object color = map.get("color");
            int marginTop = Integer.valueOf(String.valueOf(map.get("marginTop")));
            int bannerHeight = Integer.valueOf(String.valueOf(map.get("bannerHeight")));

            /**3D轮播图新加的height*/
            int v = bannerHeight + marginTop; //3D轮播图新加的height
            // An Integer color tints every BaseVewLinearlayout in the three containers. It also
            // sizes the color layer to half of v plus 20 dp plus the app bar's measured height, so
            // 220 + dp2px(20) + title height for v = 440.
            if (color instanceof Integer) { //颜色

                for (int i = 0; i < roll_layout_root.getChildCount(); i++) {
                    if (roll_layout_root.getChildAt(i) instanceof BaseVewLinearlayout) {
                        ((BaseVewLinearlayout) roll_layout_root.getChildAt(i)).setViewBackGroundColor((Integer) color);
                    }
                }
                for (int i = 0; i < fixed_layout_root.getChildCount(); i++) {
                    if (fixed_layout_root.getChildAt(i) instanceof BaseVewLinearlayout) {
                        ((BaseVewLinearlayout) fixed_layout_root.getChildAt(i)).setViewBackGroundColor((Integer) color);
                    }
                }
                for (int i = 0; i < float_layout.getChildCount(); i++) {
                    if (float_layout.getChildAt(i) instanceof BaseVewLinearlayout) {
                        ((BaseVewLinearlayout) float_layout.getChildAt(i)).setViewBackGroundColor((Integer) color);
                    }
                }


                showBgColor = true;
                banner_3d_color_bg.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenTools.getScreenWidth(mContext), v / 2 + DimensionUtil.dp2px(20) + titleBarLayout.getMeasuredHeight());
                banner_3d_color_bg.setLayoutParams(layoutParams);
                banner_3d_color_bg.setBackgroundColor((Integer) color);
            }
            // A String is taken as an image url: the containers' components go transparent so the
            // image shows through, and the image layer spans the full v plus the app bar height.
            if (color instanceof String) { //背景图片
                for (int i = 0; i < roll_layout_root.getChildCount(); i++) {
                    if (roll_layout_root.getChildAt(i) instanceof BaseVewLinearlayout) {
                        ((BaseVewLinearlayout) roll_layout_root.getChildAt(i)).setViewBackGroundColor(Color.parseColor("#00000000"));
                    }
                }
                for (int i = 0; i < fixed_layout_root.getChildCount(); i++) {
                    if (fixed_layout_root.getChildAt(i) instanceof BaseVewLinearlayout) {
                        ((BaseVewLinearlayout) fixed_layout_root.getChildAt(i)).setViewBackGroundColor(Color.parseColor("#00000000"));
                    }
                }
                for (int i = 0; i < float_layout.getChildCount(); i++) {
                    if (float_layout.getChildAt(i) instanceof BaseVewLinearlayout) {
                        ((BaseVewLinearlayout) float_layout.getChildAt(i)).setViewBackGroundColor(Color.parseColor("#00000000"));
                    }
                }

                banner_3d_bg.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenTools.getScreenWidth(mContext), v + titleBarLayout.getMeasuredHeight());
                banner_3d_bg.setLayoutParams(layoutParams);
                ImageLoaderManager.getInstance().displayImageViewForUrl(banner_3d_bg, (String) color);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference so it no longer points at this destroyed view.
        ROOT_LAYOUT = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
