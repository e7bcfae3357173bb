/*
 * Plays a tap-through intro story: each click on the dialogue text or the picture calls say(),
 * which picks a line, picture and animation by the current step and then increments it. The fields
 * step and animation carry the state between taps, and the listener say() attaches to the current
 * animation brings in the dragon scene when the spin started at step 5 ends. The tap at step 24
 * opens GameMainA and closes this screen; pressing the skip label does the same at any step
 * through onTouch.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;

public class GameXuzhangA extends mya implements View.OnTouchListener,
		View.OnClickListener {
	Context context = GameXuzhangA.this;
	LinearLayout allLayout;
	ImageView gameXuzhangAIV;
	TextView gameXuzhangATV, gameXuzhangATVtiaoguo;
	/**
	 * Holds the animation say() attaches its listener to; loaded in onCreate, then replaced inside
	 * the listener at the dragon scene and by each branch that loads fade or shanshuo.
	 */
	Animation animation = null;
	/**
	 * Number of taps handled so far; say() chooses its branch by this value before adding one, and
	 * values above 24 match no branch.
	 */
	long step = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_xuzhang);

		allLayout = (LinearLayout) findViewById(R.id.GameXuzhangALL);
		gameXuzhangATV = (TextView) findViewById(R.id.GameXuzhangATV);
		gameXuzhangAIV = (ImageView) findViewById(R.id.GameXuzhangAIV);
		gameXuzhangATVtiaoguo = (TextView) findViewById(R.id.GameXuzhangATVtiaoguo);

		gameXuzhangAIV.setImageResource(R.drawable.kanshouji);
		// Loaded here but not started; the step 5 branch is where it first plays.
		animation = AnimationUtils.loadAnimation(this, R.anim.xuanzhuanbianxiao);

		allLayout.setOnTouchListener(this);
		gameXuzhangATV.setOnTouchListener(this);
		gameXuzhangAIV.setOnTouchListener(this);
		gameXuzhangATVtiaoguo.setOnTouchListener(this);

		// The skip label also gets a click listener, but onClick has no case for its id, so its
		// click does nothing there.
		gameXuzhangATV.setOnClickListener(this);
		gameXuzhangAIV.setOnClickListener(this);
		gameXuzhangATVtiaoguo.setOnClickListener(this);

		// Opening line shown before any tap, while step is still 0.
		gameXuzhangATV.setText("妈妈：赵小计来吃晚饭！");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.GameXuzhangATV:
			say();
			break;
		case R.id.GameXuzhangAIV:
			say();
			break;
		}

	}

	/** Advances the intro story by one step on each tap. */
	public void say() {
		// Each call sets a new listener on whatever animation the field holds now. Trace: the tap
		// at step 5 starts the spin and step becomes 6; when the spin ends with step still 6, the
		// dragon fades in and its line replaces the text. If another tap has moved step to 7
		// before the end, the check fails and the dragon scene does not appear.
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(step==6){
					gameXuzhangAIV.setImageResource(R.drawable.dragon);
					// The qualified name is needed because the callback parameter named animation
					// hides the field; storing the fade there makes it the animation the next
					// say() call attaches to.
					GameXuzhangA.this.animation = AnimationUtils.loadAnimation(context, R.anim.fade);
					gameXuzhangAIV.startAnimation(GameXuzhangA.this.animation);
					gameXuzhangATV.setText("神龙：你身为我的龙骑士，窃取龙之力，我要将你的力量收回,把你贬为凡人。");
				}
			}
		});

		if (step == 0) {
			gameXuzhangATV.setText("赵小计：我就来！再看会儿手机！");
		} else if (step == 1) {
			gameXuzhangATV.setText("赵小计：这个笑话真好笑！！");
		} else if (step == 2) {
			gameXuzhangATV.setText("赵小计：这个图片也有意思！！");
		} else if (step == 3) {
			gameXuzhangATV
					.setText("赵小计：赵小计历险？这个游戏看着不错，下载安装玩一会儿！");
		} else if (step == 4) {
			gameXuzhangATV
					.setText("赵小计：安完游戏了，手机怎么产生吸力了！不好，我要被吸进去了！");
		} else if (step == 5) {
			// Starts the animation loaded in onCreate, which now carries the listener set above.
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("赵小计：啊！！！！！！！");
		} else if (step == 6) {
			gameXuzhangATV.setText("赵小计：我去！穿越了！我还是龙骑士，也挺猛啊，不过是谁在陷害我偷了龙之力，我一定要找出来!");
		}

		else if (step == 7) {
			gameXuzhangAIV.setImageResource(R.drawable.lightning);
			gameXuzhangATV.setText("神龙：贬为凡人！！!我劈！！！");
			animation = AnimationUtils.loadAnimation(this, R.anim.shanshuo);
			// A repeat count of 2 makes the flash play three times in all.
			animation.setRepeatCount(2);
			gameXuzhangAIV.startAnimation(animation);
		} else if (step == 8) {
			gameXuzhangATV.setText("赵小计：啊！！！！！！！");
		} else if (step == 9) {
			gameXuzhangAIV.setImageResource(R.drawable.yudi);
			animation = AnimationUtils.loadAnimation(this, R.anim.fade);
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("玉帝：天神将，你偷吃天界神丹，我要将你的力量收回,把你贬为凡人。");
		} else if (step == 10) {
			gameXuzhangATV.setText("赵小计：我去！又穿越了！这把是天神将，也挺猛啊，不过是谁在陷害我吃了天界神丹，我一定要找出来!");
		} else if (step == 11) {
			gameXuzhangAIV.setImageResource(R.drawable.lightning);
			gameXuzhangATV.setText("玉帝：贬为凡人！！!我劈！！！");
			animation = AnimationUtils.loadAnimation(this, R.anim.shanshuo);
			animation.setRepeatCount(2);
			gameXuzhangAIV.startAnimation(animation);
		} else if (step == 12) {
			gameXuzhangATV.setText("赵小计：啊！！！！！！！");
		} else if (step == 13) {
			gameXuzhangAIV.setImageResource(R.drawable.yesu);
			animation = AnimationUtils.loadAnimation(this, R.anim.fade);
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("上帝：十二翼天使长，你窃取天使之心，我要将你的力量收回,把你贬为凡人。");
		} else if (step == 14) {
			gameXuzhangATV.setText("赵小计：我去！又穿越了！这把是十二翼天使长，猛，不过是谁在陷害我窃取天使之心？");
		} else if (step == 15) {
			gameXuzhangAIV.setImageResource(R.drawable.lightning);
			gameXuzhangATV.setText("上帝：贬为凡人！！!劈！！！");
			animation = AnimationUtils.loadAnimation(this, R.anim.shanshuo);
			animation.setRepeatCount(2);
			gameXuzhangAIV.startAnimation(animation);
		} else if (step == 16) {
			gameXuzhangATV.setText("赵小计：啊！！！！！！！");
			gameXuzhangATV.setText("赵小计：就这么一会儿被三位大能收拾了，到底是谁总陷害我呀，接下来不会更惨吧！！！");
		} else if (step == 17) {
			gameXuzhangAIV.setImageResource(R.drawable.rulai);
			animation = AnimationUtils.loadAnimation(this, R.anim.fade);
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("如来佛祖：劈！");
		} else if (step == 18) {
			gameXuzhangAIV.setImageResource(R.drawable.zousi);
			animation = AnimationUtils.loadAnimation(this, R.anim.fade);
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("众神之王宙斯：劈！");
		} else if (step == 19) {
			gameXuzhangAIV.setImageResource(R.drawable.hongjun);
			animation = AnimationUtils.loadAnimation(this, R.anim.fade);
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("鸿钧道组：劈！");
		} else if (step == 20) {
			gameXuzhangATV.setText("赵小计：啊！！！！！！！！！！！！！！！");
		} else if (step == 21) {
			gameXuzhangATV.setText("赵小计：在被这么劈下去，不得被劈成细胞了哦。。。");
		} else if (step == 22) {
			gameXuzhangAIV.setImageResource(R.drawable.xibao);
			animation = AnimationUtils.loadAnimation(this, R.anim.fade);
			gameXuzhangAIV.startAnimation(animation);
			gameXuzhangATV.setText("赵小计：啥蜜？真成细胞了！！！");
		} else if (step == 23) {
			gameXuzhangATV.setText("画外音：赵小计的历险以细胞形态开始了！！！！");
		} else if (step == 24) {
			// The final tap leaves the intro without showing a line; step is still incremented
			// afterwards.
			open(this,GameMainA.class);
			close(this);
		}
		// Incrementing last means each branch handles the tap that found step at its value: the
		// first tap shows the step 0 reply and leaves step at 1.
		step++;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		// Only the press is handled; other actions return false at once, so text and picture still
		// get their clicks.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		switch (id) {
		// Skip acts inside onTouch, on the press, rather than waiting for a click.
		case R.id.GameXuzhangATVtiaoguo:
			// Same exit as the step 24 branch in say(), whatever step has been reached.
			open(this,GameMainA.class);
			close(this);
			break;
		}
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
		super.onDestroy();
	}
}
