/*
 * Converts between Drawable, Bitmap, local image files and HTTP URLs, and scales a bitmap to fit
 * the screen while keeping its aspect ratio. The file, drawable and URL routes first get a Bitmap,
 * then reuse drawable2Bitmap, bitmap2Drawable or bitmap2FitBitmapDrawable. A null from an earlier
 * step is passed on to the next.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MyImage {

  /**
   * Drawable 2 bitmap
   */
  public static Bitmap drawable2Bitmap(Drawable d) {
    Bitmap bitmap = null;
    if (d == null) {
      bitmap = null;
    } else {
      // The cast throws ClassCastException for any Drawable that is not a BitmapDrawable, such as
      // a shape drawable.
      BitmapDrawable bd = (BitmapDrawable) d;
      bitmap = bd.getBitmap();
    }

    return bitmap;
  }

  /**
   * bitmap 2 drawable;
   */
  public static Drawable bitmap2Drawable(Bitmap bm) {
    return new BitmapDrawable(bm);
  }

  /**
   * 本地文件 2 drawable
   */

  public static Drawable file2Drawable(String url) {
    return bitmap2Drawable(file2Bitmap(url));
  }

  /**
   * 本地文件 2 bitmap
   */
  public static Bitmap file2Bitmap(String url) {
    // decodeFile returns null for a missing or undecodable file. The fit methods then throw on
    // src.getWidth(), and file2Drawable wraps the null.
    Bitmap bitmap = BitmapFactory.decodeFile(url);

    return bitmap;
  }

  /**
   * 本地文件 2FitBitmap
   */
  public static Bitmap file2FitBitmap(Context context, String url) {
    Bitmap bitmap = bitmap2FitBitmap(context, file2Bitmap(url));

    return bitmap;
  }

  /**
   * BITMAP 2 FitBitmap
   */
  public static Bitmap bitmap2FitBitmap(Context context, Bitmap src) {

    Bitmap bitmap = bitmap2FitBitmapDrawable(context, src).getBitmap();

    return bitmap;
  }

  /**
   * BITMAP 2 fitBitmapDrawable
   * 屏幕和图片都横着
   * 屏幕竖，图片横，按实际手机长度显示
   * 屏幕和图片都是竖的
   * 屏幕横，图片竖，按实际手机宽度现实图片
   */
  public static BitmapDrawable bitmap2FitBitmapDrawable(Context context, Bitmap src) {

    // A null src throws here.
    float width = src.getWidth();
    float height = src.getHeight();

    int s_width = 0;
    int s_height = 0;

    // The screen's own pixel size, e.g. 1080x1920.
    float showZhenX = MyPhoneInfor.widthPixels(context);
    float showZhenY = MyPhoneInfor.heightPixels(context);

    // With that target, ratio 0.5625: 2000x1000 (ratio 2) becomes 1080x540, and 1000x2000 (ratio
    // 0.5) becomes 960x1920.
    if (width / height >= showZhenX / showZhenY) {
      // 代表这个图，屏幕和图片都横着
      // 屏幕竖，图片横，按实际手机长度显示
      int zoomX = (int) showZhenX;
      // The image is at least as wide, relative to its height, as the screen, so it is fit to the
      // screen width and its height follows the image ratio. The int cast truncates.
      int zoomY = (int) (zoomX * height / width);
      s_width = zoomX;
      s_height = zoomY;

    } else {
      // 代表这个图屏幕和图片都是竖的
      // 屏幕横，图片竖，按实际手机宽度现实图片
      int zoomY = (int) showZhenY;
      // The image is taller than the screen ratio, so it is fit to the screen height and its width
      // follows the image ratio.
      int zoomX = (int) (zoomY * width / height);
      s_width = zoomX;
      s_height = zoomY;
    }

    // 图片拉伸
    float scaleWidth = s_width / width;
    float scaleHeight = s_height / height;

    // The scale factors map the source to exactly s_width by s_height, for example 1080/2000 =
    // 0.54. Since the ratio is kept they are nearly equal, and images smaller than the screen get
    // enlarged.
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);

    // Uses the full source rectangle with the matrix to produce the scaled copy. filter true
    // smooths the resampling.
    Bitmap resizedBitmap = Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);

    return new BitmapDrawable(resizedBitmap);
  }

  /**
   * 本地文件 2 fitBitmapDrawable
   * 屏幕和图片都横着
   * 屏幕竖，图片横，按实际手机长度显示
   * 屏幕和图片都是竖的
   * 屏幕横，图片竖，按实际手机宽度现实图片
   */
  public static BitmapDrawable file2FitBitmapDrawable(Context context, String url) {
    Bitmap bitmap = file2Bitmap(url);
    return bitmap2FitBitmapDrawable(context, bitmap);
  }

  /**
   * drawable 2 fitBitmapDrawable
   * 屏幕和图片都横着
   * 屏幕竖，图片横，按实际手机长度显示
   * 屏幕和图片都是竖的
   * 屏幕横，图片竖，按实际手机宽度现实图片
   */
  public static BitmapDrawable drawable2FitBitmapDrawable(Context context, Drawable drawable) {
    Bitmap bitmap = drawable2Bitmap(drawable);
    return bitmap2FitBitmapDrawable(context, bitmap);
  }

  /**
   * http 2 drawablePng
   */
  public static Drawable http2Drawable(String url) {
    Drawable drawable = null;
    // try-with-resources closes the stream, and a malformed URL or an I/O error leaves the result
    // null. This opens a blocking network connection, so it must not run on the main thread, where
    // Android throws NetworkOnMainThreadException, which these catches do not handle.
    try (InputStream in = new URL(url).openStream()) {
      drawable = Drawable
          .createFromStream(in, "ic_launcher.png");
    } catch (MalformedURLException e) {
    } catch (IOException e) {
    }
    return drawable;
  }

  /**
   * http 2 bitmap
   */
  public static Bitmap http2Bitmap(String url) {
    // A failed download reaches drawable2Bitmap as null, so this also returns null.
    Bitmap bitmap = drawable2Bitmap(http2Drawable(url));

    return bitmap;
  }

}
