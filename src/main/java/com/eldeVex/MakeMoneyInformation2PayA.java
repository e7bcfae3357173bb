/*
 * Shows a form with a name field, a number field, a three-entry spinner and two tappable Sheng and
 * Shi text views, prefills it from the server and submits it back. onCreate binds the views. Only
 * when MyNet.haveNet reports a connection does it start GetSomePhoneInfor, whose worker thread
 * posts the reply to GetSomePhoneInforHandler, which fills the form on the main thread. The Sheng
 * and Shi values are picked in two steps through ShengA and ShiA, linked by the stored "canshu"
 * value that onResume checks each time the screen returns. Submitting checks the two text fields
 * and hands every value to MakeMoneyServ.updateSomePhoneInfor.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.service.MakeMoneyServ;
import com.util.MyNet;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

public class MakeMoneyInformation2PayA extends mya implements View.OnTouchListener, View.OnClickListener {
	LinearLayout rootLayout;
	ScrollView scrollView;
	/**
	 * Points at the activity itself and is the Context passed to mysp, mymsg, MyNet and
	 * MakeMoneyServ throughout.
	 */
	Context context = this;

	Spinner makeMoneyInformation2PayASPYunYingShang = null;
	ArrayAdapter<String> adapter;

	TextView makeMoneyInformation2PayATVReturnB, makeMoneyInformation2PayATVTiJiaoB, makeMoneyInformation2PayATVPhoneNumberSheng, makeMoneyInformation2PayATVPhoneNumberShi;

	EditText makeMoneyInformation2PayAETPhoneName, makeMoneyInformation2PayAETPhoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.make_money_information2_pay);

		rootLayout = (LinearLayout) findViewById(R.id.MakeMoneyInformation2PayALL);
		scrollView = (ScrollView) findViewById(R.id.MakeMoneyInformation2PayASV);
		makeMoneyInformation2PayASPYunYingShang = (Spinner) findViewById(R.id.MakeMoneyInformation2PayASPYunYingShang);
		makeMoneyInformation2PayATVReturnB = (TextView) findViewById(R.id.MakeMoneyInformation2PayATVReturnB);
		makeMoneyInformation2PayATVTiJiaoB = (TextView) findViewById(R.id.MakeMoneyInformation2PayATVTiJiaoB);
		makeMoneyInformation2PayAETPhoneName = (EditText) findViewById(R.id.MakeMoneyInformation2PayAETPhoneName);
		makeMoneyInformation2PayAETPhoneNumber = (EditText) findViewById(R.id.MakeMoneyInformation2PayAETPhoneNumber);
		makeMoneyInformation2PayATVPhoneNumberSheng = (TextView) findViewById(R.id.MakeMoneyInformation2PayATVPhoneNumberSheng);
		makeMoneyInformation2PayATVPhoneNumberShi = (TextView) findViewById(R.id.MakeMoneyInformation2PayATVPhoneNumberShi);

		rootLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);
		makeMoneyInformation2PayATVReturnB.setOnTouchListener(this);
		makeMoneyInformation2PayATVTiJiaoB.setOnTouchListener(this);
		makeMoneyInformation2PayATVPhoneNumberSheng.setOnTouchListener(this);
		makeMoneyInformation2PayATVPhoneNumberShi.setOnTouchListener(this);

		makeMoneyInformation2PayATVReturnB.setOnClickListener(this);
		makeMoneyInformation2PayATVTiJiaoB.setOnClickListener(this);
		makeMoneyInformation2PayATVPhoneNumberSheng.setOnClickListener(this);
		makeMoneyInformation2PayATVPhoneNumberShi.setOnClickListener(this);

		// The order of these labels fixes the spinner indexes 0, 1 and 2, which
		// GetSomePhoneInforHandler selects by comparing the reply against the same three strings.
		String list[] = { "中国移动", "中国联通", "中国电信" };
		adapter = new ArrayAdapter<String>(MakeMoneyInformation2PayA.this, android.R.layout.simple_spinner_item, list);
		makeMoneyInformation2PayASPYunYingShang.setAdapter(adapter);

		// The stored font size is raised by 30 before use, so a stored value of 12 gives 42 on the
		// four tappable text views.
		float FontSize = mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize"));
		FontSize = FontSize + 30;
		mytv.setTextSize(FontSize, makeMoneyInformation2PayATVReturnB, makeMoneyInformation2PayATVTiJiaoB, makeMoneyInformation2PayATVPhoneNumberSheng,
				makeMoneyInformation2PayATVPhoneNumberShi);

		mytv.setTextWhite(makeMoneyInformation2PayATVReturnB, makeMoneyInformation2PayATVTiJiaoB);
		mytv.setBackgroundGreen(makeMoneyInformation2PayATVReturnB, makeMoneyInformation2PayATVTiJiaoB);

		// Without a connection no request is made and the form keeps its layout defaults.
		if (MyNet.haveNet(context)) {
			String userID = mysp.get(context, "userID");
			GetSomePhoneInfor(userID);
		}

	}// onCreate

	/**
	 * Created while the activity is constructed, so it uses the main thread's Looper and
	 * handleMessage can touch views even though the data arrives from a worker thread.
	 */
	final Handler GetSomePhoneInforHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String data = (String) msg.obj;
			if (!data.equals("")) {
				// The reply is first unwrapped with getInTag for "tag", and fields c3 to c7 are
				// then read from that inner text; the form is left untouched when either step
				// yields an empty string.
				data = mystring.getInTag(data, "tag");
				if (!data.equals("")) {
					String PhoneName = mystring.getInTag(data, "c3");
					String PhoneNumber = mystring.getInTag(data, "c4");
					String PhoneYunYingShang = mystring.getInTag(data, "c5");
					String PhoneNumberSheng = mystring.getInTag(data, "c6");
					String PhoneNumberShi = mystring.getInTag(data, "c7");

					makeMoneyInformation2PayAETPhoneName.setText(PhoneName);
					makeMoneyInformation2PayAETPhoneNumber.setText(PhoneNumber);

					// Any value that matches neither the first nor the second label selects index
					// 2.
					if (PhoneYunYingShang.equals("中国移动")) {
						makeMoneyInformation2PayASPYunYingShang.setSelection(0);
					} else if (PhoneYunYingShang.equals("中国联通")) {
						makeMoneyInformation2PayASPYunYingShang.setSelection(1);
					} else {
						makeMoneyInformation2PayASPYunYingShang.setSelection(2);
					}

					makeMoneyInformation2PayATVPhoneNumberSheng.setText(PhoneNumberSheng);
					makeMoneyInformation2PayATVPhoneNumberShi.setText(PhoneNumberShi);

				}
			}

		}
	};

	/**
	 * Runs the service call off the main thread; every result, whatever it is, goes through
	 * GetSomePhoneInforHandler.
	 */
	public void GetSomePhoneInfor(final String userID) {
		Thread tGetSomePhoneInfor = new Thread() {
			@Override
			public void run() {

				String data = MakeMoneyServ.getSomePhoneInfor(context, userID);

				Message m = GetSomePhoneInforHandler.obtainMessage();
				m.obj = data;
				GetSomePhoneInforHandler.sendMessage(m);

			}
		};
		tGetSomePhoneInfor.start();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		// Both the Sheng and the Shi taps open ShengA with the same marker, so picking always
		// starts at ShengA, and onResume then chains on to ShiA.
		case R.id.MakeMoneyInformation2PayATVPhoneNumberSheng:
			open(MakeMoneyInformation2PayA.this, ShengA.class, "canshu", "MakeMoneyInformation2PayATianSheng");
			break;

		case R.id.MakeMoneyInformation2PayATVPhoneNumberShi:
			open(MakeMoneyInformation2PayA.this, ShengA.class, "canshu", "MakeMoneyInformation2PayATianSheng");
			break;

		case R.id.MakeMoneyInformation2PayATVTiJiaoB:
			String PhoneName = makeMoneyInformation2PayAETPhoneName.getText().toString();
			// break leaves the switch here, so nothing is submitted until both name and number
			// contain something other than whitespace; a name of three spaces, for example, is
			// rejected.
			if (PhoneName.trim().equals("")) {
				mymsg.ml(context, "请填写姓名");
				break;
			}
			String PhoneNumber = makeMoneyInformation2PayAETPhoneNumber.getText().toString();
			if (PhoneNumber.trim().equals("")) {
				mymsg.ml(context, "请填写电话号码");
				break;
			}
			// The spinner has an entry selected once the three-item adapter is set, so this yields
			// one of the three labels.
			String PhoneYunYingShang = makeMoneyInformation2PayASPYunYingShang.getSelectedItem().toString();
			String PhoneSheng = makeMoneyInformation2PayATVPhoneNumberSheng.getText().toString();
			String PhoneShi = makeMoneyInformation2PayATVPhoneNumberShi.getText().toString();

			mymsg.m(context, "正在提交。。。");
			// Unlike the load, the update runs directly on the main thread between the two
			// messages, so the second message appears only after updateSomePhoneInfor returns.
			MakeMoneyServ.updateSomePhoneInfor(context, mysp.get(context, "userID"), PhoneName, PhoneNumber, PhoneYunYingShang, PhoneSheng, PhoneShi);
			mymsg.m(context, "提交已完成");
			break;

		case R.id.MakeMoneyInformation2PayATVReturnB:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		switch (id) {

		default:
			break;
		}
		// Returning false leaves every touch unconsumed, so the click handlers still receive taps
		// on the same views.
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
		// Reads the "canshu" marker on each resume. After ShengA it shows the stored Sheng value
		// and at once opens ShiA with the next marker. After ShiA it shows the stored Shi value.
		// Any other marker leaves both text views as they are.
		if (mysp.get(context, "canshu").equals("MakeMoneyInformation2PayATianSheng")) {
			makeMoneyInformation2PayATVPhoneNumberSheng.setText(mysp.get(context, "Sheng"));

			open(MakeMoneyInformation2PayA.this, ShiA.class, "canshu", "MakeMoneyInformation2PayATianShi");
		} else if (mysp.get(context, "canshu").equals("MakeMoneyInformation2PayATianShi")) {
			makeMoneyInformation2PayATVPhoneNumberShi.setText(mysp.get(context, "Shi"));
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
