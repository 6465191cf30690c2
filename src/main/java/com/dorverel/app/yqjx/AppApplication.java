/*
 * Process start-up: publishes the application globally, reads the WeChat app id, starts MMKV and
 * ARouter, registers four fragment routes by hand, then fires the default config request. The
 * routes must be added after ARouter.init, and RouterActivity later resolves its paths against
 * them. The config reply reaches DefaultConfigUtil asynchronously, so code reading it, such as
 * PaySelectDialog's integral name, sees whatever has arrived.
 */
package com.dorverel.app.yqjx;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callario.lib_component.activity.index.HomeFragment;
import com.dorverel.app.lib_base.global.ApplicationGlobals;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.LogUtils;
import com.dorverel.app.lib_network.HttpClient;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.base.myorder.fragment.AllOrderFragment;
import com.dorverel.lib_mine.myfans.view.MyFansFragment;
import com.dorverel.lib_mine.set.setting.PrivacySettingFragment;
import com.tencent.mmkv.MMKV;

import java.util.Map;

public class AppApplication extends Application {
    /** WeChat app id, from the setting wx_app_id. */
    public static String wxAppId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so later code that reaches the application through ApplicationGlobals, such
        // as FansService, finds it.
        ApplicationGlobals.setApplication(this);
        // Read once here; PaySelectDialog and WXPayEntryActivity both use this static value.
        wxAppId = getString(R.string.wx_app_id);
        MMKV.initialize(this);
        ARouter.init(this);
        // No route processor runs in this build, so the pages' @Route paths are registered here.
        addRoute("/home/index_fragment", HomeFragment.class);
        addRoute("/fans/my_fans_fragment", MyFansFragment.class);
        addRoute("/center/setts/privacy_setting_fragment", PrivacySettingFragment.class);
        addRoute("/mall/all_order_fragment", AllOrderFragment.class);
        // The reply is taken as a String and passed whole to DefaultConfigUtil.init.
        HttpClient.post("api/config/default", null, String.class, new OnLoadListener<String>() {
            @Override
            public void success(String json) {
                DefaultConfigUtil.getDefaultConfigUtil().init(json);
            }

            @Override
            public void fail(Object error) {
                // A failure is only logged and start-up carries on.
                LogUtils.e("default config: " + ((OkHttpException) error).getEmsg());
            }
        });
    }

    private static void addRoute(final String path, final Class<?> page) {
        // The group is the first path segment: "/mall/all_order_fragment" splits into "", "mall",
        // "all_order_fragment", so the group is mall; a path without a leading slash would pick
        // its second segment instead.
        final String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(new IRouteGroup() {
            @Override
            public void loadInto(Map<String, RouteMeta> atlas) {
                // Each call adds its own group holding one route of type FRAGMENT; -1 and
                // Integer.MIN_VALUE fill RouteMeta's priority and extra slots.
                atlas.put(path, RouteMeta.build(RouteType.FRAGMENT, page, path, group, null, -1, Integer.MIN_VALUE));
            }
        });
    }
}
