/*
 * Sorts one finger swipe on a plain activity into a direction code and keeps it for getPosition.
 * ACTION_DOWN records the start point and ACTION_UP the end point. Whichever axis moved farther
 * decides the direction, and each event is then handed on to Activity.onTouchEvent.
 */
package com.renrolin;

import android.app.Activity;
import android.view.MotionEvent;

public class TouchA extends Activity {
	private int li_xstart = 0;
	private int li_xstop = 0;
	private int li_ystart = 0;
	private int li_ystop = 0;
	/**
	 * The last swipe code: 'r', 'l', 'u', 'd' or 'c'. It keeps the zero char until an up event
	 * arrives.
	 */
	private char position;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下事件
			li_xstart = (int) event.getX();// 取得按下的坐标值
			li_ystart = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {// 离开事件
			li_xstop = (int) event.getX();// 取得离开的坐标值
			li_ystop = (int) event.getY();
			// With y growing downward, a larger stop y means a downward move. From (100,100) to
			// (180,130), dx 80 beats dy 30, so the result is 'r'. Equal distances also give the
			// horizontal code.
			if (li_xstart < li_xstop && li_ystart < li_ystop) {// 第三象限
				if (li_xstop - li_xstart >= li_ystop - li_ystart) {// 是否在右滑动
					position = 'r';
				}
				if (li_xstop - li_xstart < li_ystop - li_ystart) {// 是否在下滑动
					position = 'd';
				}
			} else if (li_xstart < li_xstop && li_ystart > li_ystop) {// 第二象限
				if (li_xstop - li_xstart >= li_ystart - li_ystop) {// 是否在右滑动
					position = 'r';
				}
				if (li_xstop - li_xstart < li_ystart - li_ystop) {// 是否在上滑动
					position = 'u';
				}
			} else if (li_xstart > li_xstop && li_ystart < li_ystop) {// 第四象限
				if (li_xstart - li_xstop >= li_ystop - li_ystart) {// 是否在左滑动
					position = 'l';
				}
				if (li_xstart - li_xstop < li_ystop - li_ystart) {// 是否在下滑动
					position = 'd';
				}
			} else if (li_xstart > li_xstop && li_ystart > li_ystop) {// 第一象限
				if (li_xstart - li_xstop >= li_ystart - li_ystop) {// 是否在左滑动
					position = 'l';
				}
				if (li_xstart - li_xstop < li_ystart - li_ystop) {// 是否在上滑动
					position = 'u';
				}
			} else if (li_xstart == li_xstop && li_ystart != li_ystop) {// 如果水平不动
				if (li_ystart > li_ystop) {// 向上滑
					position = 'u';
				} else {// 向下滑
					position = 'd';
				}
			} else if (li_xstart != li_xstop && li_ystart == li_ystop) {// 如果垂直不动
				if (li_xstart > li_xstop) {// 向左滑
					position = 'l';
				} else {// 向右滑
					position = 'r';
				}
			} else if (li_xstart == li_xstop && li_ystart == li_ystop) {// 无操作移动
				// No movement on either axis is recorded as 'c'.
				position = 'c';
			}
		}
		return super.onTouchEvent(event);
	}

	public char getPosition() {
		return position;
	}

	public void setPosition(char position) {
		this.position = position;
	}
}
