/*
 * Sets up a monthly repeating alarm from three date and time picker pairs for start, stop and send
 * time, a pre-ticked checkbox and a repeat-type spinner. Choosing another type in the spinner
 * opens that type's screen and finishes this one. Confirm passes all pickers, the checkbox and the
 * spinner to SaveMonthCircleAlarmClockServ and closes only when it returns true; cancel closes at
 * once.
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
import com.service.SaveMonthCircleAlarmClockServ;
import com.util.MyDp;
import com.util.MyTp;
import com.util.mysp;

public class AlarmClockMonthCircleA extends mya implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	ArrayAdapter<String> adapter;
	Spinner sp1 = null;
	TextView tv2 = null;
	TextView tv3 = null;
	TextView tv4 = null;
	DatePicker dp1 = null;
	DatePicker dp2 = null;
	DatePicker dp3 = null;
	TimePicker tp1 = null;
	TimePicker tp2 = null;
	TimePicker tp3 = null;

	Button b1 = null;
	Button b2 = null;
	CheckBox cb = null;
	TextView tv1 = null;
	int stopYear = 0;
	int stopMonth = 0;
	int stopDay = 0;
	int stopHour = 0;
	int stopMinute = 0;
	int stopAMPM = 0;
	SaveMonthCircleAlarmClockServ saveMonthCircleAlarmClockServ = new SaveMonthCircleAlarmClockServ();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_clock_month_circle);

		sp1 = (Spinner) findViewById(R.id.sp1);
		b1 = (Button) findViewById(R.id.b1);
		b2 = (Button) findViewById(R.id.b2);
		dp1 = (DatePicker) findViewById(R.id.dp1);
		dp2 = (DatePicker) findViewById(R.id.dp2);
		dp3 = (DatePicker) findViewById(R.id.dp3);
		tp1 = (TimePicker) findViewById(R.id.tp1);
		tp2 = (TimePicker) findViewById(R.id.tp2);
		tp3 = (TimePicker) findViewById(R.id.tp3);
		tv2 = (TextView) findViewById(R.id.tvdptp1tv);
		tv3 = (TextView) findViewById(R.id.tvdptp2tv);
		tv4 = (TextView) findViewById(R.id.tvdptp3tv);
		cb = (CheckBox) findViewById(R.id.cb1);

		// Items are resource strings, and onItemSelected compares against those same strings
		// rather than positions, because each sibling screen orders the four types differently.
		String[] m = {
				getResources().getString(R.string.MonthCircle),
				getResources().getString(R.string.NoCircle),
				getResources().getString(R.string.WeekCircle),
				getResources().getString(R.string.YearCircle) };
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, m);

		// Labels come from the "b1" and "b2" keys, the same key names the sibling screens pass to
		// open along with the confirm and cancel strings.
		b1.setText(mysp.get(this, "b1"));
		b2.setText(mysp.get(this, "b2"));
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);

		// The pickers are paired by index: dp1/tp1 start, dp2/tp2 stop and dp3/tp3 send. This
		// matches the tv2 to tv4 labels below and the argument order onClick gives the service.
		MyDp.initStart(this, dp1);
		MyDp.initStop(this, dp2);
		MyDp.initNow(this, dp3);

		MyTp.initStart(this, tp1);
		MyTp.initStop(this, tp2);
		MyTp.initNow(this, tp3);

		tv2.setText(R.string.starttime);
		tv3.setText(R.string.stoptime);
		tv4.setText(R.string.sendtime);

		cb.setChecked(true);
		cb.setText(R.string.onthistime);
		// The spinner reports its first item once it is laid out. That item is the month type,
		// which hits the empty branch, so the screen stays open.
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
		// Each other type opens its own screen and finishes this one. The month branch is empty,
		// so reselecting the current type does nothing, and a string matching none of the four is
		// ignored too.
		if (circleType.equals(getResources().getString(R.string.WeekCircle))) {
			open(this, AlarmClockWeekCircleA.class, "b1", getResources()
					.getString(R.string.confirm), "b2", getResources()
					.getString(R.string.cancel));
			finish();
		} else if (circleType.equals(getResources().getString(
				R.string.MonthCircle))) {
		} else if (circleType.equals(getResources().getString(
				R.string.YearCircle))) {
			open(this, AlarmClockYearCircleA.class, "b1", getResources()
					.getString(R.string.confirm), "b2", getResources()
					.getString(R.string.cancel));
			finish();
		} else if (circleType.equals(getResources().getString(
				R.string.NoCircle))) {
			open(this, AlarmClockNoCircleA.class, "b1", getResources()
					.getString(R.string.confirm), "b2", getResources()
					.getString(R.string.cancel));
			finish();
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b1) {
			// On false the screen stays open so the pickers can be corrected.
			if (saveMonthCircleAlarmClockServ.saveMonthCircleAlarmClock(this,
					dp1, tp1, dp2, tp2, dp3, tp3, cb, sp1))
				close(this);
		} else if (v.getId() == R.id.b2) {
			close(this);
		}

	}

}
