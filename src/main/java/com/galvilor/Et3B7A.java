/*
 * Shows three editable fields and seven buttons, and all of their starting text comes from mysp by
 * key. A button tap sends its code, the three field texts and "canshu" to close, then finishes.
 * The back key sends only "100" and "canshu". "windowfrom" is read in onCreate and passed to close
 * on both paths.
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

public class Et3B7A extends mya implements
		View.OnClickListener {
	EditText et1 = null;
	EditText et2 = null;
	EditText et3 = null;

	String windowfrom = null;
	String canshu = null;
	String ind = null;

	/**
	 * The buttons are kept as fields here, but onClick tells them apart by view id, not by these
	 * references.
	 */
	Button b1 = null;
	Button b2 = null;
	Button b3 = null;
	Button b4 = null;
	Button b5 = null;
	Button b6 = null;
	Button b7 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.et3_b7);

		b1 = (Button) this.findViewById(R.id.b1);
		b2 = (Button) this.findViewById(R.id.b2);
		b3 = (Button) this.findViewById(R.id.b3);
		b4 = (Button) this.findViewById(R.id.b4);
		b5 = (Button) this.findViewById(R.id.b5);
		b6 = (Button) this.findViewById(R.id.b6);
		b7 = (Button) this.findViewById(R.id.b7);

		et1 = (EditText) this.findViewById(R.id.et1);
		et2 = (EditText) this.findViewById(R.id.et2);
		et3 = (EditText) this.findViewById(R.id.et3);

		windowfrom = mysp.get(this, "windowfrom");
		canshu = mysp.get(this, "canshu");

		// The fields are filled under keys et1 to et3, the same keys their text is returned under
		// in onClick.
		et1.setText(mysp.get(this, "et1"));
		et2.setText(mysp.get(this, "et2"));
		et3.setText(mysp.get(this, "et3"));

		b1.setText(mysp.get(this, "b1"));
		b2.setText(mysp.get(this, "b2"));
		b3.setText(mysp.get(this, "b3"));
		b4.setText(mysp.get(this, "b4"));
		b5.setText(mysp.get(this, "b5"));
		b6.setText(mysp.get(this, "b6"));
		b7.setText(mysp.get(this, "b7"));

		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		b7.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The mapping is b4 to "100" (the same as back), b5 to "4", b6 to "5" and b7 to "6". So
		// the six other buttons give "1" to "6" in the order b1, b2, b3, b5, b6, b7.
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
		} else if (v.getId() == R.id.b6) {
			ind = "5";
		} else if (v.getId() == R.id.b7) {
			ind = "6";
		}

		close(this, windowfrom, "ind", ind, "et1", mystring.et2v(et1), "et2",
				mystring.et2v(et2), "et3", mystring.et2v(et3), "canshu", canshu);
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends no field text, so edits are not passed on along this path.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close(this, windowfrom, "ind", "100", "canshu", canshu);
			this.finish();
		}
		return true;
	}
}
