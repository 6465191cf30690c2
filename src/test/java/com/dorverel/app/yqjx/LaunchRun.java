/*
 * Runs RouterActivity by hand, driven by system properties, and then dumps what is on screen. The
 * properties route, data and title become the intent extras path, data and title, and flag is true
 * only when a title is given. If uid is set, it is saved under UID in SharedPreferences before the
 * launch. After roughly three seconds of looper idling, it prints every visible non-empty text in
 * tree order and saves a PNG of the decor view.
 */
package com.dorverel.app.yqjx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorverel.app.lib_base.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testutil.Net;

/**
 * The start command (README): opens the launcher under Robolectric with -Droute, -Ddata and
 * -Dtitle (and -Duid, the signed-in user), prints the texts on screen and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRun {

    @Test
    public void launch() throws Exception {
        Net.start();
        // Saved before the activity is built, so the value is already stored when the activity
        // starts.
        if (System.getProperty("uid") != null) {
            // signed in as this user (sign-in itself is not part of this build)
            SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "UID", System.getProperty("uid"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class);
        // A property that is not set stores a null extra, which reads back as null.
        intent.putExtra("path", System.getProperty("route"));
        intent.putExtra("data", System.getProperty("data"));
        intent.putExtra("title", System.getProperty("title"));
        intent.putExtra("flag", System.getProperty("title") != null);
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        // A hundred rounds of idling plus a 30 ms sleep, about three seconds, give background
        // replies time to post to the main looper and be drawn.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen texts ==");
        printTexts(root);
        // The bitmap takes the decor view's size after layout; createBitmap throws if the width or
        // height is zero. NATIVE graphics mode is what lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the stream throws if the target folder
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png ==");
    }

    private static void printTexts(View view) {
        // A hidden view ends the recursion, so texts under an INVISIBLE or GONE parent are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
