/*
 * Plays one-shot view animations: straight-line slides, 20 degree rotations, and a combined
 * spin-and-slide, each started at once on the given view. Some variants set fillAfter so the view
 * stays drawn at the last frame, while the others let it snap back. The sliding variants that hide
 * the view do so in an end listener. The combined one hides it right after starting. ImageView
 * visibility goes through MyIV.
 */
package com.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAni {
	static int w = 0;
	static int h = 0;

	/**
	 * TranslateAnimation's four floats are absolute pixel offsets from the view's laid-out
	 * position; for example (0, 200, 0, 0) slides 200 px right. fillAfter only keeps the drawn
	 * image at the end point, while the view's layout position and touch area stay where they
	 * were.
	 */
	public static void zhixianBudong(Context mc, int resID, final ImageView iv, long shijian, float x1, float x2, float y1, float y2) {
		iv.setImageResource(resID);
		MyIV.setVisible(mc, iv);
		// 创建平移动画对象(from to)
		Animation ani = new TranslateAnimation(x1, x2, y1, y2);
		// 设置持续执行时间
		ani.setDuration(shijian);
		// 停在最后一帧
		ani.setFillAfter(true);

		ani.setRepeatCount(0);
		// 播放动画
		iv.startAnimation(ani);
	}

	/**
	 * Same slide, but without fillAfter, so the image jumps back to its laid-out spot when the
	 * duration ends.
	 */
	public static void zhixianDong(Context mc, int resID, final ImageView iv, long shijian, float x1, float x2, float y1, float y2) {
		iv.setImageResource(resID);
		MyIV.setVisible(mc, iv);
		// 创建平移动画对象(from to)
		Animation ani = new TranslateAnimation(x1, x2, y1, y2);
		// 设置持续执行时间
		ani.setDuration(shijian);

		ani.setRepeatCount(0);
		// 播放动画
		iv.startAnimation(ani);
	}

	/**
	 * Overload that keeps whatever image is already set on the view.
	 */
	public static void zhixianDong(Context mc, final ImageView iv, long shijian, float x1, float x2, float y1, float y2) {
		MyIV.setVisible(mc, iv);
		// 创建平移动画对象(from to)
		Animation ani = new TranslateAnimation(x1, x2, y1, y2);
		// 设置持续执行时间
		ani.setDuration(shijian);

		ani.setRepeatCount(0);
		// 播放动画
		iv.startAnimation(ani);
	}

	/**
	 * The two-argument RotateAnimation pivots at the view's top-left corner, turning 20 degrees
	 * clockwise. Unlike the slides, this does not make the view visible.
	 */
	public static void xuanzhuanDong(Context mc, int resID, final ImageView iv, long shijian) {
		iv.setImageResource(resID);
		// 创建旋转动画对象(from to)
		Animation ani = new RotateAnimation(0, 20);
		// 设置持续执行时间
		ani.setDuration(shijian);

		ani.setRepeatCount(0);
		// 播放动画
		iv.startAnimation(ani);
	}

	/**
	 * The pivot is 0.5 of the view's own width and height, so the view turns 20 degrees about its
	 * center and then snaps back.
	 */
	public static void xuanzhuanDong(Context mc, final ImageView iv, long shijian) {
		Animation ani = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ani.setDuration(shijian);
		ani.setRepeatCount(0);
		iv.startAnimation(ani);
	}

	/**
	 * Same center rotation, but fillAfter leaves the view drawn at 20 degrees.
	 */
	public static void xuanzhuanBudong(Context mc, final ImageView iv, long shijian) {
		Animation ani = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ani.setDuration(shijian);
		ani.setFillAfter(true);
		ani.setRepeatCount(0);
		iv.startAnimation(ani);
	}

	/**
	 * Visibility is forced on first, so a view hidden by an earlier call can run again. The
	 * listener is attached after startAnimation but still fires, because the animation only begins
	 * on the next draw pass.
	 */
	public static void zhixianXiaoshi(Context mc, int resID, final ImageView iv, long shijian, float x1, float x2, float y1, float y2) {
		iv.setVisibility(View.VISIBLE);
		iv.setImageResource(resID);
		// 创建平移动画对象(from to)
		Animation ani = new TranslateAnimation(x1, x2, y1, y2);
		// 设置持续执行时间
		ani.setDuration(shijian);

		ani.setRepeatCount(0);
		// 播放动画
		iv.startAnimation(ani);
		// 添加动画事件监听器
		ani.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				iv.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * TextView form: sets the text, slides it, and hides it when the slide ends.
	 */
	public static void zhixianXiaoshi(Context mc, String content, final TextView tv, long shijian, float x1, float x2, float y1, float y2) {
		tv.setVisibility(View.VISIBLE);
		tv.setText(content);
		// 创建平移动画对象(from to)
		Animation ani = new TranslateAnimation(x1, x2, y1, y2);
		// 设置持续执行时间
		ani.setDuration(shijian);

		ani.setRepeatCount(0);
		// 播放动画
		tv.startAnimation(ani);
		// 添加动画事件监听器
		ani.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				tv.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Runs the same 20 degree rotation about the top-left corner as the resID overload of
	 * xuanzhuanDong.
	 */
	public static void suofangDong(Context mc, int resID, final ImageView iv, long shijian) {
		iv.setImageResource(resID);
		// 创建旋转动画对象(from to)
		Animation ani = new RotateAnimation(0, 20);
		// 设置持续执行时间
		ani.setDuration(shijian);

		ani.setRepeatCount(0);
		// 播放动画
		iv.startAnimation(ani);
	}

	/**
	 * Same center-pivot rotation as the matching xuanzhuanDong overload.
	 */
	public static void suofangDong(Context mc, final ImageView iv, long shijian) {
		Animation ani = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ani.setDuration(shijian);
		ani.setRepeatCount(0);
		iv.startAnimation(ani);
	}

	/**
	 * Same as xuanzhuanBudong: the view is left drawn at 20 degrees.
	 */
	public static void suofangBudong(Context mc, final ImageView iv, long shijian) {
		Animation ani = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ani.setDuration(shijian);
		ani.setFillAfter(true);
		ani.setRepeatCount(0);
		iv.startAnimation(ani);
	}

	public static void xuanzhuanzhixianXiaoshi(Context mc, final ImageView iv, long catoonTime, float x1, float x2, float y1, float y2) {

		// 创建平移动画对象(from to)
		Animation aniZhixian = new TranslateAnimation(x1, x2, y1, y2);
		// 设置持续执行时间
		aniZhixian.setDuration(catoonTime);
		aniZhixian.setRepeatCount(0);

		// 旋转动画
		Animation aniXuanzhuan = new RotateAnimation(0, -720, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
		aniXuanzhuan.setRepeatCount(0);
		// 设置持续执行时间
		aniXuanzhuan.setDuration(catoonTime);

		// 合并动画
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(aniZhixian);
		as.addAnimation(aniXuanzhuan);

		iv.startAnimation(as);
		MyIV.setUnvisible(mc, iv);
	}
}
