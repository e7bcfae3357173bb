/*
 * Shows one animated picture with its caption, fetched from a server, and lets the user step to
 * the previous or next item. The current item is kept as a date and id pair in mysp preferences.
 * Every fetch sends that pair, and the previous and next handlers write back the pair from the
 * reply. Each request runs on its own Thread and posts the raw reply string to a Handler made on
 * the main thread, which reads tagged fields with mystring.getInTag and updates the views. A
 * progress dialog shown before each item fetch is cancelled by its handler. A separate request
 * fills the position/total counter, which the step handlers then move locally.
 */
package com.eldeVex;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.service.XiaoHuaServ;
import com.util.MyTime;
import com.util.MyWeb;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

public class DongtaiqutuA extends mya implements OnClickListener{
	Context context = DongtaiqutuA.this;
	/**
	 * Position shown in the counter: set from the reply's "num" tag, reset to 0 when that request
	 * fails, and moved by one per previous or next step.
	 */
	long numDongtaiqutu;
	/**
	 * Total shown after the slash, set from the "count" tag; no step handler changes it.
	 */
	long countDongtaiqutu;
	/**
	 * Used only for the counter request; item fetches call MyWeb.host2String directly.
	 */
	XiaoHuaServ xiaoHuaServ;
	String tuId;
	String tuDate;
	
	TextView dongtaiqutuATVword;
	WebView dongtaiqutuAWVpic;
	Button dongtaiqutuABLast;
	Button dongtaiqutuABNext;
	LinearLayout dongtaiqutuALL;
	TextView dongtaiqutuATVNumCountDongtaiqutu;
	TextView dongtaiqutuATVDate;
	WebSettings webSettings;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		xiaoHuaServ = new XiaoHuaServ();
		
		setContentView(R.layout.dongtaiqutu);
		// 初始化当前动态趣图的日期、ID
		if(mysp.get(DongtaiqutuA.this, "dongTuDate").equals(" "))
			mysp.set(DongtaiqutuA.this, "dongTuDate", "20131021");
		// Only a stored value equal to a single space is replaced by the fixed starting id; both
		// keys must hold a value before loadContent builds its query.
		if(mysp.get(DongtaiqutuA.this, "dongTuId").equals(" "))
			mysp.set(DongtaiqutuA.this, "dongTuId", "9809");
		// 显示对话框
		progressDialog=ProgressDialog.show(DongtaiqutuA.this, "请稍等", "亲，我努力读取中", true);
		// A cancelled dialog does not stop the request; its handler still fills the views when the
		// reply arrives.
		progressDialog.setCancelable(true);
		
		// Safe before the views below are looked up: the handler only reads them in handleMessage,
		// which the main looper runs after onCreate returns.
		loadContent();
		dongtaiqutuATVword = (TextView) findViewById(R.id.dongtaiqutuATVword);
		dongtaiqutuAWVpic = (WebView) findViewById(R.id.dongtaiqutuAWVpic);
		dongtaiqutuABLast = (Button) findViewById(R.id.dongtaiqutuABLast);
		dongtaiqutuABNext = (Button) findViewById(R.id.dongtaiqutuABNext);
		dongtaiqutuALL = (LinearLayout) findViewById(R.id.dongtaiqutuALL);
		dongtaiqutuATVNumCountDongtaiqutu = (TextView) findViewById(R.id.dongtaiqutuATVNumCountDongtaiqutu);
		dongtaiqutuATVDate = (TextView) findViewById(R.id.dongtaiqutuATVDate);
		webSettings = dongtaiqutuAWVpic.getSettings();
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		dongtaiqutuAWVpic.setVisibility(View.VISIBLE);
		
		dongtaiqutuATVword.setOnClickListener(this);
		dongtaiqutuAWVpic.setOnClickListener(this);
		dongtaiqutuABLast.setOnClickListener(this);
		dongtaiqutuABNext.setOnClickListener(this);
		dongtaiqutuALL.setOnClickListener(this);
		dongtaiqutuATVNumCountDongtaiqutu.setOnClickListener(this);
		dongtaiqutuATVDate.setOnClickListener(this);
		dongtaiqutuALL.setBackgroundColor(Color.WHITE);
		
		// Runs in parallel with loadContent on a second thread, so the two replies may arrive in
		// either order.
		loadNumAndCountDongtaiqutu();
		//广告位布局
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
	}
	/**
	 * Formats the two fields as "num/count", for example num 5 and count 120 give "5/120".
	 */
	public void showNumCount() {
		mytv.setText(mystring.long2String(numDongtaiqutu)+"/"+mystring.long2String(countDongtaiqutu), dongtaiqutuATVNumCountDongtaiqutu);
	}
	
	public void loadNumAndCountDongtaiqutu() {
		 final Handler loadNumAndCountDongtaiqutuHandler = new Handler() {
				public void handleMessage(Message msg) {
					String result = (String) msg.obj;
					// A null, empty or shorter-than-10-character reply counts as failure: both
					// fields become 0, but neither text view is rewritten.
					if (result == null || result.equals("")|| result.length()<10) {
						mymsg.tipIfNotResponse(context);
						numDongtaiqutu = 0;
						countDongtaiqutu = 0;
					} else {
						numDongtaiqutu = mystring.string2Long(mystring.getInTag(result, "num"));
						countDongtaiqutu =  mystring.string2Long(mystring.getInTag(result, "count"));
						// Writes the raw tag strings, not the parsed fields, so the first display
						// is exactly what the server sent.
						mytv.setText(mystring.getInTag(result, "num")+"/"+mystring.getInTag(result, "count") , dongtaiqutuATVNumCountDongtaiqutu);
						// The date label comes from the device clock, not from the reply, and is
						// set only on success.
						mytv.setText(MyTime.yyMmDd()+mystring.xkh(MyTime.dayOfWeek()) , dongtaiqutuATVDate);
					}
				};
			};
		Thread thread = new Thread() {
			public void run() {
				// The network call runs here, off the main thread; only the Handler touches views.
				String result = xiaoHuaServ.loadNumAndCountDongtaiqutu(context);
				Message msg = loadNumAndCountDongtaiqutuHandler.obtainMessage();
				msg.obj = result;
				loadNumAndCountDongtaiqutuHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
	/**
	 * Fetches the item at the stored date and id without moving: it neither writes the preferences
	 * nor changes the counter.
	 */
	public void loadContent() {
		final Handler loadContentHandler = new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				// On failure the views keep whatever they showed before; only a message is shown
				// and the dialog closed.
				if (result == null || result.equals("")|| result.length()<10) {
					mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
					progressDialog.cancel();
				} else {
					// The caption is wrapped in a paragraph and parsed as HTML, so markup inside
					// the content tag is rendered rather than shown as text.
					dongtaiqutuATVword.setText(Html.fromHtml(
							"<body><p>".concat(mystring.getInTag(result, "content")).concat("</p></body>")));
					// The picture goes into the WebView as inline HTML, with the jpg tag value
					// used verbatim as the img source.
					dongtaiqutuAWVpic.loadData(
							"<html><head>" +
									"<style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style>" +
									"</head><body><img src='"+
									mystring.getInTag(result, "jpg")
									+ "'/></body></html>",
							"text/html", "UTF-8");
                    progressDialog.cancel();  //当读取完毕后，取消“读取中”对话框
				}
			};
		};
		Thread thread = new Thread() {
			public void run() {
				// The date and id are read when the thread runs, so a step that saved a new pair
				// before this point changes which item is asked for.
				String result = MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getDongtaiqutu&date=" + mysp.get(DongtaiqutuA.this, "dongTuDate") + "&id=" + mysp.get(DongtaiqutuA.this, "dongTuId"));
				Message msg = loadContentHandler.obtainMessage();
				msg.obj = result;
				loadContentHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
	@Override
	public void onClick(View v) {
		// Only the two buttons act; clicks on the other views registered in onCreate reach this
		// method and do nothing.
		if(v instanceof Button){
			switch (v.getId()) {
			case R.id.dongtaiqutuABLast:
				progressDialog=ProgressDialog.show(DongtaiqutuA.this, "请稍等", "亲，我努力读取中", true);
				progressDialog.setCancelable(true);
				loadLastDTQT();
				break;
			
			case R.id.dongtaiqutuABNext:
				progressDialog=ProgressDialog.show(DongtaiqutuA.this, "请稍等", "亲，我努力读取中", true);
				progressDialog.setCancelable(true);
				loadNextDTQT();
				break;
			}
		}
		
	}
	/**
	 * Asks for the item before the stored pair; on success it saves the reply's date and id as the
	 * new position.
	 */
	public void loadLastDTQT() {
		final Handler loadLastDTQTHandler = new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				if (result == null || result.equals("")|| result.length()<10) {
					mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
					progressDialog.cancel();
				} else {
					dongtaiqutuATVword.setText(Html.fromHtml(
							"<body><p>".concat(mystring.getInTag(result, "content")).concat("</p></body>")));
					dongtaiqutuAWVpic.loadData(
							"<html><head>" +
									"<style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style>" +
									"</head><body><img src='"+
									mystring.getInTag(result, "jpg")
									+ "'/></body></html>",
							"text/html", "UTF-8");
					// a reply that brings the item already shown (its dialog was cancelled and the button
					// tapped again before the first reply came) is no new step
					boolean newStep = !(mystring.getInTag(result, "date") + " " + mystring.getInTag(result, "id"))
							.equals(mysp.get(DongtaiqutuA.this, "dongTuDate") + " " + mysp.get(DongtaiqutuA.this, "dongTuId"));
					// These writes must come after newStep is computed; otherwise the comparison
					// would always see equal pairs and the counter would never move.
					mysp.set(DongtaiqutuA.this, "dongTuDate", mystring.getInTag(result, "date"));
					mysp.set(DongtaiqutuA.this, "dongTuId", mystring.getInTag(result, "id"));
					// The counter moves by one per new step and is not checked against
					// count here.
					if (newStep)
						--numDongtaiqutu;
					// For example 5/120 becomes 4/120 after one new step back.
					showNumCount();
                    progressDialog.cancel();  //当读取完毕后，取消“读取中”对话框
				}
			};
		};
		Thread thread = new Thread() {
			public void run() {
				// Sends the current pair with getLastDongtaiqutu; the server picks the neighbour.
				String result = MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getLastDongtaiqutu&date=" + mysp.get(DongtaiqutuA.this, "dongTuDate") + "&id=" + mysp.get(DongtaiqutuA.this, "dongTuId"));
				Message msg = loadLastDTQTHandler.obtainMessage();
				msg.obj = result;
				loadLastDTQTHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
	/**
	 * Mirror of loadLastDTQT that asks for the following item and counts upward.
	 */
	public void loadNextDTQT() {
		final Handler loadNextDTQTHandler = new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				if (result == null || result.equals("")|| result.length()<10) {
					mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
					progressDialog.cancel();
				} else {
					dongtaiqutuATVword.setText(Html.fromHtml(
							"<body><p>".concat(mystring.getInTag(result, "content")).concat("</p></body>")));
					dongtaiqutuAWVpic.loadData(
							"<html><head>" +
									"<style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style>" +
									"</head><body><img src='"+
									mystring.getInTag(result, "jpg")
									+ "'/></body></html>",
							"text/html", "UTF-8");
					// a reply that brings the item already shown (its dialog was cancelled and the button
					// tapped again before the first reply came) is no new step
					boolean newStep = !(mystring.getInTag(result, "date") + " " + mystring.getInTag(result, "id"))
							.equals(mysp.get(DongtaiqutuA.this, "dongTuDate") + " " + mysp.get(DongtaiqutuA.this, "dongTuId"));
					// Same order as in loadLastDTQT: newStep reads the old pair before it is
					// overwritten.
					mysp.set(DongtaiqutuA.this, "dongTuDate", mystring.getInTag(result, "date"));
					mysp.set(DongtaiqutuA.this, "dongTuId", mystring.getInTag(result, "id"));
					if (newStep)
						++numDongtaiqutu;
					// For example 5/120 becomes 6/120 after one new step forward.
					showNumCount();
                    progressDialog.cancel();  //当读取完毕后，取消“读取中”对话框
				}
			};
		};
		Thread thread = new Thread() {
			public void run() {
				// Sends the current pair with getNextDongtaiqutu.
				String result = MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getNextDongtaiqutu&date=" + mysp.get(DongtaiqutuA.this, "dongTuDate") + "&id=" + mysp.get(DongtaiqutuA.this, "dongTuId"));
				Message msg = loadNextDTQTHandler.obtainMessage();
				msg.obj = result;
				loadNextDTQTHandler.sendMessage(msg);
			};
		};
		thread.start();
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
