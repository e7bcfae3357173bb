/*
 * Reads and steps the music stream volume through AudioManager. The single-step methods check the
 * bound first and return the new level. The multi-step ones repeat one step up to times and stop
 * early at 0 or at the maximum. FLAG_SHOW_UI shows the system volume panel on each step.
 */
package com.util;

import android.media.AudioManager;

public class MyAudioManager {

	public static void setVolMin(AudioManager audio) {
		// Flags 0 sets the level without showing any volume UI.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
	}

	public static void setVolMax(AudioManager audio) {
		int max = getVolMax(audio);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);

	}

	public static int getVolMax(AudioManager audio) {

		return audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public static int getCurrentVol(AudioManager audio) {
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public static int volDown(AudioManager audio) {
		int vol = getCurrentVol(audio);
		if (vol != 0) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			vol = getCurrentVol(audio);

		}
		return vol;
	}

	/**
	 * With times of 0 or less, no step is taken and the current level is returned.
	 */
	public static int volDown(AudioManager audio, int times) {
		int vol = 0;
		for (int i = 1; i <= times; i++) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			vol = getCurrentVol(audio);
			if (vol == 0) {
				break;
			}
		}

		return getCurrentVol(audio);
	}

	public static int volUp(AudioManager audio) {
		int max = getVolMax(audio);
		int vol = getCurrentVol(audio);

		if (max != vol) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			vol = getCurrentVol(audio);
		}
		return vol;
	}

	/**
	 * With times of 0 or less, this returns 0 rather than the current level, because vol is only
	 * updated inside the loop.
	 */
	public static int volUp(AudioManager audio, int times) {
		int vol = 0;
		for (int i = 1; i <= times; i++) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			vol = getCurrentVol(audio);
			if (vol == getVolMax(audio)) {
				break;
			}

		}

		return vol;
	}
}
