/*
 * Builds a two-column ranking list from MakeMoneyServ.getPaimings during onCreate, pairing the c2
 * and c3 fields of each "tag" block as "UserID" and "Jifen". The service call runs synchronously
 * on the main thread before the screen first shows. The click, touch and item handlers add no
 * behaviour.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.service.MakeMoneyServ;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeMoneyPaimingsA extends mya implements View.OnTouchListener, View.OnClickListener, AdapterView.OnItemClickListener {
	LinearLayout rootLayout;
	ScrollView scrollView;
	Context context = this;
	ListView listView;

	TextView makeMoneyPaimingsATV;
	/**
	 * Backing data for the SimpleAdapter; each row is a map with the keys "UserID" and "Jifen".
	 */
	List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	Map<String, String> map = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.make_money_paimings);

		listView = (ListView) findViewById(R.id.lv1);
		listView.setOnItemClickListener(this);
		listView.setOnTouchListener(this);

		rootLayout = (LinearLayout) findViewById(R.id.MakeMoneyPaimingsALL);
		scrollView = (ScrollView) findViewById(R.id.MakeMoneyPaimingsASV);

		makeMoneyPaimingsATV = (TextView) findViewById(R.id.MakeMoneyPaimingsATV);

		rootLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);

		makeMoneyPaimingsATV.setOnTouchListener(this);

		makeMoneyPaimingsATV.setOnClickListener(this);

		String MyPaimings = MakeMoneyServ.getPaimings(context);
		// A null or empty reply skips both the loop and setAdapter, leaving the list without an
		// adapter.
		if (MyPaimings != null && !MyPaimings.equals("")) {
			while (!MyPaimings.equals("")) {

				// Each pass reads the first "tag" block of the current text and then replaces
				// MyPaimings with righterFrom(MyPaimings, "</tag>"); the loop repeats until that
				// remainder equals an empty string.
				String tmpMyPaiming = mystring.getInTag(MyPaimings, "tag");
				String UserID = mystring.getInTag(tmpMyPaiming, "c2");
				String Jifen = mystring.getInTag(tmpMyPaiming, "c3");

				MyPaimings = mystring.righterFrom(MyPaimings, "</tag>");

				// A new map per pass keeps the rows distinct even though the map field is reused.
				map = new HashMap<String, String>();
				map.put("UserID", UserID);
				map.put("Jifen", Jifen);

				list.add(map);
			}// while

			// The from and to arrays pair by position: "UserID" fills PaimingsUserID and "Jifen"
			// fills PaimingsJifen in each R.layout.paimings row.
			SimpleAdapter simpleAdapter = new SimpleAdapter(context, list, R.layout.paimings, new String[] { "UserID", "Jifen" }, new int[] {
					R.id.PaimingsUserID, R.id.PaimingsJifen });
			listView.setAdapter(simpleAdapter);
		}

	}// onCreate

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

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
		// Returning false never consumes the touch, so the list keeps its scrolling and item
		// clicks.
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
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
}
