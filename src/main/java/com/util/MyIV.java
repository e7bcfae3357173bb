/*
 * Sizes an ImageView to a square one quarter of the screen width, and switches its visibility. The
 * Context is used only for the width lookup.
 */
package com.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class MyIV {
  public static void setZhujue(Context mc, ImageView iv) {

    // The view must already have layout params, such as from inflation into a parent; otherwise
    // para is null and the next line throws.
    ViewGroup.LayoutParams para = iv.getLayoutParams();
    para.height = MyPhoneInfor.widthPixels(mc) / 4;
    para.width = MyPhoneInfor.widthPixels(mc) / 4;
    iv.setLayoutParams(para);
  }

  public static void setVisible(Context mc, ImageView iv) {
    iv.setVisibility(View.VISIBLE);
  }

  public static void setUnvisible(Context mc, ImageView iv) {
    iv.setVisibility(View.INVISIBLE);
  }

  public static void setGone(Context mc, ImageView iv) {
    iv.setVisibility(View.GONE);
  }

}
