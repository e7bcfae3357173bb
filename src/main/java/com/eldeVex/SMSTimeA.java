/*
 * Collects the settings for a scheduled message and hands them to SaveSendTimeServ. onCreate looks
 * up every widget once and fills in labels, default check states, three date/time picker pairs and
 * a four-entry repeat spinner. The save button passes all of those widgets to
 * SaveSendTimeServ.saveSendTimeServ and closes the screen only if that call returns true. The
 * cancel button, the back key and a touch gesture that TouchPosition classifies as 'r' all close
 * the screen without saving.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.galvilor.mya;
import com.velretor.R;
import com.service.SaveSendTimeServ;
import com.util.MyDp;
import com.util.MyTp;
import com.util.TouchPosition;
import com.util.mysp;

public class SMSTimeA extends mya implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, View.OnTouchListener {
	/**
	 * Position of the last ACTION_DOWN, kept so onTouch can compare it with the ACTION_UP point of
	 * the same gesture.
	 */
	float xStart, yStart;
	int startYear = 0, startMonth = 0, startDay = 0, startHour = 0,
			startMinute = 0, startAMPM = 0, stopYear = 0, stopMonth = 0,
			stopDay = 0, stopHour = 0, stopMinute = 0, stopAMPM = 0,
			sendYear = 0, sendMonth = 0, sendDay = 0, sendHour = 0,
			sendMinute = 0, sendAMPM = 0;
	String contactType = "phone";
	ScrollView sMSTimeASV;
	Button b1=null, b2=null;
	CheckBox cb1=null, cb2=null, cb3=null, cb4=null, cb5=null, cb6=null;
	CheckBox cb7=null, cb8=null;
	TextView tvphoneid=null, tvname=null, tvphone=null, tvms=null, tv2=null, tv3=null, tv4=null;
	DatePicker dp1=null, dp2=null, dp3=null;
	TimePicker tp1=null, tp2=null, tp3=null;
	Spinner sp1=null;
	PhoneDao phoneDao=new PhoneDao();
	ArrayAdapter<String> adapter;
	MssendtimeDao mssendtimeDao=new MssendtimeDao();
	SaveSendTimeServ saveSendTimeServ=new SaveSendTimeServ();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s_m_s_time);
		
		b1 = (Button) findViewById(R.id.b1);
		b2 = (Button) findViewById(R.id.b2);
		cb1 = (CheckBox) findViewById(R.id.cb1);
		cb2 = (CheckBox) findViewById(R.id.cb2);
		cb3 = (CheckBox) findViewById(R.id.cb3);
		cb4 = (CheckBox) findViewById(R.id.cb4);
		cb5 = (CheckBox) findViewById(R.id.cb5);
		cb6 = (CheckBox) findViewById(R.id.cb6);
		cb7 = (CheckBox) findViewById(R.id.cb7);
		cb8 = (CheckBox) findViewById(R.id.SMSTimeAcb8);
		tvphoneid = (TextView) findViewById(R.id.tv1);
		tvname = (TextView) findViewById(R.id.tv2);
		tvphone = (TextView) findViewById(R.id.tv3);
		tvms = (TextView) findViewById(R.id.tv4);
		tv2 = (TextView) findViewById(R.id.tvdptp1tv);
		tv3 = (TextView) findViewById(R.id.tvdptp2tv);
		tv4 = (TextView) findViewById(R.id.tvdptp3tv);
		dp1 = (DatePicker) findViewById(R.id.dp1);
		dp2 = (DatePicker) findViewById(R.id.dp2);
		dp3 = (DatePicker) findViewById(R.id.dp3);
		tp1 = (TimePicker) findViewById(R.id.tp1);
		tp2 = (TimePicker) findViewById(R.id.tp2);
		tp3 = (TimePicker) findViewById(R.id.tp3);
		sMSTimeASV = (ScrollView) findViewById(R.id.SMSTimeASV);
		sp1 = (Spinner) findViewById(R.id.sp1);

		// Button and header texts come from mysp lookups keyed with the names of the layout ids,
		// not from string resources.
		b1.setText(mysp.get(SMSTimeA.this, "b1"));
		b2.setText(mysp.get(SMSTimeA.this, "b2"));
		tvphoneid.setText(mysp.get(SMSTimeA.this,"tv1"));
		tvname.setText(mysp.get(SMSTimeA.this,"tv2"));
		tvphone.setText(mysp.get(SMSTimeA.this,"tv3"));
		tvms.setText(mysp.get(SMSTimeA.this,"tv4"));
		tv2.setText(R.string.starttime);
		tv3.setText(R.string.stoptime);
		tv4.setText(R.string.sendtime);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		cb1.setText(R.string.xq7);
		cb2.setText(R.string.xq1);
		cb3.setText(R.string.xq2);
		cb4.setText(R.string.xq3);
		cb5.setText(R.string.xq4);
		cb6.setText(R.string.xq5);
		cb7.setText(R.string.xq6);
		// cb2 to cb6 and cb8 start checked and cb1 and cb7 start unchecked. The save call receives
		// these boxes as they are, so changing these defaults changes what an untouched form
		// saves.
		cb1.setChecked(false);
		cb2.setChecked(true);
		cb3.setChecked(true);
		cb4.setChecked(true);
		cb5.setChecked(true);
		cb6.setChecked(true);
		cb7.setChecked(false);
		cb8.setChecked(true);
		// Pickers 1, 2 and 3 get the start, stop and now variants of MyDp and MyTp, matching the
		// starttime, stoptime and sendtime captions set above.
		MyDp.initStart(SMSTimeA.this,dp1);
		MyDp.initStop(SMSTimeA.this,dp2);
		MyDp.initNow(SMSTimeA.this,dp3);
		MyTp.initStart(SMSTimeA.this,tp1);
		MyTp.initStop(SMSTimeA.this,tp2);
		MyTp.initNow(SMSTimeA.this,tp3);
		// Spinner positions follow this array: 0 NoCircle, 1 WeekCircle, 2 MonthCircle, 3
		// YearCircle. Any code that reads the selected position depends on this order.
		String[] spinnerItems={getResources().getString(R.string.NoCircle),
				getResources().getString(R.string.WeekCircle),
				getResources().getString(R.string.MonthCircle),
				getResources().getString(R.string.YearCircle)};
		adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,spinnerItems);
		sp1.setAdapter(adapter);
		sp1.setOnItemSelectedListener(SMSTimeA.this);
		// The scroll view and all six pickers share one touch listener, so the close gesture works
		// wherever it starts.
		sMSTimeASV.setOnTouchListener(this);
		dp1.setOnTouchListener(this);
		dp2.setOnTouchListener(this);
		dp3.setOnTouchListener(this);
		tp1.setOnTouchListener(this);
		tp2.setOnTouchListener(this);
		tp3.setOnTouchListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.b1) {
			// A false result leaves the screen open so the input can be corrected. b2 closes
			// without saving.
			if (saveSendTimeServ.saveSendTimeServ(
					this, dp1, tp1, dp2, tp2, dp3, tp3, cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8,
					sp1, tvphoneid, tvphone, tvname, tvms)) {
				close(SMSTimeA.this);
			}
		} else if (v.getId() == R.id.b2) {
			close(SMSTimeA.this);
		}
	}

	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Back is consumed after close, so the superclass never handles this key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close(SMSTimeA.this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * On ACTION_UP, TouchPosition classifies the movement from the recorded start point, and only
	 * an 'r' result closes the screen. Returning false lets the pickers and the scroll view still
	 * handle every event.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
			yStart = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			char position = TouchPosition.getPosition(xStart, yStart,
					event.getX(), event.getY());
			if (position == 'r') {
				close(SMSTimeA.this);
			}
		}
		return false;
	}

}
