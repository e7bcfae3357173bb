/*
 * Presents the same five-button form on layout tv2_et3_b5: texts are loaded through mysp.get, and
 * pressing a button stores an ind code plus the current label and field texts and canshu, then
 * finishes the screen.
 */
package com.galvilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velretor.R;
import com.util.mysp;
import com.util.mystring;

public class Tv2Et3B7A extends mya implements
		OnClickListener {
	TextView tv1 = null, tv2 = null;
	EditText et1 = null, et2 = null, et3 = null;
	/**
	 * ind stays null until a button is pressed; windowfrom and canshu are read only in onCreate.
	 */
	String windowfrom = null, canshu = null, ind = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv2_et3_b5);

		Button b1 = (Button) findViewById(R.id.b1);
		Button b2 = (Button) findViewById(R.id.b2);
		Button b3 = (Button) findViewById(R.id.b3);
		Button b4 = (Button) findViewById(R.id.b4);
		Button b5 = (Button) findViewById(R.id.b5);

		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);

		et1 = (EditText) findViewById(R.id.et1);
		et2 = (EditText) findViewById(R.id.et2);
		et3 = (EditText) findViewById(R.id.et3);

		windowfrom = mysp.get(this, "windowfrom");
		canshu = mysp.get(this, "canshu");

		// Each view's text is read under a key equal to its id name, the same key onClick later
		// writes it back under.
		tv1.setText(mysp.get(this, "tv1"));
		tv2.setText(mysp.get(this, "tv2"));

		et1.setText(mysp.get(this, "et1"));
		et2.setText(mysp.get(this, "et2"));
		et3.setText(mysp.get(this, "et3"));

		b1.setText(mysp.get(this, "b1"));
		b2.setText(mysp.get(this, "b2"));
		b3.setText(mysp.get(this, "b3"));
		b4.setText(mysp.get(this, "b4"));
		b5.setText(mysp.get(this, "b5"));

		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Codes: b1, b2 and b3 give 1, 2 and 3; b5 gives 4; b4 gives 100, matching the back key.
		if (v.getId() == R.id.b4) {
			ind = "100";
		} else if (v.getId() == R.id.b1) {
			ind = "1";
		} else if (v.getId() == R.id.b2) {
			ind = "2";
		} else if (v.getId() == R.id.b3) {
			ind = "3";
		} else if (v.getId() == R.id.b5) {
			ind = "4";
		}

		close(this, windowfrom, "ind", ind, "tv1", mystring.tv2v(tv1), "tv2",
				mystring.tv2v(tv2), "et1", mystring.et2v(et1), "et2",
				mystring.et2v(et2), "et3", mystring.et2v(et3), "canshu", canshu);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes with ind 100 and canshu only; every key returns true, so the base class
		// never sees menu presses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close(this, windowfrom, "ind", "100", "canshu", canshu);
			finish();
		}
		return true;
	}
}
