/*
 * Sets up a weekly repeating alarm from start, stop and send date and time picker pairs, seven day
 * checkboxes, a pre-ticked checkbox and a repeat-type spinner. Choosing another type in the
 * spinner opens that type's screen with confirm and cancel labels and finishes this one. Confirm
 * hands every picker, all eight checkboxes and the spinner to SaveWeekCircleAlarmClockServ and
 * closes only when it returns true; cancel closes without saving.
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
import com.service.SaveWeekCircleAlarmClockServ;
import com.util.MyDp;
import com.util.MyTp;
import com.util.mysp;

public class AlarmClockWeekCircleA extends mya implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	ArrayAdapter<String> adapter;
	Spinner sp1 = null;
	TextView tv2 = null;
	TextView tv3 = null;
	TextView tv4 = null;
	// 每个星期的7天
	CheckBox cb1 = null;
	CheckBox cb2 = null;
	CheckBox cb3 = null;
	CheckBox cb4 = null;
	CheckBox cb5 = null;
	CheckBox cb6 = null;
	CheckBox cb7 = null;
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
	SaveWeekCircleAlarmClockServ saveWeekCircleAlarmClockServ = new SaveWeekCircleAlarmClockServ();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_clock_week_circle);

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
		// Here cb1 is a day box, so the time checkbox cb uses its own id, SMSTimeAcb8. In the
		// sibling screens, cb is found through cb1.
		cb1 = (CheckBox) findViewById(R.id.cb1);
		cb2 = (CheckBox) findViewById(R.id.cb2);
		cb3 = (CheckBox) findViewById(R.id.cb3);
		cb4 = (CheckBox) findViewById(R.id.cb4);
		cb5 = (CheckBox) findViewById(R.id.cb5);
		cb6 = (CheckBox) findViewById(R.id.cb6);
		cb7 = (CheckBox) findViewById(R.id.cb7);
		cb = (CheckBox) findViewById(R.id.SMSTimeAcb8);

		// Week comes first, so the spinner's first reported selection hits the empty week branch.
		// Items are matched by resource string because each screen orders them differently.
		String[] m = { getResources().getString(R.string.WeekCircle),
				getResources().getString(R.string.MonthCircle),
				getResources().getString(R.string.YearCircle),
				getResources().getString(R.string.NoCircle) };
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, m);

		// Labels come from the "b1" and "b2" keys that the sibling screens pass to open alongside
		// the confirm and cancel strings.
		b1.setText(mysp.get(this, "b1"));
		b2.setText(mysp.get(this, "b2"));
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);

		tv2.setText(R.string.starttime);
		tv3.setText(R.string.stoptime);
		tv4.setText(R.string.sendtime);

		// The pickers are paired by index: dp1/tp1 start, dp2/tp2 stop and dp3/tp3 send. This
		// matches the tv2 to tv4 labels and the order onClick passes them.
		MyDp.initStart(this, dp1);
		MyDp.initStop(this, dp2);
		MyDp.initNow(this, dp3);

		MyTp.initStart(this, tp1);
		MyTp.initStop(this, tp2);
		MyTp.initNow(this, tp3);
		cb.setChecked(true);
		cb.setText(R.string.onthistime);

		// Labels are shifted by one: cb1 carries xq7 and cb2 to cb7 carry xq1 to xq6. The box
		// order handed to the service follows this label order, not the resource numbering.
		cb1.setText(R.string.xq7);
		cb2.setText(R.string.xq1);
		cb3.setText(R.string.xq2);
		cb4.setText(R.string.xq3);
		cb5.setText(R.string.xq4);
		cb6.setText(R.string.xq5);
		cb7.setText(R.string.xq6);
		// The default pattern ticks cb2 to cb6, the five boxes labelled xq1 to xq5, and leaves cb1
		// (xq7) and cb7 (xq6) clear.
		cb1.setChecked(false);
		cb2.setChecked(true);
		cb3.setChecked(true);
		cb4.setChecked(true);
		cb5.setChecked(true);
		cb6.setChecked(true);
		cb7.setChecked(false);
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
		// Week is this screen, so its branch is empty and reselecting it does nothing. Any
		// unmatched string is ignored as well.
		if (circleType.equals(getResources().getString(R.string.WeekCircle))) {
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
			// The day boxes go in cb1 to cb7 order, followed by cb and the spinner. On false the
			// screen stays open for correction.
			if (saveWeekCircleAlarmClockServ.saveWeekCircleAlarmClock(this,
					dp1, tp1, dp2, tp2, dp3, tp3, cb1, cb2, cb3, cb4, cb5, cb6,
					cb7, cb, sp1))
				close(this);// 完成返回
		} else if (v.getId() == R.id.b2) {
			close(this);
		}

	}

}
