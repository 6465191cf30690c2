/*
 * Encodes text into a QR code bitmap with ZXing and can stamp a logo in its center.
 * createQRCodeBitmap asks for a matrix at the requested size with the highest error correction and
 * no margin, then maps each matrix cell to one of two caller-given colors in an ARGB_8888 bitmap.
 * addLogo copies such a bitmap onto a new canvas and draws a scaled-down logo over its middle.
 * Both methods are static and keep no state.
 */
package com.dorverel.app.lib_base.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/** 二维码生成工具类 */
public class QRCodeUtil {

  /**
   * 生成二维码bitmap
   *
   * @param content 二维码内容
   * @param width 宽
   * @param height 高
   * @param characterSet 编码
   * @param colorDark 深色块的颜色
   * @param colorLight 浅色块的颜色
   * @return 二维码bitmap
   */
  public static Bitmap createQRCodeBitmap(
      String content,
      int width,
      int height,
      String characterSet,
      int colorDark,
      int colorLight) {
    // 字符串内容判空
    if (TextUtils.isEmpty(content)) {
      return null;
    }

    // 宽，高设置
    if (width < 0 || height < 0) {
      return null;
    }

    try {
      // 生成二维码相关配置
      /**
       * 1、字符转码格式设置 2、二维码纠错级别设置 3、二维码边框大小设置
       */
      Hashtable<EncodeHintType, Object> hintTypeStringHashtable = new Hashtable<>();
      if (!TextUtils.isEmpty(characterSet)) {
        hintTypeStringHashtable.put(EncodeHintType.CHARACTER_SET, characterSet);
      }
      // Level H, the highest QR error correction level, lets the code tolerate the most damage,
      // which leaves room for addLogo to cover its center.
      hintTypeStringHashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      // A margin of 0 drops the quiet zone, so the modules reach the bitmap edges.
      hintTypeStringHashtable.put(EncodeHintType.MARGIN, 0);

      /** 生成二维码矩阵信息 */
      BitMatrix encode =
          new QRCodeWriter()
              .encode(content, BarcodeFormat.QR_CODE, width, height, hintTypeStringHashtable);
      /** 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息 */
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          // Pixels are stored row by row at index y * width + x; for example, with width 200 the
          // cell at x 5, y 2 goes to index 405.
          if (encode.get(x, y)) {
            /** 记录黑块信息 */
            pixels[y * width + x] = colorDark;
          } else {
            pixels[y * width + x] = colorLight;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      /** 通过像素数组生成bitmap */
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

      return bitmap;

    } catch (Exception e) {
      // Any failure in encoding or bitmap creation is turned into a null return instead of being
      // thrown to the caller.
      return null;
    }
  }

  /**
   * 二维码中间添加图标
   *
   * @param bm 二维码bitmap
   * @param logo 需要添加到二维码中间的图标bitmap
   * @return 带有图标的二维码bitmap
   */
  public static Bitmap addLogo(Bitmap bm, Bitmap logo) {
    int srcWidth = bm.getWidth();
    int srcHeight = bm.getHeight();
    int logoWidth = logo.getWidth();
    int logoHeight = logo.getHeight();

    Bitmap newBmp = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
    /** 把原始二维码bitmap画到canvas */
    Canvas canvas = new Canvas(newBmp);
    canvas.drawBitmap(bm, 0, 0, null);
    canvas.save();

    /** 按实际要求缩放logo图标 */
    float scaleSize = 1.0f;
    // Halves the logo until both sides fit within the QR size divided by 3.5. For example, a
    // 350-pixel code allows 100, and a 300-pixel logo goes 300, 150, then 75, which gives a
    // divisor of 4.
    while ((logoWidth / scaleSize) > (srcWidth / 3.5) || (logoHeight / scaleSize) > (srcHeight / 3.5)) {
      scaleSize *= 2;
    }
    // Turns the divisor into a scale factor, so the logo is only ever shrunk by a power of two and
    // never enlarged.
    scaleSize = 1.0f / scaleSize;
    /** 把logo图标画到二维码中间 */
    canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
    // The logo is placed centered at its unscaled size, and because the canvas is scaled around
    // its own center the shrunken logo stays centered.
    canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

    // Undoes the scale, pairing with the save taken before it.
    canvas.restore();

    return newBmp;
  }
}
