/*
 * Starts RouterActivity under Robolectric and checks two start paths. With no route, it hosts
 * HomeFragment in the content frame, and the shared DefaultConfigUtil fills with the program name
 * and the integral name from the server. With a path that has no page, it shows an ErrorView
 * tagged "404" whose button finishes the activity.
 */
package com.dorverel.app.yqjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callario.lib_component.activity.index.HomeFragment;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.view.ErrorView;
import com.dorverel.app.lib_common_ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Net;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        Net.start();
    }

    /** J0: the launcher opens the home page and the default config arrives from the server. */
    @Test
    public void launcherOpensHomeAndLoadsDefaultConfig() {
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class).setup().get();
        // R is imported from lib_common_ui, so the content frame id is resolved from that module.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_root_framelayout) instanceof HomeFragment);
        DefaultConfigUtil config = DefaultConfigUtil.getDefaultConfigUtil();
        // The config arrives asynchronously, so the asserts run only after Net.await sees the bean
        // set.
        Net.await(() -> config.getDefaultConfigBean() != null);
        assertEquals("云企精选", config.getProgramName());
        assertEquals("商城币", config.getIntegralBean().getName());
    }

    /** A route this build holds no page for shows the 404 error view, whose button closes it. */
    @Test
    public void unknownRouteShowsNotFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("path", "/order/OrderPayStatusActivity");
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        // The error view is found by its "404" tag under the content root, not by id.
        ErrorView error = activity.findViewById(android.R.id.content).findViewWithTag("404");
        assertNotNull(error);
        // getGoLogin returns the error view's button; on this page, clicking it finishes the
        // activity.
        error.getGoLogin().performClick();
        assertTrue(activity.isFinishing());
    }
}
