/*
 * Shows a list of news items for the source stored under "Source", fetched on a worker thread and
 * handed to the UI thread through loadHandler. onCreate shows a cancelable progress dialog and
 * picks loadUTF for "ENGADGET" or loadGBK for any other value. Both read the page for
 * MyWeb.key2URL(source), let MyWeb.webList fill the shared list, and post that list in a Message.
 * The handler binds each entry's title, link and time to a row and dismisses the dialog. A tap
 * opens SingleWebNewsDetailA; a long press or a right swipe closes the screen.
 */
package com.eldeVex;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyWeb;
import com.util.TouchPosition;
import com.util.mysp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleWebNewsListA extends mya implements View.OnTouchListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	Context context = this;
	ListView listView;

	List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	String link;
	String source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_read);
		listView = (ListView) findViewById(R.id.lv_web_read);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnTouchListener(this);

		// source must be non-null here, since equals is called on it; only the exact value
		// "ENGADGET" selects the UTF reader.
		source = mysp.get(this, "Source");
		if (source.equals("ENGADGET")) {
			progressDialog = ProgressDialog.show(this, "请稍等", "读取中", true);
			progressDialog.setCancelable(true);
			loadUTF();
		} else {
			progressDialog = ProgressDialog.show(this, "请稍等", "读取中", true);
			progressDialog.setCancelable(true);
			loadGBK();
		}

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
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The press point is kept so the release point can be compared against it.
			xStart = event.getX();
			yStart = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// a swipe to the right closes the list
			if (TouchPosition.getPosition(xStart, yStart, event.getX(), event.getY()) == 'r') {

				finish();
				return true;
			}
		}

		// Returning false for every other event lets the ListView still handle scrolling and item
		// clicks.
		return false;
	}

	final Handler loadHandler = new Handler() {
		public void handleMessage(Message msg) {
			// msg.obj is the list filled by webList; the "title", "link" and "time" keys of each
			// map fill the three text views of a home_page_item row, in that order.
			ListAdapter la=new SimpleAdapter(context, (List<Map<String, String>>) msg.obj, R.layout.home_page_item, new String[]{"title","link","time"}, new int[]{R.id.homePage_itemTitleTextView,R.id.homePage_itemHrefTextView,R.id.WebReadTime});
			listView.setAdapter(la);
			progressDialog.dismiss();
		}
	};

	public void loadGBK() {

		Thread net = new Thread() {
			public void run() {
				String url = MyWeb.key2URL(source);
				String str = MyWeb.http2StringGBK(url);
				// An empty response ends the thread without sending a message, so no adapter is
				// ever set on the list.
				if(str.equals("")){progressDialog.dismiss();return;}
				Map<String, String> map1 = null;
				// webList gets the page text, the shared list and the source; whatever the list
				// then holds is what the handler shows.
				MyWeb.webList(str, list, map1, source);
				Message m = loadHandler.obtainMessage();
				m.obj = list;
				loadHandler.sendMessage(m);
			}
		};
		net.start();
	}

	public void loadUTF() {

		Thread net = new Thread() {
			public void run() {
				String url = MyWeb.key2URL(source);
				// Same steps as loadGBK, except the page is read with MyWeb.http2String instead of
				// the GBK reader.
				String str = MyWeb.http2String(url);
				if(str.equals("")){progressDialog.dismiss();return;}
				Map<String, String> map1 = null;
				MyWeb.webList(str, list, map1, source);
				Message m = loadHandler.obtainMessage();
				m.obj = list;
				loadHandler.sendMessage(m);
			}
		};
		net.start();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A long press on any row closes the screen instead of opening the item.
		finish();
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The row's data is the map given to the SimpleAdapter, so its keys are the ones bound in
		// loadHandler.
		HashMap<String, String> map = (HashMap<String, String>) parent.getItemAtPosition(position);
		String title = map.get("title");
		String link = map.get("link");
		// Title, link and source are passed to the detail screen as name/value pairs.
		open(this, SingleWebNewsDetailA.class, "title", title, "link", link, "Source", source);
	}

}
