/*
 * Robolectric tests that launch RouterActivity as the launcher would and check how the home
 * template is laid out: rolling and fixed title parts, the tab menu, each tab's list, and the page
 * background. They also check how the page reacts to EventBus messages 5100 (banner background),
 * 3009 (banner scroll) and 5102 (home tap). Net.start runs before each test. Net.await waits for a
 * condition, because views fill in only after the server replies. tearDown destroys the activity
 * after each test.
 */
package com.callario.lib_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callario.lib_component.bean.CallBackBean;
import com.callario.lib_component.bean.base.TemplateObject;
import com.callario.lib_component.model.ComponentService;
import com.callario.lib_component.view.HeadView2View;
import com.callario.lib_component.view.TableLayoutView;
import com.callario.lib_component.view.base.BaseVewLinearlayout;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.MmkvUtils;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.yqjx.RouterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import testutil.Net;

/** J1 home page and J2 home events, opened from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Null when a test never builds an activity, which is why tearDown checks it.
     */
    private ActivityController<RouterActivity> controller;
    private RouterActivity activity;
    /**
     * Stays null unless a subscriber throws while this test is registered.
     */
    private SubscriberExceptionEvent thrown;

    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber throws, instead of letting the
     * exception reach the poster.
     */
    @Subscribe
    public void onThrown(SubscriberExceptionEvent event) {
        thrown = event;
    }

    @Before
    public void setUp() {
        Net.start();
    }

    @After
    public void tearDown() {
        // destroyed so the page leaves EventBus and later posts reach only the next test's page
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * setup() takes the activity through create, start and resume; the wait then holds until the
     * rolling part has at least one child, which means the template has been laid out.
     */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class);
        controller = Robolectric.buildActivity(RouterActivity.class, intent).setup();
        activity = controller.get();
        // roll() is checked for null because the view holding roll_layout_root may not be attached
        // yet.
        Net.await(() -> roll() != null && roll().getChildCount() > 0);
    }

    /** Template id -> HOME_PAGE_CONFIG, fetched as the app does. */
    private void cache(String id) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must store the result.
        TemplateObject[] t = new TemplateObject[1];
        ComponentService.getInstance(RuntimeEnvironment.getApplication()).getTemplateInfo(id, "", new OnLoadListener<CallBackBean>() {
            @Override
            public void success(CallBackBean r) { t[0] = r.getData(); }

            @Override
            public void fail(Object e) { }
        });
        // fail stores nothing, so only a successful reply ends this wait.
        Net.await(() -> t[0] != null);
        // Saved under the key the page reads at start, so a following open() begins from this
        // template.
        MmkvUtils.getInstance().encode("HOME_PAGE_CONFIG", t[0]);
    }

    private ViewGroup roll() { return activity.findViewById(R.id.roll_layout_root); }
    private ViewGroup fixed() { return activity.findViewById(R.id.fixed_layout_root); }
    private ViewPager2 pager() { return activity.findViewById(R.id.viewpager); }
    private AppBarLayout bar() { return activity.findViewById(R.id.titleBarLayout); }
    /**
     * Assumes the menu is the second fixed child; the cast fails for a template without a menu
     * there.
     */
    private TableLayoutView menu() { return (TableLayoutView) fixed().getChildAt(1); }

    /**
     * The view's first child must be a TextView.
     */
    private static String text(View v) { return ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString(); }
    /**
     * Gives 0 when there is no background; any background that is set must be a ColorDrawable.
     */
    private static int color(View v) { return v.getBackground() == null ? 0 : ((ColorDrawable) v.getBackground()).getColor(); }

    /** The shown list of tab page i, once it holds n views. */
    private RecyclerView pageList(int i, int n) {
        // Waits in two steps: first for the tab's fragment to have a view, then for its list to
        // hold exactly n children.
        Net.await(() -> menu().getChildFragmentAt(i).getView() != null);
        RecyclerView list = menu().getChildFragmentAt(i).getView().findViewById(R.id.home_page_recycler);
        Net.await(() -> list.getChildCount() == n);
        return list;
    }

    private static void post(int code, Object data) {
        // The code selects which handler reacts; data is that handler's payload.
        EventBusUtils.post(new EventMessage<>(code, data));
    }

    /**
     * color is either an int color or a string image address; the two banner tests use one of
     * each.
     */
    private static HashMap<String, Object> banner(Object color) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("color", color);
        map.put("marginTop", 20);
        map.put("bannerHeight", 400);
        return map;
    }

    @Test
    public void homeComesFromServerIsCachedAndLaidOut() {
        open();
        // The server's template has five elements, and open() left it cached under
        // HOME_PAGE_CONFIG.
        assertEquals(5, MmkvUtils.getInstance().decodeObject("HOME_PAGE_CONFIG", TemplateObject.class).getElements().size());
        assertEquals("优选商城", text(roll().getChildAt(0)));     // title 1, slide_absorb "1": rolls
        assertTrue(fixed().getChildAt(0) instanceof HeadView2View); // title 2, slide_absorb 1: fixed
        assertEquals(2, menu().getTabLayoutView().getChildCount());
        // after the menu: a title 1 and a kind this app does not know, which gives no view
        assertEquals("今日推荐", text(pageList(0, 1).getChildAt(0)));
        // The first child of the content frame is the page's root; the test checks its background
        // colour and the one child under the "activity_bg_image" tag.
        ViewGroup host = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.parseColor("#FFF3E0"), color(host));
        assertEquals(1, ((ViewGroup) host.findViewWithTag("activity_bg_image")).getChildCount());
    }

    @Test
    public void cachedTemplateWinsAndWithoutMenuGetsOneDefaultPage() {
        cache("2");
        open();
        assertEquals("品牌馆", text(roll().getChildAt(0)));    // "1.0" rolls as "1" does
        // Template 2 has no menu element, so the pager gets a single default page.
        assertEquals(1, pager().getAdapter().getItemCount());
        for (int i = 0; i < fixed().getChildCount(); i++) assertFalse(fixed().getChildAt(i) instanceof TableLayoutView);
    }

    @Test
    public void otherCategoryShowsTheTemplateItNames() {
        open();
        // false switches the page at once, with no smooth-scroll animation to wait for.
        pager().setCurrentItem(1, false);
        assertEquals("数码热卖", text(pageList(1, 1).getChildAt(0)));
    }

    @Test
    public void bannerColourPaintsTitlesAndImageClearsThem() {
        open();
        ViewGroup[] parts = {roll(), fixed(), activity.findViewById(R.id.float_layout)};
        // The assertions run right after post, so the handler must run on the posting thread.
        post(5100, banner(Color.RED));
        // Every BaseVewLinearlayout in the rolling, fixed and floating parts takes the banner's
        // colour.
        for (ViewGroup part : parts) for (int i = 0; i < part.getChildCount(); i++) {
            if (part.getChildAt(i) instanceof BaseVewLinearlayout) assertEquals(Color.RED, color(part.getChildAt(i)));
        }
        View block = activity.findViewById(R.id.banner_3d_color_bg);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(Color.RED, color(block));

        // A string value counts as an image: the title backgrounds turn transparent and the image
        // block is shown.
        post(5100, banner("http://127.0.0.1:8089/img/banner.png"));
        for (ViewGroup part : parts) for (int i = 0; i < part.getChildCount(); i++) {
            if (part.getChildAt(i) instanceof BaseVewLinearlayout) assertEquals(Color.TRANSPARENT, color(part.getChildAt(i)));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_3d_bg).getVisibility());
    }

    @Test
    public void bannerScrollHidesColourBlockUntilBackAtZero() {
        open();
        post(5100, banner(Color.BLUE));
        View block = activity.findViewById(R.id.banner_3d_color_bg);
        // Offset 30 hides the colour block; only offset 0 shows it again.
        post(3009, 30);
        assertEquals(View.GONE, block.getVisibility());
        post(3009, 0);
        assertEquals(View.VISIBLE, block.getVisibility());
    }

    @Test
    public void homeTapGoesToFirstTabThenResetsAppBar() {
        open();
        pageList(0, 1);
        pager().setCurrentItem(1, false);
        bar().setExpanded(false, false);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar().getLayoutParams()).getBehavior();
        // Collapsing takes effect only after layout, so the test waits until the offset is
        // negative.
        Net.await(() -> behavior.getTopAndBottomOffset() < 0);

        // The first home tap, made while tab 1 is shown, only goes back to tab 0.
        post(5102, null);
        assertEquals(0, menu().getTabLayoutView().getCurrentTab());
        assertEquals(0, pager().getCurrentItem());
        assertTrue(behavior.getTopAndBottomOffset() < 0);   // first tap: only back to tab 0

        // The second tap, now on tab 0, expands the app bar again, bringing the offset back to 0.
        post(5102, null);
        assertEquals(0, behavior.getTopAndBottomOffset());
    }

    @Test
    public void homeTapWithNoElementsThrowsNothing() {
        // An empty elements list gives a page with no menu and no tabs for the tap to act on.
        MmkvUtils.getInstance().encode("HOME_PAGE_CONFIG", new Gson().fromJson("{elements:[]}", TemplateObject.class));
        // Builds the activity directly instead of calling open(), whose wait for rolling children
        // would never end with no elements.
        controller = Robolectric.buildActivity(RouterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)).setup();
        // Registered just around the post, and unregistered in finally, so this test only sees
        // exceptions from its own tap.
        EventBus.getDefault().register(this);
        try {
            post(5102, null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // null means no subscriber threw while handling 5102.
        assertEquals(null, thrown);
    }

    @Test
    public void collapsedAppBarShowsStatusBarPlaceholder() {
        cache("2");   // no fixed title: the placeholder is added
        open();
        // The placeholder is found by the tag "add_title_bar" among the fixed views.
        View placeholder = fixed().findViewWithTag("add_title_bar");
        assertNotNull(placeholder);
        // Waits until the app bar can scroll; while it is expanded, the placeholder stays hidden.
        Net.await(() -> bar().getTotalScrollRange() > 0);
        assertEquals(View.GONE, placeholder.getVisibility());
        bar().setExpanded(false, false);
        Net.await(() -> placeholder.getVisibility() == View.VISIBLE);
    }
}
