/*
 * Fetches a page from ip138 and shows the value cut out of it, and lets a tap close the screen. On
 * each resume, when MyNet.tipIfDoNotHaveNet returns false, a background thread downloads the page
 * as GBK text, and the UI thread takes the text between two markers, shows it and passes it to
 * mysystem.setRam. onTouch compares press and release positions through TouchPosition and finishes
 * the activity only for 'c'.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyNet;
import com.util.MyWeb;
import com.util.TouchPosition;
import com.util.mystring;
import com.util.mysystem;

public class InternetIpA extends mya implements View.OnTouchListener {
	Context context = InternetIpA.this;
	LinearLayout allLayout;
	ScrollView scrollView;
	TextView internetIpTV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internet_ip);

		allLayout = (LinearLayout) findViewById(R.id.InternetIpALL);
		scrollView = (ScrollView) findViewById(R.id.InternetIpASV);
		internetIpTV = (TextView) findViewById(R.id.InternetIpASVTV);

		allLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);
		internetIpTV.setOnTouchListener(this);
	}

	/**
	 * xStart and yStart are inherited fields set on the press and read on the release; 'r' and 'l'
	 * do nothing, and returning false lets the ScrollView keep scrolling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
			yStart = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			char c = TouchPosition.getPosition(xStart, yStart, event.getX(),
					event.getY());
			if (c == 'r') {
			} else if (c == 'l') {
			} else if (c == 'c') {
				finish();
			}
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
		// The fetch starts on every resume and runs off the UI thread; its page is read back on
		// the UI thread. With no network, or an empty page, the shown text and the stored value
		// are left unchanged.
		if (!MyNet.tipIfDoNotHaveNet(context)) {
			new Thread() {
				public void run() {
					final String html = MyWeb.http2StringGBK("http://iframe.ip138.com/ic.asp");
					// Views may only be changed on the UI thread, so the result is posted back
					// there rather than set from the worker.
					runOnUiThread(new Runnable() {
						public void run() {
							if (!html.equals("")) {
								String ip = mystring.betweener(html, "您的IP是：[", "]");
								internetIpTV.setText(ip);
								mysystem.setRam(context,ip);
							}
						}
					});
				}
			}.start();
		}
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
