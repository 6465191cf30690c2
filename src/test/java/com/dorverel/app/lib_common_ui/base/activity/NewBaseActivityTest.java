/*
 * Tests NewBaseActivity in two modes: a page that inflates its own layout id, and a host that
 * returns 0 as its layout id and shows the fragment from getReplaceFragement instead. Small nested
 * subclasses fill in the abstract hooks, and Probe keeps what NewBaseFragment hands to its hooks
 * so the host test can read it back after setup. Both tests reach the root view through the
 * content frame and check the background, the loading dialog and stacked error views.
 */
package com.dorverel.app.lib_common_ui.base.activity;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.R;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J11: NewBaseActivity with a layout id and as a fragment host. */
@RunWith(RobolectricTestRunner.class)
public class NewBaseActivityTest {
    /**
     * Minimal concrete page: a real layout id and empty hooks, so only the base class behaviour is
     * tested.
     */
    public static class LayoutPage extends NewBaseActivity {
        @Override public int getContentViewId() { return R.layout.center_base_activity_layout; }
        @Override protected void initView() {}
        @Override public void initData() {}
    }

    /**
     * Returning 0 as layout id switches the activity into hosting the fragment from
     * getReplaceFragement.
     */
    public static class HostPage extends LayoutPage {
        @Override public int getContentViewId() { return 0; }
        /**
         * The arguments carry the keys the base classes read: the title ends up in the header bar,
         * and the data JSON is parsed into getParams.
         */
        @Override protected Fragment getReplaceFragement() {
            Probe probe = new Probe();
            Bundle args = new Bundle();
            args.putBoolean("flag", true);
            args.putString("title", "订单");
            args.putString("data", "{\"template_id\":5}");
            probe.setArguments(args);
            return probe;
        }
    }

    public static class Probe extends NewBaseFragment {
        Object templateId;
        View seen;
        int retries;
        @Override protected int getContentViewId() { return android.R.layout.simple_list_item_1; }
        @Override protected void initView(View view) {
            // Keeps the view only if it is the same object as mView, which proves mView is
            // assigned before initView runs.
            seen = view == mView ? view : null;
            // Reads the parsed data argument while the view is being set up, before initData.
            templateId = getParams().get("template_id");
        }
        @Override protected void initData() {
            setBackGroundColor(Color.BLUE);
            // Two errors with the same code 500 should leave a single error view, which the host
            // test counts.
            for (int i = 0; i < 2; i++) showError(500, () -> retries++);
        }
    }

    /**
     * The first child of the content frame is the root view that background setters act on.
     */
    private ViewGroup root(NewBaseActivity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void layoutPageBackgroundsDialogAndErrors() throws Exception {
        LayoutPage page = Robolectric.buildActivity(LayoutPage.class).setup().get();
        ViewGroup root = root(page);
        page.setBackGroundColor(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) root.getBackground()).getColor());

        page.setBackGrounDrawables("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png");
        // A second call replaces the first set of images: the tagged layer ends with one child,
        // not three.
        page.setBackGrounDrawables("http://127.0.0.1:1/c.png");
        ViewGroup layer = (ViewGroup) root.getChildAt(0);
        assertEquals("activity_bg_image", layer.getTag());
        assertEquals(1, layer.getChildCount());

        page.showDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.dissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        final int[] retries = {0};
        ViewGroup content = page.findViewById(android.R.id.content);
        // Two calls for 500 and one for 404 give three children of the content frame: the page
        // root plus one error view per distinct code, each tagged with its code.
        page.actShowError(500, () -> retries[0]++);
        page.actShowError(500, () -> retries[0]++);
        page.actShowError(404, () -> retries[0]++);
        assertEquals(3, content.getChildCount());
        // Tapping retry runs the callback once and removes only the view for that code, leaving
        // the 404 view in place.
        content.findViewWithTag("500").findViewById(R.id.base_error_button).performClick();
        assertEquals(1, retries[0]);
        assertNull(content.findViewWithTag("500"));
        assertNotNull(content.findViewWithTag("404"));
    }

    @Test
    public void hostsFragmentWithTitleParamsBackgroundAndError() {
        HostPage page = Robolectric.buildActivity(HostPage.class).setup().get();
        Probe probe = (Probe) page.getSupportFragmentManager().findFragmentById(R.id.content_root_framelayout);
        View text = page.findViewById(R.id.content_root_framelayout).findViewById(android.R.id.text1);
        assertSame(text, probe.seen);
        // The JSON number arrives from getParams as a Long, hence 5L.
        assertEquals(5L, probe.templateId);
        // The header bar is the first sibling of the fragment's inflated layout, so the base
        // fragment wraps its layout with a title bar.
        TitleBarView header = (TitleBarView) ((ViewGroup) text.getParent()).getChildAt(0);
        assertEquals("订单", header.getTitleText().getText().toString());
        assertEquals(Color.BLUE, ((ColorDrawable) root(page).getBackground()).getColor());
        ViewGroup view = (ViewGroup) probe.getView();
        assertEquals(2, view.getChildCount()); // the page and one error view over it
        // Retry runs the fragment's callback once and removes the single error view, leaving only
        // the page.
        view.getChildAt(1).findViewById(R.id.base_error_button).performClick();
        assertEquals(1, probe.retries);
        assertEquals(1, view.getChildCount());
    }
}
