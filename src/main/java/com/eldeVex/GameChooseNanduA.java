/*
 * Screen of six labelled choices inside a layout; pressing any of them, or the layout itself,
 * opens GameFightA and ends this activity. The choice is made in onTouch on the first press of a
 * gesture. All seven views lead to the same call, so which one was pressed is not passed to the
 * next screen. onClick has a case for each id, but each case does nothing.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;

public class GameChooseNanduA extends mya implements
		OnTouchListener, OnClickListener {
	Context context = GameChooseNanduA.this;

	LinearLayout chooseNanduLayout;
	TextView gameChooseNanduATVyi5;
	TextView gameChooseNanduATVzhandou;
	TextView gameChooseNanduATVzhong5;
	TextView gameChooseNanduATVzhongzhandou;
	TextView gameChooseNanduATVtian5;
	TextView gameChooseNanduATVtianzhandou;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_choose_nandu);
		// The layout gets a touch listener too, so a press outside the labels also opens the fight
		// screen.
		chooseNanduLayout = (LinearLayout) findViewById(R.id.GameChooseNanduALL);
		gameChooseNanduATVyi5 = (TextView) findViewById(R.id.GameChooseNanduATVyi5);
		gameChooseNanduATVzhandou = (TextView) findViewById(R.id.GameChooseNanduATVyizhandou);
		gameChooseNanduATVzhong5 = (TextView) findViewById(R.id.GameChooseNanduATVzhong5);
		gameChooseNanduATVzhongzhandou = (TextView) findViewById(R.id.GameChooseNanduATVzhongzhandou);
		gameChooseNanduATVtian5 = (TextView) findViewById(R.id.GameChooseNanduATVtian5);
		gameChooseNanduATVtianzhandou = (TextView) findViewById(R.id.GameChooseNanduATVtianzhandou);

		// 注册监听器
		chooseNanduLayout.setOnTouchListener(this);
		gameChooseNanduATVyi5.setOnTouchListener(this);
		gameChooseNanduATVzhandou.setOnTouchListener(this);
		gameChooseNanduATVzhong5.setOnTouchListener(this);
		gameChooseNanduATVzhongzhandou.setOnTouchListener(this);
		gameChooseNanduATVtian5.setOnTouchListener(this);
		gameChooseNanduATVtianzhandou.setOnTouchListener(this);

		// Only the six labels get click listeners, and onClick ignores them all.
		gameChooseNanduATVyi5.setOnClickListener(this);
		gameChooseNanduATVzhandou.setOnClickListener(this);
		gameChooseNanduATVzhong5.setOnClickListener(this);
		gameChooseNanduATVzhongzhandou.setOnClickListener(this);
		gameChooseNanduATVtian5.setOnClickListener(this);
		gameChooseNanduATVtianzhandou.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.GameChooseNanduALL:
			break;
		case R.id.GameChooseNanduATVyi5:
			break;
		case R.id.GameChooseNanduATVyizhandou:
			break;
		case R.id.GameChooseNanduATVzhong5:
			break;
		case R.id.GameChooseNanduATVzhongzhandou:
			break;
		case R.id.GameChooseNanduATVtian5:
			break;
		case R.id.GameChooseNanduATVtianzhandou:
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// onTouch receives every MotionEvent of a gesture; only the press opens, once per touch.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		// Every listed id, including the layout, runs the same open-and-finish pair.
		switch (v.getId()) {
		case R.id.GameChooseNanduALL:
			open(GameChooseNanduA.this, GameFightA.class);
			// finish() ends this activity right after open, so it is not kept on the back stack.
			finish();
			break;
		case R.id.GameChooseNanduATVyi5:
			open(GameChooseNanduA.this, GameFightA.class);
			finish();
			break;
		case R.id.GameChooseNanduATVyizhandou:
			open(GameChooseNanduA.this, GameFightA.class);
			finish();
			break;
		case R.id.GameChooseNanduATVzhong5:
			open(GameChooseNanduA.this, GameFightA.class);
			finish();
			break;
		case R.id.GameChooseNanduATVzhongzhandou:
			open(GameChooseNanduA.this, GameFightA.class);
			finish();
			break;
		case R.id.GameChooseNanduATVtian5:
			open(GameChooseNanduA.this, GameFightA.class);
			finish();
			break;
		case R.id.GameChooseNanduATVtianzhandou:
			open(GameChooseNanduA.this, GameFightA.class);
			finish();
			break;
		default:
			// Other ids do nothing; the touch stays unconsumed as well.
			break;
		}
		// Returning false leaves the gesture to the view, so its click handling still runs on
		// release and reaches the empty onClick.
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
