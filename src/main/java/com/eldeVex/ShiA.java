/*
 * Lets the user pick one entry from a list chosen by a saved "Sheng" value, and saves that pick as
 * "Shi". onCreate reads "Sheng" through mysp, builds a spinner adapter from the matching fixed
 * list and styles the confirm button. onItemSelected keeps the current choice in shi. onClick on
 * the confirm button writes shi back through mysp and closes the activity, so the caller can read
 * "Shi" once this screen finishes.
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

public class ShiA extends mya implements View.OnTouchListener, View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	Context context = this;
	LinearLayout layout;
	ScrollView scrollView;
	Spinner shiASPShi;
	TextView shiATVConfirmB;
	ArrayAdapter<String> shiASPShiAdapter;

	/**
	 * Holds the current spinner choice. Only onItemSelected sets it, and onClick stores it, so it
	 * stays null until an item is selected.
	 */
	String shi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shi);

		layout = (LinearLayout) findViewById(R.id.ShiALL);
		scrollView = (ScrollView) findViewById(R.id.ShiASV);
		shiASPShi = (Spinner) findViewById(R.id.ShiASPShi);
		shiATVConfirmB = (TextView) findViewById(R.id.ShiATVConfirmB);

		// These touch handlers only return false, so they never consume events and the confirm
		// button still receives its click.
		layout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);
		shiATVConfirmB.setOnTouchListener(this);

		shiATVConfirmB.setOnClickListener(this);

		// Every branch below compares against this value. A value that matches none of them leaves
		// shiASPShiAdapter null, so the spinner gets no items and shi is never set.
		String Sheng = mysp.get(context, "Sheng");

		// Each branch maps one exact "Sheng" string to a fixed option list. The first four lists
		// hold only the key itself. Most of the others end with the key, so the key is also
		// selectable; the 山东省 and 广西壮族自治区 lists do not contain their key.
		if (Sheng.equals("北京市")) {
			String[] ShiASPShiM = { "北京市", };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("天津市")) {
			String[] ShiASPShiM = { "天津市", };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("重庆市")) {
			String[] ShiASPShiM = { "重庆市", };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("上海市")) {
			String[] ShiASPShiM = { "上海市", };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("安徽省")) {
			String[] ShiASPShiM = { "蚌埠市", "淮南市", "马鞍山市", "安庆市", "芜湖市", "安徽省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("福建省")) {
			String[] ShiASPShiM = { "厦门市", "福建省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("甘肃省")) {
			String[] ShiASPShiM = { "甘肃省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("广东省")) {
			String[] ShiASPShiM = { "深圳市", "中山市", "珠海市", "广东省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("贵州省")) {
			String[] ShiASPShiM = { "遵义市", "贵州省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("海南省")) {
			String[] ShiASPShiM = { "海南省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("河北省")) {
			String[] ShiASPShiM = { "秦皇岛市", "河北省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("河南省")) {
			String[] ShiASPShiM = { "洛阳市", "河南省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("黑龙江省")) {
			String[] ShiASPShiM = { "大庆市", "齐齐哈尔市", "黑龙江省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("湖北省")) {
			String[] ShiASPShiM = { "黄石市", "宜昌市", "湖北省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("湖南省")) {
			String[] ShiASPShiM = { "岳阳市", "湖南省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("吉林省")) {
			String[] ShiASPShiM = { "吉林市", "吉林省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("江苏省")) {
			// This is the longest list, with ten entries: position 0 is 苏州市 and position 9 is the
			// key 江苏省.
			String[] ShiASPShiM = { "苏州市", "无锡市", "常州市", "扬州市", "镇江市", "徐州市", "连云港市",
					"泰州市", "南通市", "江苏省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("江西省")) {
			String[] ShiASPShiM = { "景德镇市", "九江市", "新余市", "江西省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("辽宁省")) {
			String[] ShiASPShiM = { "鞍山市", "大连市", "丹东市", "抚顺市", "锦州市", "辽阳市", "营口市",
					"辽宁省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("青海省")) {
			String[] ShiASPShiM = { "青海省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("山东省")) {
			String[] ShiASPShiM = { "济南市", "济宁市", "青岛市", "泰安市", "威海市", "潍坊市", "淄博市",
					"烟台市" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("山西省")) {
			String[] ShiASPShiM = { "山西省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("陕西省")) {
			String[] ShiASPShiM = { "陕西省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("四川省")) {
			String[] ShiASPShiM = { "四川省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("云南省")) {
			String[] ShiASPShiM = { "云南省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("浙江省")) {
			String[] ShiASPShiM = { "宁波市", "温州市", "绍兴市", "嘉兴市", "湖州市", "金华市", "台州市",
					"浙江省" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("新疆维吾尔自治区")) {
			String[] ShiASPShiM = { "新疆维吾尔自治区" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("内蒙古自治区")) {
			String[] ShiASPShiM = { "内蒙古自治区" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("宁夏回族自治区")) {
			String[] ShiASPShiM = { "宁夏回族自治区" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		} else if (Sheng.equals("广西壮族自治区")) {
			// No entry in this list equals the key, so the stored "Shi" never matches the "Sheng"
			// value for this branch.
			String[] ShiASPShiM = { "南宁市（钦州市）", "柳州市", "桂林市", "北海市", "梧州市" };
			shiASPShiAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ShiASPShiM);
		}

		// Once laid out, a spinner with an adapter reports its initial selection through
		// onItemSelected. As a result, shi normally holds the first entry even if the user never
		// touches the spinner.
		shiASPShi.setAdapter(shiASPShiAdapter);
		shiASPShi.setOnItemSelectedListener(this);

		// The font size is the saved QuickStartKuangFontSize parsed to a float plus 30. For
		// example, a saved "20" passes 50 to mytv.setTextSize.
		mytv.setTextSize(
				mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize")) + 30,
				shiATVConfirmB);
		mytv.setTextWhite(shiATVConfirmB);
		mytv.setBackgroundGreen(shiATVConfirmB);
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Both cases are empty; the method only returns false, so the touch passes on to normal
		// handling.
		switch (v.getId()) {
		case R.id.ShiALL:
			break;
		case R.id.ShiASV:
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ShiATVConfirmB:
			// Stores shi as it stands, which is null if onItemSelected never ran, then closes the
			// screen.
			mysp.set(context, "Shi", shi);
			finish();
			break;

		}

	}

	/**
	 * These lifecycle overrides only forward to the superclass.
	 */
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
		// Reads the string at the chosen position from the adapter. For example, position 1 in the
		// 福建省 list gives 福建省 itself.
		shi = (String) parent.getItemAtPosition(position);

	}

	/**
	 * With nothing selected, shi keeps its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
