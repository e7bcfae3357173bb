/*
 * Sets startup values in mysp, chooses the first screen by reflection, hands it to open, and then
 * fills device defaults (font size, phone number, screen width and height) only where they are
 * still unset. A value that reads as a single space is treated as unset. The host and exit keys
 * are rewritten on every creation, while the device defaults are written only once.
 */
package com.eldeVex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.velretor.R;
import com.service.PhoneInforServ;
import com.util.MyNet;
import com.util.MyTableUpdate;
import com.util.MyWeb;
import com.util.mysp;
import com.util.mystring;

/**
 * Start screen that resets and seeds mysp settings, then opens the screen that 设为主界面 stored
 * under MainA, or CalcWhichCheapActivity when MainA names no screen of this app.
 */
public class welcomea extends com.galvilor.mya {
	/**
	 * The activity itself, used as the Context for mysp calls in the handlers and in onRestart.
	 */
	Context context = this;
	/**
	 * Written into the host key on every onCreate, replacing any value stored earlier.
	 */
	String hostString = "http://www.app-server.example/";

	final Handler getUserIdHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = MyNet.dealR(context, msg.obj);
			if (result.equals("")) {
			} else {
				String id = mystring.getInTag(result, "id");
				mysp.set(context, "userID", id);
				mysp.set(context, "password", "1");
			}
		}
	};

	final Handler testServHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			if (result.equals("1")) {
				mysp.set(context, "host", "http://backup-server.example/");
			} else {
				mysp.set(context, "host", "http://10.60.101.42/");
			}
		}
	};

	final Handler getLatestVersionCodeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			String verString = mystring.getInTag(result, "ind");
			mysp.set(context, "VersionCode", verString);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		// Reset on every creation; onRestart checks for this same "0".
		mysp.set(context, "windownumber", "0");
		MyTableUpdate.u(this);
		// exit goes back to the unset marker and host is overwritten, so values left by an earlier
		// session do not carry over.
		mysp.set(this, "exit", " ");
		mysp.set(this, "host", hostString);
		// When MainA is unset it becomes FirstCatoonA, so the lookup below tries
		// com.eldeVex.FirstCatoonA.
		if (mysp.get(this, "MainA").equals(" ")) {
			mysp.set(this, "MainA", "FirstCatoonA");
		}
		// The screen named by MainA (CalcWhichCheapActivity when it names none), opened before the
		// font and screen-size defaults below are written.
		Class<?> main = CalcWhichCheapActivity.class;
		try {
			// asSubclass throws ClassCastException when the named class is not an Activity. Both
			// that case and a missing class leave main at its default.
			main = Class.forName("com.eldeVex." + mysp.get(this, "MainA")).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
		} catch (ClassCastException e) {
		}
		open(this, main);
		// Filled only when unset, so a font size stored later is kept across launches.
		if (mysp.get(this, "fontNumber").equals(" ")) {
			mysp.set(this, "fontNumber", "23");
		}
		// the device's own number, which the joke, wallpaper and version requests carry as user
		if (mysp.get(this, "phonenumber").equals(" ")) {
			// getLine1Number may return null, which is stored as an empty string. That no longer
			// matches the unset marker, so the lookup is not repeated on later starts.
			String number = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
			mysp.set(this, "phonenumber", number == null ? "" : number);
		}
		// remember the screen size on first start
		if (mysp.get(this, "widthPixels").equals(" ")) {
			// Width and height are checked separately, and each is stored once as a decimal
			// string.
			DisplayMetrics dm = getResources().getDisplayMetrics();
			mysp.set(this, "widthPixels", mystring.int2String(dm.widthPixels));
		}
		if (mysp.get(this, "heightPixels").equals(" ")) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			mysp.set(this, "heightPixels", mystring.int2String(dm.heightPixels));
		}
	}

	private void testServ() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				String result1 = MyWeb.http2String(hostString + "test.php");
				String result2 = MyWeb
						.http2String("http://10.60.101.42/test.php");
				String result = "";
				if (!result1.equals("")) {
					result = "1";
				} else if (!result2.equals("")) {
					result = "2";
				} else {
					result = "1";
				}
				Message message = testServHandler.obtainMessage();
				message.obj = result;
				testServHandler.sendMessage(message);
			}
		};
		thread.start();
	}

	private void getLatestVersionCode() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				String result = PhoneInforServ.getLatestVersionCode(context);
				if (result.equals("")) {
					result = "<ind>0</ind>";
				}
				Message message = getLatestVersionCodeHandler.obtainMessage();
				message.obj = result;
				getLatestVersionCodeHandler.sendMessage(message);
			}
		};
		thread.start();
	}

	/**
	 * onStart, onResume, onPause, onStop and onDestroy only pass through to the superclass.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		// If windownumber still reads the "0" set in onCreate when this activity restarts,
		// close(this) runs before the normal restart.
		if (mysp.get(context, "windownumber").equals("0")) {
			close(this);
		}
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
