/*
 * Tests DefaultConfigUtil with the config from stubs/server/data.json, wrapped the way the server
 * wraps it. The checks are: every getter after init, null name, logo and phone after init(null),
 * the bundled versus saved avatar, and a Parcel round trip of the config bean. The util is one
 * shared instance, so @Before loads the full reply again before each test.
 */
package com.dorverel.app.lib_base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import com.dorverel.app.lib_base.R;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** J8: the default config the stand-in server serves, through DefaultConfigUtil. */
@RunWith(RobolectricTestRunner.class)
public class DefaultConfigUtilTest {
    /**
     * The same instance as every other caller's, so state left by one test reaches the next unless
     * init runs again.
     */
    private final DefaultConfigUtil util = DefaultConfigUtil.getDefaultConfigUtil();
    private final Context context = RuntimeEnvironment.getApplication();

    /** The stand-in server's reply to api/config/default: {"code":1,"msg":..,"data":<seed "config">}. */
    public static String serverReply() throws Exception {
        // A relative path, resolved against the JVM's working directory, so the tests must run
        // from the folder that holds stubs.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", "获取配置接口");
        // Only the seed's "config" object becomes data; with code 1 and msg beside it, this builds
        // the reply init parses.
        reply.add("data", JsonParser.parseString(seed).getAsJsonObject().get("config"));
        return reply.toString();
    }

    @Before
    public void init() throws Exception {
        // Runs before each test, so init(null) in one test does not leak into the others.
        util.init(serverReply());
    }

    @Test
    public void initFillsEveryGetter() {
        assertEquals(1, util.getDefaultConfigBean().getCode());
        assertEquals("云企精选", util.getProgramName());
        assertEquals("http://127.0.0.1:8089/images/logo.png", util.getProgramLogo());
        assertEquals("400-800-6688", util.getServiceMobileNo());
        // Reads the name of the first skip_url entry of the screen advert.
        assertEquals("今日精选", util.getScreenAdvDTO().getSkip_url().get(0).getName());
        assertEquals(60, util.getLoadingDTO().getImage_size().getWidth());
        assertEquals("正在刷新...", util.getPullRefreshDTO().getRefresh_text());
        assertEquals("正在加载...", util.getPullUpLoadingDTO().getLoading_text());
        assertEquals("暂无数据", util.getEmptyListDTO().getText());
        assertEquals("页面走丢了", util.getPageNotFoundDTO().getText());
        assertEquals("重新加载", util.getNetworkFailedDTO().getButton().getText());
        assertEquals("刷新试试", util.getServerErrorDTO().getButton().getText());
        assertEquals("您没有访问权限", util.getForbiddenDTO().getText());
        assertEquals("1", util.getNoLoginPromptDTO().getButton().getGo_login());
        assertEquals("商城币", util.getIntegralBean().getName());
        assertEquals("复制", util.getFXJ());
    }

    @Test
    public void noConfigGivesNullNameLogoAndPhone() {
        // With no reply at all, the name, logo and phone getters give null instead of throwing.
        util.init(null);
        assertNull(util.getProgramName());
        assertNull(util.getProgramLogo());
        assertNull(util.getServiceMobileNo());
    }

    @Test
    public void nothingSavedGivesBundledAvatarAndNoSplash() {
        Drawable avatar = util.getDefUserLogo(context);
        // With nothing saved, the avatar is built from the bundled resource; Robolectric's shadow
        // tells which resource id it came from.
        assertEquals(R.drawable.ic_local_user_arraver, shadowOf(avatar).getCreatedFromResId());
        // No splash image has been saved, so there is none.
        assertNull(util.getSplashIma(context));
    }

    @Test
    public void savedAvatarIsUsed() throws Exception {
        // "USER_AVATAR" names the key under which the saved image's path is kept
        File file = new File(context.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 30 by 20 PNG into the app's files folder.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SharedPreferencesUtils.put(context, "USER_AVATAR", "http://img.example.com/u/7.png");
        SharedPreferencesUtils.put(context, "http://img.example.com/u/7.png", file.getPath());
        Drawable avatar = util.getDefUserLogo(context);
        // The size matches the bitmap written above, which shows the avatar was decoded from the
        // saved file.
        assertEquals(30, avatar.getIntrinsicWidth());
        assertEquals(20, avatar.getIntrinsicHeight());
    }

    @Test
    public void parcelRoundTripKeepsValues() {
        DefaultConfigBean bean = util.getDefaultConfigBean();
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start; reading without this would begin after the data just written.
        parcel.setDataPosition(0);
        DefaultConfigBean copy = DefaultConfigBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Comparing Gson's JSON of both beans checks every serialized field at once.
        assertEquals(new Gson().toJson(bean), new Gson().toJson(copy));
        // The link of a search style is a map; the name read from it must survive the round trip.
        assertEquals("今日精选", copy.getData().getSearch_style().get(0).getLink().get("name"));
    }
}
