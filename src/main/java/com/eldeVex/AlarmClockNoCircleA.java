/*
 * Sets up a one-time alarm from a single date and time picker, both filled by initNow, and a
 * pre-ticked checkbox. Picking a repeating type in the spinner opens that type's screen and
 * finishes this one. Confirm passes the picker pair and the checkbox to SaveNoCircleAlarmClockServ
 * and closes only when it returns true; cancel closes without saving.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galvilor.mya;
import com.velretor.R;
import com.service.SaveNoCircleAlarmClockServ;
import com.util.MyDp;
import com.util.MyTp;
import com.util.mysp;

public class AlarmClockNoCircleA extends mya implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	ArrayAdapter<String> adapter;
	Spinner sp1 = null;
	DatePicker dp1 = null;
	TimePicker tp1 = null;

	Button b1 = null;
	Button b2 = null;
	CheckBox cb = null;
	TextView tv1 = null;
	SaveNoCircleAlarmClockServ saveNoCircleAlarmClockServ = new SaveNoCircleAlarmClockServ();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_clock_no_circle);

		sp1 = (Spinner) findViewById(R.id.sp1);
		b1 = (Button) findViewById(R.id.b1);
		b2 = (Button) findViewById(R.id.b2);
		dp1 = (DatePicker) findViewById(R.id.dp1);
		tp1 = (TimePicker) findViewById(R.id.tp1);
		cb = (CheckBox) findViewById(R.id.cb1);

		// The one-time type is listed first, so the spinner's initial selection, reported once it
		// is laid out, lands on the empty NoCircle branch and keeps this screen. Matching is by
		// resource string because the sibling screens order these entries differently.
		String[] m = { getResources().getString(R.string.NoCircle),
				getResources().getString(R.string.WeekCircle),
				getResources().getString(R.string.MonthCircle),
				getResources().getString(R.string.YearCircle) };
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, m);

		// Labels are read from the "b1" and "b2" keys, which the sibling screens supply with the
		// confirm and cancel strings when they open this one.
		b1.setText(mysp.get(this, "b1"));
		b2.setText(mysp.get(this, "b2"));
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);

		MyDp.initNow(this, dp1);
		MyTp.initNow(this, tp1);

		cb.setChecked(true);
		cb.setText(R.string.onthistime);
		sp1.setAdapter(adapter);
		sp1.setOnItemSelectedListener(this);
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

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String circleType = (String) parent.getItemAtPosition(position);
		// Week, month and year each open their screen with confirm and cancel labels, then finish
		// this one so it is not left beneath the new screen.
		if (circleType.equals(getResources().getString(R.string.WeekCircle))) {
			open(this, AlarmClockWeekCircleA.class, "b1", getResources()
					.getString(R.string.confirm), "b2", getResources()
					.getString(R.string.cancel));
			finish();
		} else if (circleType.equals(getResources().getString(
				R.string.MonthCircle))) {
			open(this, AlarmClockMonthCircleA.class, "b1", getResources()
					.getString(R.string.confirm), "b2", getResources()
					.getString(R.string.cancel));
			finish();
		} else if (circleType.equals(getResources().getString(
				R.string.YearCircle))) {
			open(this, AlarmClockYearCircleA.class, "b1", getResources()
					.getString(R.string.confirm), "b2", getResources()
					.getString(R.string.cancel));
			finish();
		} else if (circleType.equals(getResources().getString(
				R.string.NoCircle))) {
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b1) {
			// The spinner is not passed here, because the type is implied by the screen. A false
			// result keeps the screen open for correction.
			if (saveNoCircleAlarmClockServ.saveNoCircleAlarmClock(this, dp1,
					tp1, cb))
				close(this);
		} else if (v.getId() == R.id.b2) {
			close(this);
		}

	}

}
