/*
 * Static helpers that recolor any number of buttons in one call: a white background, black or gray
 * text, or a white background with black text together.
 */
package com.util;

import android.graphics.Color;
import android.widget.Button;

public class B {

	public static void setBGWhite(Button... bs) {
		for (Button b : bs) {
			b.setBackgroundColor(Color.WHITE);
		}
	}

	public static void setTBlack(Button... bs) {
		for (Button b : bs) {
			b.setTextColor(Color.BLACK);
		}
	}

	public static void setTGray(Button... bs) {
		for (Button b : bs) {
			b.setTextColor(Color.GRAY);
		}
	}

	public static void setBGWhiteTBlack(Button... bs) {
		for (Button b : bs) {
			b.setBackgroundColor(Color.WHITE);
			b.setTextColor(Color.BLACK);
		}
	}

}
