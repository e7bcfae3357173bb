/*
 * Drives the card-battle animations by turning card views into screen coordinates through
 * MyGameSize and handing them to MyAni. Every movement keeps start X equal to end X, the card's
 * middle X, so cards, attack images and text travel straight up or down. Entrances run from a
 * screen edge to a target Y, attacks run from one card toward the other, and defeat spins a card
 * off the top.
 */
package com.pojo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.util.MyAni;
import com.util.MyGameSize;
import com.util.MyPhoneInfor;
import com.util.mymsg;

public class GameFightPojo
{
	/**
	 * 屏幕的高度
	 */
	static int h=0;

	/**
	 * 屏幕的宽度
	 */
	static int w=0;

	/**
	 * 对方出场动画
	 * @param view
	 * @param drawableId 需要做动作的资源图片ID
	 * @param shijian：动画的时长
	 * @param yYou:运动的终点坐标
	 */
	public static void youChuchang(Context context, ImageView view, int drawableId, long shijian, int yYou)
	{
		// The opponent card starts at Y 0, the top edge, and stops at yYou.
		MyAni.zhixianBudong(context, drawableId, view, shijian, MyGameSize.getCardXForMid(context, view), MyGameSize.getCardXForMid(context, view),0, yYou);
	}
	
	public static void meChuchang(Context context, ImageView view, int drawableId, long shijian, int yYou)
	{
		// Each call overwrites the shared static h and w with the current screen size.
		h = MyPhoneInfor.heightPixels(context);
	    w = MyPhoneInfor.widthPixels(context);
		// Starts at Y equal to the screen height, at the bottom edge, so the player's card rises
		// to yYou.
		MyAni.zhixianBudong(context, drawableId, view, shijian, MyGameSize.getCardXForMid(context, view), MyGameSize.getCardXForMid(context, view), MyPhoneInfor.heightPixels(context), yYou);
	}
	

	public static void meYaogongji(Context context, ImageView view, long catoonTime)
	{
		h = MyPhoneInfor.heightPixels(context);
	    w = MyPhoneInfor.widthPixels(context);
		MyAni.xuanzhuanDong(context, view, catoonTime);
	}
	
	/**
	 * 我方攻击对方的动画
	 * @param context
	 * @param drawable
	 * @param newView
	 * @param catoonTime
	 */
	public static void meDaYou(Context context, int drawable, ImageView newView, ImageView mecardView, ImageView youcardView, Long catoonTime)
	{
		// Runs from my card's upper Y to the opponent card's lower Y, so the image crosses the gap
		// between the two cards.
		MyAni.zhixianXiaoshi(context, drawable, newView, catoonTime,
							//开始时X坐标,结束时X坐标,开始时Y坐标,结束时Y坐标
							MyGameSize.getCardXForMid(context, mecardView), MyGameSize.getCardXForMid(context, mecardView),
							MyGameSize.getCardMeUpY(context, mecardView), MyGameSize.getCardYouDownY(context, youcardView));
		mymsg.l(MyGameSize.getCardXForMid(context, mecardView),MyGameSize.getCardMeUpY(context, mecardView),
			      MyGameSize.getCardYouDownY(context, youcardView));
	}
	
	
	public static void youDiaoxie(Context context,String string, TextView newTextView, ImageView mecardView, ImageView youcardView, Long catoonTime)
	{
		// Floats the text 100 pixels up from the opponent card's upper Y; with an upper Y of 300
		// it ends at 200.
		MyAni.zhixianXiaoshi(context, string, newTextView, catoonTime,
				//开始时X坐标,结束时X坐标,开始时Y坐标,结束时Y坐标
				MyGameSize.getCardXForMid(context, youcardView), MyGameSize.getCardXForMid(context, youcardView),
				MyGameSize.getCardYouUpY(context, youcardView), MyGameSize.getCardYouUpY(context, youcardView)-100);
	}

	/**
	 * 你失败时，ivMy旋转，且移到屏幕边框之外
	 * @param context
	 * @param ivMy
	 * @param catoonTime 动画时间
	 */
	public static void youShibai(Context context, ImageView ivMy,long catoonTime)
	{
		// The end Y is the negative of the start Y: a card at 250 ends at -250, as far above the
		// top edge as it began below it.
		MyAni.xuanzhuanzhixianXiaoshi(context, ivMy,catoonTime,
				MyGameSize.getCardXForMid(context, ivMy), MyGameSize.getCardXForMid(context, ivMy),
				MyGameSize.getCardYouUpY(context, ivMy), 0-MyGameSize.getCardYouUpY(context, ivMy));
	}

}
