/*
 * Base activity whose screens pass data through values stored with mysp. open stores the caller's
 * key/value pairs and its own class name as windowfrom before starting the next screen, and close
 * stores result pairs and finishes. Lifecycle callbacks adjust a stored windownumber for screens
 * other than welcomea, and onResume finishes a screen while the stored exit flag is 1.
 */
package com.galvilor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velretor.R;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;

public class mya extends Activity {

	protected ProgressDialog progressDialog = null;

	protected float xStart;
	protected float yStart;

	Context context = this;
	int debug = 1;

	public void open(Activity a, Class<?> cls, String... varargs) {
		mysp.set(a, varargs);
		mysp.set(a, "windowfrom", getLocalClassName().toString());
		Intent intent = new Intent();
		intent.setClass(a, cls);
		a.startActivity(intent);
		// Called right after startActivity so the fade/hold animation applies to this launch.
		overridePendingTransition(R.anim.fade, R.anim.hold);
	}

	public void close(Activity a, String form, String... varargs) {
		mysp.set(a, varargs);
		finish();
	}

	public void close(Activity a) {
		// Closing without results stores ind 100 plus the current canshu, the same pair the
		// subclasses send on back.
		close(this, mysp.get(this, "windowfrom"), "ind", "100", "canshu",
				mysp.get(this, "canshu"));
		finish();
	}

	// varargs are key/value pairs passed to the service as extras
	public void openS(Activity a, Class<?> cls, String... varargs) {
		String dat = null;
		int id = 0;
		Intent intent = new Intent();
		// Arguments alternate key then value: for a, 1, b the extra a is set to 1, and the
		// trailing b, lacking a value, is dropped.
		for (String val : varargs) {
			if (id == 0) {
				dat = val;
				id = 1;
			} else if (id == 1) {
				intent.putExtra(dat, val);
				id = 0;
			}
		}
		intent.setClass(a, cls);
		startService(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onCreate");
		if (!getLocalClassName().toString().equals("welcomea")) {
			// Paired with the mystring.minus call in onDestroy, so each screen changes
			// windownumber once on creation and once on destruction.
			mysp.set(context, "windownumber", mystring.add(mysp.get(context, "windownumber"), 1));
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onStart");
		super.onStart();
	}

	@Override
	protected void onRestart() {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onResume");
		super.onResume();
		String exit = mysp.get(this, "exit");
		// Checked after super.onResume, so any screen returning to the front closes itself while
		// exit is 1.
		if (exit.equals("1")) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onPause");
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (debug == 1)
			mymsg.l(getLocalClassName().toString(), "onDestroy");
		if (!getLocalClassName().toString().equals("welcomea")) {
			mysp.set(context, "windownumber", mystring.minus(mysp.get(context, "windownumber"), 1));
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (debug == 1)
			mymsg.l(context, "onWindowFocusChanged");
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close(this);
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key opens com.eldeVex.mya from any screen except mya and PhoneInforA;
			// returning false lets the system handle the key too.
			if (!getLocalClassName().toString().equals("mya")
					&& !getLocalClassName().toString().equals("PhoneInforA")) {
				mymsg.m(context, "dakaile");
				open(this, com.eldeVex.mya.class);
			}
		}
		return false;
	}
}
