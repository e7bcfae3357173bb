/*
 * Shows a scrollable page of fifteen image buttons and, when one is clicked, calls the inherited
 * open helper with GameChooseNanduA, the key "guan" and a value of the form "1-N", where N is the
 * button's number. onCreate sets the layout, looks up the views and registers this activity as
 * touch and click listener on them. onTouch never consumes an event, so scrolling and clicks work
 * as the views provide, and onClick does the only real work.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galvilor.mya;
import com.velretor.R;

/**
 * Serves as its own touch and click listener, so every registered view reports to onTouch and
 * onClick below, which tell views apart only by id.
 */
public class GameLixian1A extends mya implements View.OnTouchListener,
		View.OnClickListener {
	/**
	 * Self-reference typed as this activity; onClick passes it to open as the context for the next
	 * screen.
	 */
	GameLixian1A context = GameLixian1A.this;
	LinearLayout allLayout;
	/**
	 * Button N is found by id GameLixian1AIBN and its click sends "1-N"; adding a button needs a
	 * field, a lookup, both listener calls and a case in onClick.
	 */
	ImageButton gameLixian1AIB1, gameLixian1AIB2, gameLixian1AIB3,
			gameLixian1AIB4, gameLixian1AIB5, gameLixian1AIB6, gameLixian1AIB7,
			gameLixian1AIB8, gameLixian1AIB9, gameLixian1AIB10,
			gameLixian1AIB11, gameLixian1AIB12, gameLixian1AIB13,
			gameLixian1AIB14, gameLixian1AIB15;
	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, which would otherwise
		// return null and make the listener calls throw a NullPointerException.
		setContentView(R.layout.game_lixian1);

		allLayout = (LinearLayout) findViewById(R.id.GameLixian1ALL);
		scrollView = (ScrollView) findViewById(R.id.GameLixian1ASV);

		gameLixian1AIB1 = (ImageButton) findViewById(R.id.GameLixian1AIB1);
		gameLixian1AIB2 = (ImageButton) findViewById(R.id.GameLixian1AIB2);
		gameLixian1AIB3 = (ImageButton) findViewById(R.id.GameLixian1AIB3);
		gameLixian1AIB4 = (ImageButton) findViewById(R.id.GameLixian1AIB4);
		gameLixian1AIB5 = (ImageButton) findViewById(R.id.GameLixian1AIB5);
		gameLixian1AIB6 = (ImageButton) findViewById(R.id.GameLixian1AIB6);
		gameLixian1AIB7 = (ImageButton) findViewById(R.id.GameLixian1AIB7);
		gameLixian1AIB8 = (ImageButton) findViewById(R.id.GameLixian1AIB8);
		gameLixian1AIB9 = (ImageButton) findViewById(R.id.GameLixian1AIB9);
		gameLixian1AIB10 = (ImageButton) findViewById(R.id.GameLixian1AIB10);
		gameLixian1AIB11 = (ImageButton) findViewById(R.id.GameLixian1AIB11);
		gameLixian1AIB12 = (ImageButton) findViewById(R.id.GameLixian1AIB12);
		gameLixian1AIB13 = (ImageButton) findViewById(R.id.GameLixian1AIB13);
		gameLixian1AIB14 = (ImageButton) findViewById(R.id.GameLixian1AIB14);
		gameLixian1AIB15 = (ImageButton) findViewById(R.id.GameLixian1AIB15);

		// The container and scroll view get only the touch listener; since onTouch returns false,
		// the ScrollView still receives its drags and scrolls.
		allLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);

		gameLixian1AIB1.setOnTouchListener(this);
		gameLixian1AIB2.setOnTouchListener(this);
		gameLixian1AIB3.setOnTouchListener(this);
		gameLixian1AIB4.setOnTouchListener(this);
		gameLixian1AIB5.setOnTouchListener(this);
		gameLixian1AIB6.setOnTouchListener(this);
		gameLixian1AIB7.setOnTouchListener(this);
		gameLixian1AIB8.setOnTouchListener(this);
		gameLixian1AIB9.setOnTouchListener(this);
		gameLixian1AIB10.setOnTouchListener(this);
		gameLixian1AIB11.setOnTouchListener(this);
		gameLixian1AIB12.setOnTouchListener(this);
		gameLixian1AIB13.setOnTouchListener(this);
		gameLixian1AIB14.setOnTouchListener(this);
		gameLixian1AIB15.setOnTouchListener(this);

		// Clicks are wired for the fifteen buttons only, so taps on the background reach no case
		// in onClick.
		gameLixian1AIB1.setOnClickListener(this);
		gameLixian1AIB2.setOnClickListener(this);
		gameLixian1AIB3.setOnClickListener(this);
		gameLixian1AIB4.setOnClickListener(this);
		gameLixian1AIB5.setOnClickListener(this);
		gameLixian1AIB6.setOnClickListener(this);
		gameLixian1AIB7.setOnClickListener(this);
		gameLixian1AIB8.setOnClickListener(this);
		gameLixian1AIB9.setOnClickListener(this);
		gameLixian1AIB10.setOnClickListener(this);
		gameLixian1AIB11.setOnClickListener(this);
		gameLixian1AIB12.setOnClickListener(this);
		gameLixian1AIB13.setOnClickListener(this);
		gameLixian1AIB14.setOnClickListener(this);
		gameLixian1AIB15.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids map to stages one to one: a click on GameLixian1AIB12 matches the twelfth case and
		// passes "1-12". An id with no case matches nothing and nothing opens.
		int id = v.getId();
		switch (id) {
		case R.id.GameLixian1AIB1:
			open(context, GameChooseNanduA.class,"guan","1-1");
			break;
		case R.id.GameLixian1AIB2:
			open(context, GameChooseNanduA.class,"guan","1-2");
			break;
		case R.id.GameLixian1AIB3:
			open(context, GameChooseNanduA.class,"guan","1-3");
			break;
		case R.id.GameLixian1AIB4:
			open(context, GameChooseNanduA.class,"guan","1-4");
			break;
		case R.id.GameLixian1AIB5:
			open(context, GameChooseNanduA.class,"guan","1-5");
			break;
		case R.id.GameLixian1AIB6:
			open(context, GameChooseNanduA.class,"guan","1-6");
			break;
		case R.id.GameLixian1AIB7:
			open(context, GameChooseNanduA.class,"guan","1-7");
			break;
		case R.id.GameLixian1AIB8:
			open(context, GameChooseNanduA.class,"guan","1-8");
			break;
		case R.id.GameLixian1AIB9:
			open(context, GameChooseNanduA.class,"guan","1-9");
			break;
		case R.id.GameLixian1AIB10:
			open(context, GameChooseNanduA.class,"guan","1-10");
			break;
		case R.id.GameLixian1AIB11:
			open(context, GameChooseNanduA.class,"guan","1-11");
			break;
		case R.id.GameLixian1AIB12:
			open(context, GameChooseNanduA.class,"guan","1-12");
			break;
		case R.id.GameLixian1AIB13:
			open(context, GameChooseNanduA.class,"guan","1-13");
			break;
		case R.id.GameLixian1AIB14:
			open(context, GameChooseNanduA.class,"guan","1-14");
			break;
		case R.id.GameLixian1AIB15:
			open(context, GameChooseNanduA.class,"guan","1-15");
			break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves each event unconsumed, so a button still gets the press and
		// release it needs to raise onClick.
		int id = v.getId();
		switch (id) {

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
