/*
 * Shows a fixed gold count of 0 with a +0 gain, and opens GameLixian1A when the adventure image
 * button is tapped. Nothing here reads or stores gold; both texts are set once in onCreate.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;

/**
 * Game hub after the prologue: the hero and the gold; the adventure button opens the level list.
 */
public class GameMainA extends mya implements View.OnClickListener {
	TextView gameMainATVjinbi, gameMainATVjiajinbi;
	ImageButton gameMainAIBlixian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_main);
		gameMainATVjinbi = (TextView) findViewById(R.id.GameMainATVjinbi);
		gameMainATVjiajinbi = (TextView) findViewById(R.id.GameMainATVjiajinbi);
		gameMainAIBlixian = (ImageButton) findViewById(R.id.GameMainAIBlixian);
		gameMainATVjinbi.setText("金币：0");
		gameMainATVjiajinbi.setText("+0");
		gameMainAIBlixian.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.GameMainAIBlixian) {
			open(this, GameLixian1A.class);
		}
	}
}
