/*
 * Computes card sizes and screen positions in pixels from the screen size that MyPhoneInfor
 * reports, and shows a debug toast. A card is a quarter of the screen width in both dimensions. X
 * positions are half a card to either side of widthMidPixels. Y positions are one or two card
 * heights up from the bottom or down from the top. The ImageView arguments are not read.
 */
package com.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

public class MyGameSize {
  public static void m(Context mc, Object... params) {
    String strToast = "";
    for (Object i : params) {
      if (strToast.equals("")) {
        // Joins params as [a]-[b]-[c]. A null param throws at toString, and no params gives an
        // empty toast.
        strToast = "[" + i.toString() + "]";
      } else {
        strToast = strToast + "-" + "[" + i.toString() + "]";
      }
    }
    Toast.makeText(mc, strToast, Toast.LENGTH_SHORT).show();
  }

  public static int getCardWidth(Context mc) {
    return MyPhoneInfor.widthPixels(mc) / 4;
  }

  public static int getCardheigth(Context mc) {
    // Height is also taken from the screen width, so cards are square.
    return MyPhoneInfor.widthPixels(mc) / 4;
  }

  /**
   * For example, with a 1080 px width the card is 270, and if widthMidPixels returns 540 this
   * gives 540 - 135 = 405.
   */
  public static int getCardXForMid(Context mc, ImageView iv) {
    int widthMidPixels = MyPhoneInfor.widthMidPixels(mc);
    int cardWidth = getCardWidth(mc) / 2;
    return widthMidPixels - cardWidth;
  }

  public static int getCardMeLeftX(Context mc, ImageView iv) {
    int widthMidPixels = MyPhoneInfor.widthMidPixels(mc);
    int cardWidth = getCardWidth(mc) / 2;
    return widthMidPixels - cardWidth;
  }

  public static int getCardMeRightX(Context mc, ImageView iv) {
    int widthMidPixels = MyPhoneInfor.widthMidPixels(mc);
    int cardWidth = getCardWidth(mc) / 2;
    return widthMidPixels + cardWidth;
  }

  public static int getCardMeUpY(Context mc, ImageView iv) {
    int heightPixels = MyPhoneInfor.heightPixels(mc);
    // For example, with a height of 1920 and a card of 270: 1920 - 540 = 1380.
    int cardheigth = getCardheigth(mc) * 2;

    return heightPixels - cardheigth;
  }

  public static int getCardMeDownY(Context mc, ImageView iv) {
    int heightPixels = MyPhoneInfor.heightPixels(mc);
    int cardheigth = getCardheigth(mc);

    return heightPixels - cardheigth;
  }

  public static int getCardYouLeftX(Context mc, ImageView iv) {
    int widthMidPixels = MyPhoneInfor.widthMidPixels(mc);
    int cardWidth = getCardWidth(mc) / 2;
    return widthMidPixels - cardWidth;
  }

  public static int getCardYouRightX(Context mc, ImageView iv) {
    int widthMidPixels = MyPhoneInfor.widthMidPixels(mc);
    int cardWidth = getCardWidth(mc) / 2;
    return widthMidPixels + cardWidth;
  }

  public static int getCardYouUpY(Context mc, ImageView iv) {

    int cardheigth = getCardheigth(mc);

    return cardheigth;
  }

  public static int getCardYouDownY(Context mc, ImageView iv) {

    int cardheigth = getCardheigth(mc) * 2;

    return cardheigth;
  }

}
