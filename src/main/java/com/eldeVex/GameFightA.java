/*
 * Plays a short scripted fight. On the first window focus, entrance animations for both figures
 * run, then a Runnable posted on a Handler steps through an attack, a damage display and a defeat.
 * Each step reschedules the Runnable after catoonTime milliseconds. recLen counts the runs and
 * picks the step. After the third step the next run posts nothing, so the chain stops; onDestroy
 * drops any run still pending. Touch and click listeners are registered but do nothing.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.pojo.GameFightPojo;
import com.util.MyGameSize;
import com.util.MyIV;
import com.util.MyPhoneInfor;

public class GameFightA extends mya implements OnClickListener,
		OnTouchListener {
	Context context = GameFightA.this;

	ImageView gameFightAIVme;
	ImageView gameFightAIVyou;
	ImageView gameFightAIVwuqi;
	Animation me = null;
	Animation you = null;
	Animation gongji = null;
	/**
	 * Number of times the runnable has run; each value from 1 to 3 selects one step.
	 */
	private int recLen = 0;
	/**
	 * Serves both as an animation length and as the delay before the next run; each step sets it
	 * before using it.
	 */
	long catoonTime = 1000;
	int xYou;
	int yYou;
	int xMe;
	int yMe;
	TextView tv = null;
	/** true once the entrance has played and the attack sequence is posted */
	boolean chuchang = false;
	Handler handler = new Handler();
	/**
	 * Timeline after focus: step 1 at 1000 ms lasts 400, step 2 at 1400 lasts 200, step 3 at 1600
	 * lasts 500, and the fourth run at 2100 matches no step and posts nothing.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			recLen++;
			if (recLen == 1) {
				// Set before the call so the attack animation and the wait for the next step use
				// the same 400 ms.
				catoonTime = 400;
				GameFightPojo.meDaYou(context, R.drawable.wuqi, gameFightAIVwuqi,
						gameFightAIVme, gameFightAIVyou, catoonTime);
				handler.postDelayed(this, catoonTime);
			}
			if (recLen == 2) {
				catoonTime = 200;
				GameFightPojo.youDiaoxie(context, "500", tv, gameFightAIVme, gameFightAIVyou,
						catoonTime);
				handler.postDelayed(this, catoonTime);
			}
			if (recLen == 3) {
				catoonTime = 500;
				GameFightPojo.youShibai(context, gameFightAIVyou, catoonTime);
				handler.postDelayed(this, catoonTime);
			}
			if (recLen == 5) {
				handler.removeCallbacks(runnable);
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_fight);
		gameFightAIVyou = (ImageView) findViewById(R.id.GameFightAIVyou);
		gameFightAIVme = (ImageView) findViewById(R.id.GameFightAIVme);
		gameFightAIVwuqi = (ImageView) findViewById(R.id.GameFightAIVwuqi);
		tv = (TextView) this.findViewById(R.id.GameFightATVxue);

		gameFightAIVyou.setOnTouchListener(this);
		gameFightAIVme.setOnTouchListener(this);
		gameFightAIVwuqi.setOnTouchListener(this);

		gameFightAIVyou.setOnClickListener(this);
		gameFightAIVme.setOnClickListener(this);
		gameFightAIVwuqi.setOnClickListener(this);

		gameFightAIVyou.setBackgroundResource(R.drawable.renwu1_1);
		gameFightAIVme.setBackgroundResource(R.drawable.xibaotouxiang);
		gameFightAIVwuqi.setBackgroundResource(R.drawable.wuqi);

		MyIV.setZhujue(context, gameFightAIVme);
		MyIV.setZhujue(context, gameFightAIVyou);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// 在窗口获取焦点后，再调用进入动画效果
		// Only the first focus gain plays it; later focus changes (a dialog, the notification
		// shade) replay nothing and post no second attack sequence.
		if (hasFocus && !chuchang) {
			chuchang = true;
			// The two figures get different offsets: the card width for one, and screen height
			// minus two card widths for the other, e.g. 1920 − 2×300 = 1320.
			GameFightPojo.youChuchang(context, gameFightAIVyou, R.drawable.renwu1_1, catoonTime,
					MyGameSize.getCardWidth(context));
			GameFightPojo.meChuchang(context, gameFightAIVme, R.drawable.xibaotouxiang,
					catoonTime,
					MyPhoneInfor.heightPixels(context)
							- MyGameSize.getCardWidth(context) * 2);
			// catoonTime is still 1000 here, so step 1 starts one second after the entrance
			// animations.
			handler.postDelayed(runnable, catoonTime);
		}
		// The superclass call runs on every focus change, not only the first.
		super.onWindowFocusChanged(hasFocus);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.GameFightAIVyou:
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.GameFightAIVyou:
			break;

		default:
			break;
		}
		// Returning false leaves every touch unconsumed, so the view's own handling still runs.
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		// a sequence still posted stops with the screen
		handler.removeCallbacks(runnable);
		super.onDestroy();

	}

}
