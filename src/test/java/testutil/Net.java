package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.server.ShopServer;

/** Starts the stand-in server for a test and waits for the app's replies on the main looper. */
public final class Net {
    private Net() {
    }

    public static void start() {
        ShopServer.start(8089);
    }

    /** Runs the main looper until cond holds; fails after about ten seconds. */
    public static void await(BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }
}
