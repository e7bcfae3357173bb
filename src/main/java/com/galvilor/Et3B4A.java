/*
 * Shows three editable fields and four buttons, and all of their starting text comes from mysp by
 * key. A tap returns the chosen code together with the current text of all three fields through
 * close, then finishes. "windowfrom" and "canshu" are read once in onCreate and sent back on every
 * exit.
 */
package com.galvilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velretor.R;
import com.util.mysp;
import com.util.mystring;

public class Et3B4A extends mya implements View.OnClickListener {
	EditText et1 = null;
	EditText et2 = null;
	EditText et3 = null;

	String windowfrom = null;
	String canshu = null;
	String ind = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.et3_b4);

		Button b1 = (Button) this.findViewById(R.id.b1);
		Button b2 = (Button) this.findViewById(R.id.b2);
		Button b3 = (Button) this.findViewById(R.id.b3);
		Button b4 = (Button) this.findViewById(R.id.b4);

		et1 = (EditText) this.findViewById(R.id.et1);
		et2 = (EditText) this.findViewById(R.id.et2);
		et3 = (EditText) this.findViewById(R.id.et3);

		windowfrom = mysp.get(this, "windowfrom");
		canshu = mysp.get(this, "canshu");

		// Each field is filled from the entry with its own key, so the result keys et1 to et3 used
		// in onClick line up with the keys read here.
		et1.setText(mysp.get(this, "et1"));
		et2.setText(mysp.get(this, "et2"));
		et3.setText(mysp.get(this, "et3"));

		b1.setText(mysp.get(this, "b1"));
		b2.setText(mysp.get(this, "b2"));
		b3.setText(mysp.get(this, "b3"));
		b4.setText(mysp.get(this, "b4"));

		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// b4 is checked first and gives "100", the same code the back key sends, while b1 to b3
		// give "1" to "3". The field text is still returned along with b4's code.
		if (v.getId() == R.id.b4) {
			ind = "100";
		} else if (v.getId() == R.id.b1) {
			ind = "1";
		} else if (v.getId() == R.id.b2) {
			ind = "2";
		} else if (v.getId() == R.id.b3) {
			ind = "3";
		}

		close(this, windowfrom, "ind", ind, "et1", mystring.et2v(et1), "et2",
				mystring.et2v(et2), "et3", mystring.et2v(et3), "canshu", canshu);
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike a button tap, back returns no field text, so anything typed is not passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close(this, windowfrom, "ind", "100", "canshu", canshu);
			this.finish();
		}
		return true;
	}
}
