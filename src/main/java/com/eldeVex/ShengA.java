/*
 * Lets the user pick one of 30 fixed region names from a spinner. onItemSelected keeps the latest
 * choice in sheng, and tapping the confirm text view stores it under key "Sheng" through mysp and
 * finishes the screen.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

public class ShengA extends mya implements View.OnTouchListener,
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	Context context = this;
	LinearLayout rootLayout;
	ScrollView scrollView;
	Spinner shengASPSheng;
	TextView shengATVConfirmB;
	ArrayAdapter<String> shengASPShengAdapter;
	/**
	 * Latest spinner selection, null until onItemSelected first runs.
	 */
	String sheng;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sheng);
		rootLayout=(LinearLayout) findViewById(R.id.ShengALL);
		scrollView=(ScrollView) findViewById(R.id.ShengASV);
		shengASPSheng=(Spinner) findViewById(R.id.ShengASPSheng);
		shengATVConfirmB=(TextView) findViewById(R.id.ShengATVConfirmB);
		
		rootLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);
		shengATVConfirmB.setOnTouchListener(this);
		shengATVConfirmB.setOnClickListener(this);
		
		final String[] shengASPShengM={"安徽省", "北京市", "重庆市", "福建省", "甘肃省", "广东省", "广西壮族自治区",
				"贵州省", "海南省", "河北省", "河南省", "黑龙江省", "湖北省", "湖南省", "吉林省", "江苏省", "江西省", "辽宁省",
				"内蒙古自治区", "宁夏回族自治区", "青海省", "山东省", "山西省", "陕西省", "上海市", "四川省", "天津市", "新疆维吾尔自治区",
				"云南省", "浙江省"};
		shengASPShengAdapter=new ArrayAdapter<String>(ShengA.this, android.R.layout.simple_spinner_item,shengASPShengM);
		shengASPSheng.setAdapter(shengASPShengAdapter);
		shengASPSheng.setOnItemSelectedListener(this);
		
		// The confirm label's size is the stored QuickStartKuangFontSize value plus 30, so "20"
		// gives 50.
		mytv.setTextSize(mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize"))+30, shengATVConfirmB);
		mytv.setTextWhite(shengATVConfirmB);
		mytv.setBackgroundGreen(shengATVConfirmB);
	}
	/**
	 * Reads the id but acts on nothing. Returning false lets the touch reach scrolling and the
	 * confirm view's click listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getId();
		return false;
	}
	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.ShengATVConfirmB:
			// Writes whatever sheng holds at this moment, which is null if no selection has been
			// reported yet.
			mysp.set(context, "Sheng",sheng);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		sheng=(String) arg0.getItemAtPosition(arg2);
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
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
}
