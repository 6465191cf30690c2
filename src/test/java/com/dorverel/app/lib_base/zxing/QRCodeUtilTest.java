/*
 * Checks QRCodeUtil through round trips: each test renders content to a bitmap, then decodes that
 * bitmap with ZXing's QRCodeReader to prove it still scans. Native graphics mode makes Robolectric
 * draw real pixels, so pixel colours and decoding reflect the rendered image. The logo test also
 * probes pixels around the centre to confirm where the logo lands and how far it was scaled.
 */
package com.dorverel.app.lib_base.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** J9: QR codes for invitations, with the app's logo in the middle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeUtilTest {
    /**
     * Mixes an ASCII query with non-ASCII characters, so an exact round trip also covers
     * multi-byte text under the UTF-8 character set argument.
     */
    private static final String CONTENT = "https://shop.example.com/invite?code=A8F3K2&name=云企精选";

    @Test
    public void codeHasAskedSizeAndScans() throws Exception {
        Bitmap code = QRCodeUtil.createQRCodeBitmap(CONTENT, 300, 300, "UTF-8", Color.BLACK, Color.WHITE);
        assertEquals(300, code.getWidth());
        assertEquals(300, code.getHeight());
        assertEquals(CONTENT, scan(code));
    }

    @Test
    public void emptyContentOrNegativeSizeGivesNull() {
        assertNull(QRCodeUtil.createQRCodeBitmap("", 300, 300, "UTF-8", Color.BLACK, Color.WHITE));
        // Either invalid input alone is enough, and the method reports it by returning null rather
        // than by throwing.
        assertNull(QRCodeUtil.createQRCodeBitmap(CONTENT, -1, 300, "UTF-8", Color.BLACK, Color.WHITE));
    }

    @Test
    public void logoIsScaledIntoTheMiddle() throws Exception {
        Bitmap code = QRCodeUtil.createQRCodeBitmap(CONTENT, 350, 350, "UTF-8", Color.BLACK, Color.WHITE);
        Bitmap logo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap withLogo = QRCodeUtil.addLogo(code, logo);
        assertEquals(350, withLogo.getWidth());
        // 200 is more than 350 / 3.5 = 100, so the logo is halved to 100 and covers 125..225
        assertEquals(Color.RED, withLogo.getPixel(126, 126));
        // Corner probes just inside the 125..225 square and side probes just outside it on the
        // middle row pin down both the scaled size and the centring.
        assertEquals(Color.RED, withLogo.getPixel(223, 223));
        assertNotEquals(Color.RED, withLogo.getPixel(122, 175));
        assertNotEquals(Color.RED, withLogo.getPixel(228, 175));
        // The code still decodes with its centre covered, which relies on QR error correction
        // absorbing the hidden modules.
        assertEquals(CONTENT, scan(withLogo));
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source, binarizes them and returns the
     * decoded text; a bitmap that cannot be decoded makes the reader throw instead of returning.
     */
    private static String scan(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // the code has no quiet zone (MARGIN 0), so it is read as a pure barcode
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
