/*
 * Rings the alarm by playing a fixed sound file while raising the volume from the minimum in timed
 * steps until it reaches the maximum. Stop halts playback and closes back to the screen named
 * under "windowfrom", handing back the "ind" and "canshu" values read at start. onDestroy drops
 * any pending volume step and releases the player, whichever way the screen ends.
 */
package com.eldeVex;

import android.app.KeyguardManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyAudioManager;
import com.util.mymsg;
import com.util.mysp;

public class AlarmClockMusicPlayA extends mya implements
		View.OnClickListener {
	String windowfrom = null;
	String ind = null;
	String canshu = null;

	Button b1 = null;
	Button b2 = null;
	Button b3 = null;
	Button b4 = null;

	private AudioManager audioManager = null;

	final Handler ringHandler = new Handler();

	public MediaPlayer mMediaPlayer = null;

	/**
	 * Each run calls volUp and, unless its result equals getVolMax, schedules itself again 3000 ms
	 * later. The first run is posted at once, so the fourth step lands at 9 s.
	 */
	final Runnable ringVolUp = new Runnable() {
		public void run() {
			int r = MyAudioManager.volUp(audioManager);
			int max = MyAudioManager.getVolMax(audioManager);
			if (r == max)
				ringHandler.removeCallbacks(ringVolUp);// 删除事件
			else
				ringHandler.postDelayed(ringVolUp, 3000);// 每隔3秒调节铃声
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alarm_clock_music_play);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		b1 = (Button) findViewById(R.id.AlarmClockMusicPlayRingLater);
		b2 = (Button) findViewById(R.id.AlarmClockMusicPlayRingStop);
		b3 = (Button) findViewById(R.id.AlarmClockMusicPlayRingVolUp);
		b4 = (Button) findViewById(R.id.AlarmClockMusicPlayRingVolDown);

		windowfrom = mysp.get(this, "windowfrom");// 本activity由哪个activity调用的
		ind = mysp.get(this, "ind");
		canshu = mysp.get(this, "canshu");

		b1.setText(R.string.RingLater);
		b2.setText(R.string.RingStop);
		b3.setText(R.string.VolUp);
		b4.setText(R.string.VolDown);

		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);

		mMediaPlayer = new MediaPlayer();
		try {
			// Volume is set to the minimum before playback so the ramp in ringVolUp starts from
			// the bottom. If loading or starting the file throws, a message is shown and the ramp
			// still runs.
			MyAudioManager.setVolMin(audioManager);
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource("/mnt/sdcard/bucuo.mp3");
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (Exception e) {
			mymsg.ml(this, "闹钟铃声/mnt/sdcard/bucuo.mp3无法播放");
		}

		ringHandler.post(ringVolUp);// 音量调节事件
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.AlarmClockMusicPlayRingLater) {
		} else if (v.getId() == R.id.AlarmClockMusicPlayRingStop) {
			// a ring that never started has nothing to stop
			if (mMediaPlayer.isPlaying())
				mMediaPlayer.stop();
			// Passes the caller name and values saved in onCreate to close. finish then leads to
			// onDestroy, which releases the player.
			close(this, windowfrom, "ind", ind, "canshu", canshu);
			finish();

		} else if (v.getId() == R.id.AlarmClockMusicPlayRingVolUp) {
			MyAudioManager.volUp(audioManager);

		} else if (v.getId() == R.id.AlarmClockMusicPlayRingVolDown) {
			MyAudioManager.volDown(audioManager);
		}
	}

	@Override
	protected void onDestroy() {
		// Drops a pending volume step so it cannot run after the screen is gone, and ends the
		// ring however the screen was left.
		ringHandler.removeCallbacks(ringVolUp);
		mMediaPlayer.release();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// 释放设备锁
		KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
		kl.reenableKeyguard();
		super.onStop();
	}
}
