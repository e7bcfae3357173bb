/*
 * Fetches one picture and its caption at a time from the server on worker threads, and each reply
 * is handed to a Handler that updates the views on the main thread. The current item's date and id
 * live in shared preferences under tuDate and tuId, so every request is built from them, and the
 * last and next replies overwrite them. A separate request fetches the position and total for the
 * counter. The last and next taps then move that position by one for each new item.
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

/**
 * Still-picture twin of DongtaiqutuA: one picture with its caption at a time, paged through server
 * items keyed by the stored tuDate and tuId, with a position/total counter.
 */
public class JingtaiqutuA extends mya implements OnClickListener{
	Context context = JingtaiqutuA.this;
	/**
	 * The position shown on the left of the counter; it is set from the server and then stepped by
	 * the last and next handlers.
	 */
	long numJingtaiqutu;
	/**
	 * The total shown on the right of the counter, set only by loadNumAndCountJingtaiqutu.
	 */
	long countJingtaiqutu;
	XiaoHuaServ xiaoHuaServ;
	String tuId;
	String tuDate;
	
	TextView jingtaiqutuATVword;
	WebView jingtaiqutuAWVpic;
	Button jingtaiqutuABLast;
	Button jingtaiqutuABNext;
	LinearLayout jingtaiqutuALL;
	TextView jingtaiqutuATVNumCountJingtaiqutu;
	TextView jingtaiqutuATVDate;
	WebSettings webSettings;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		xiaoHuaServ = new XiaoHuaServ();
		
		setContentView(R.layout.jingtaiqutu);
		// 初始化当前动态趣图的日期、ID
		if(mysp.get(JingtaiqutuA.this, "tuDate").equals(" "))
			mysp.set(JingtaiqutuA.this, "tuDate", "20131021");
		if(mysp.get(JingtaiqutuA.this, "tuId").equals(" "))
			mysp.set(JingtaiqutuA.this, "tuId", "9809");
		// 显示对话框
		progressDialog=ProgressDialog.show(JingtaiqutuA.this, "请稍等", "亲，我努力读取中", true);
		// Cancelable, so the user can dismiss the wait; the reply handlers cancel it again, which
		// does nothing if it is already gone.
		progressDialog.setCancelable(true);
		
		// Views are bound only after this call, which is safe because the reply is posted to the
		// main looper and cannot be handled until onCreate returns.
		loadContent();
		jingtaiqutuATVword = (TextView) findViewById(R.id.jingtaiqutuATVword);
		jingtaiqutuAWVpic = (WebView) findViewById(R.id.jingtaiqutuAWVpic);
		jingtaiqutuABLast = (Button) findViewById(R.id.jingtaiqutuABLast);
		jingtaiqutuABNext = (Button) findViewById(R.id.jingtaiqutuABNext);
		jingtaiqutuALL = (LinearLayout) findViewById(R.id.jingtaiqutuALL);
		jingtaiqutuATVNumCountJingtaiqutu = (TextView) findViewById(R.id.jingtaiqutuATVNumCountJingtaiqutu);
		jingtaiqutuATVDate = (TextView) findViewById(R.id.jingtaiqutuATVDate);
		webSettings = jingtaiqutuAWVpic.getSettings();
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		jingtaiqutuAWVpic.setVisibility(View.VISIBLE);
		
		jingtaiqutuATVword.setOnClickListener(this);
		jingtaiqutuAWVpic.setOnClickListener(this);
		jingtaiqutuABLast.setOnClickListener(this);
		jingtaiqutuABNext.setOnClickListener(this);
		jingtaiqutuALL.setOnClickListener(this);
		jingtaiqutuATVNumCountJingtaiqutu.setOnClickListener(this);
		jingtaiqutuATVDate.setOnClickListener(this);
		jingtaiqutuALL.setBackgroundColor(Color.WHITE);
		
		// Called after the counter and date views are bound, because its reply writes to both.
		loadNumAndCountJingtaiqutu();
	}
	public void showNumCount() {
		// With numJingtaiqutu 5 and countJingtaiqutu 40 this shows "5/40".
		mytv.setText(mystring.long2String(numJingtaiqutu)+"/"+mystring.long2String(countJingtaiqutu), jingtaiqutuATVNumCountJingtaiqutu);
	}
	
	public void loadNumAndCountJingtaiqutu() {
		 final Handler loadNumAndCountJingtaiqutuHandler = new Handler() {
				public void handleMessage(Message msg) {
					String result = (String) msg.obj;
					// A missing reply, or one shorter than 10 characters, counts as no reply: a
					// tip is shown and both numbers drop to 0, leaving the counter text as it was.
					if (result == null || result.equals("")|| result.length()<10) {
						mymsg.tipIfNotResponse(context);
						numJingtaiqutu = 0;
						countJingtaiqutu = 0;
					} else {
						// The number is taken from the num tag of the reply and the total from the
						// count tag, so a later step starts from the server's position.
						numJingtaiqutu = mystring.string2Long(mystring.getInTag(result, "num"));
						countJingtaiqutu =  mystring.string2Long(mystring.getInTag(result, "count"));
						mytv.setText(mystring.getInTag(result, "num")+"/"+mystring.getInTag(result, "count") , jingtaiqutuATVNumCountJingtaiqutu);
						// The date label is filled only when the counter reply succeeded.
						mytv.setText(MyTime.yyMmDd()+mystring.xkh(MyTime.dayOfWeek()) , jingtaiqutuATVDate);
					}
				};
			};
		Thread thread = new Thread() {
			public void run() {
				String result = xiaoHuaServ.loadNumAndCountJingtaiqutu(context);
				Message msg = loadNumAndCountJingtaiqutuHandler.obtainMessage();
				msg.obj = result;
				loadNumAndCountJingtaiqutuHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
	/**
	 * Loads the item at the stored position without moving it or the counter.
	 */
	public void loadContent() {
		final Handler loadContentHandler = new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				if (result == null || result.equals("")|| result.length()<10) {
					mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
					progressDialog.cancel();
				} else {
					jingtaiqutuATVword.setText(Html.fromHtml(
							"<body><p>".concat(mystring.getInTag(result, "content")).concat("</p></body>")));
					// The percent sign in the style is written as %25 because loadData reads
					// non-base64 data as URL-encoded; the image therefore fills the view's width.
					jingtaiqutuAWVpic.loadData(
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
				// Network access runs here, off the main thread; only the Handler touches views.
				String result = MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getJingtaiqutu&date=" + mysp.get(JingtaiqutuA.this, "tuDate") + "&id=" + mysp.get(JingtaiqutuA.this, "tuId"));
				Message msg = loadContentHandler.obtainMessage();
				msg.obj = result;
				loadContentHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
	@Override
	public void onClick(View v) {
		// Only the two buttons act; taps on the other registered views fall through with no
		// effect.
		if(v instanceof Button){
			switch (v.getId()) {
			case R.id.jingtaiqutuABLast:
				// Each tap puts a new dialog in progressDialog, and a reply cancels whichever
				// dialog is current at that moment.
				progressDialog=ProgressDialog.show(JingtaiqutuA.this, "请稍等", "亲，我努力读取中", true);
				progressDialog.setCancelable(true);
				loadLastJTQT();
				break;
			
			case R.id.jingtaiqutuABNext:
				progressDialog=ProgressDialog.show(JingtaiqutuA.this, "请稍等", "亲，我努力读取中", true);
				progressDialog.setCancelable(true);
				loadNextJTQT();
				break;
			}
		}
		
	}
	/**
	 * Asks for the item before the stored one. On success it shows that item, stores its position
	 * and steps the counter down.
	 */
	public void loadLastJTQT() {
		final Handler loadLastJTQTHandler = new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				// On failure the stored position and the counter stay unchanged, so the tap can
				// simply be repeated.
				if (result == null || result.equals("")|| result.length()<10) {
					mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
					progressDialog.cancel();
				} else {
					jingtaiqutuATVword.setText(Html.fromHtml(
							"<body><p>".concat(mystring.getInTag(result, "content")).concat("</p></body>")));
					jingtaiqutuAWVpic.loadData(
							"<html><head>" +
									"<style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style>" +
									"</head><body><img src='"+
									mystring.getInTag(result, "jpg")
									+ "'/></body></html>",
							"text/html", "UTF-8");
					// a reply that brings the item already shown (its dialog was cancelled and the button
					// tapped again before the first reply came) is no new step
					boolean newStep = !(mystring.getInTag(result, "date") + " " + mystring.getInTag(result, "id"))
							.equals(mysp.get(JingtaiqutuA.this, "tuDate") + " " + mysp.get(JingtaiqutuA.this, "tuId"));
					// This must run after newStep is computed, since that check compares the reply
					// against the position stored before it.
					mysp.set(JingtaiqutuA.this, "tuDate", mystring.getInTag(result, "date"));
					mysp.set(JingtaiqutuA.this, "tuId", mystring.getInTag(result, "id"));
					// The counter moves by one per new step and is not checked against
					// count here.
					if (newStep)
						--numJingtaiqutu;
					// With numJingtaiqutu at 5 and a total of 40, a new step down shows "4/40".
					showNumCount();
                    progressDialog.cancel();  //当读取完毕后，取消“读取中”对话框
				}
			};
		};
		Thread thread = new Thread() {
			public void run() {
				// The stored date and id name the item to step back from.
				String result = MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getLastJingtaiqutu&date=" + mysp.get(JingtaiqutuA.this, "tuDate") + "&id=" + mysp.get(JingtaiqutuA.this, "tuId"));
				Message msg = loadLastJTQTHandler.obtainMessage();
				msg.obj = result;
				loadLastJTQTHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
	/**
	 * Mirrors loadLastJTQT with getNextJingtaiqutu and moves the counter up by one.
	 */
	public void loadNextJTQT() {
		final Handler loadNextJTQTHandler = new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				if (result == null || result.equals("")|| result.length()<10) {
					mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
					progressDialog.cancel();
				} else {
					jingtaiqutuATVword.setText(Html.fromHtml(
							"<body><p>".concat(mystring.getInTag(result, "content")).concat("</p></body>")));
					jingtaiqutuAWVpic.loadData(
							"<html><head>" +
									"<style type='text/css'>body{margin:auto auto;text-align:center;} img{width:100%25;} </style>" +
									"</head><body><img src='"+
									mystring.getInTag(result, "jpg")
									+ "'/></body></html>",
							"text/html", "UTF-8");
					// a reply that brings the item already shown (its dialog was cancelled and the button
					// tapped again before the first reply came) is no new step
					boolean newStep = !(mystring.getInTag(result, "date") + " " + mystring.getInTag(result, "id"))
							.equals(mysp.get(JingtaiqutuA.this, "tuDate") + " " + mysp.get(JingtaiqutuA.this, "tuId"));
					mysp.set(JingtaiqutuA.this, "tuDate", mystring.getInTag(result, "date"));
					mysp.set(JingtaiqutuA.this, "tuId", mystring.getInTag(result, "id"));
					// If two taps bring the same item, only the first reply changes the stored
					// position, so the counter rises once: 5 becomes 6, then stays at 6.
					if (newStep)
						++numJingtaiqutu;
					showNumCount();
                    progressDialog.cancel();  //当读取完毕后，取消“读取中”对话框
				}
			};
		};
		Thread thread = new Thread() {
			public void run() {
				// The reply's date and id become the stored position, so the next tap steps from
				// the item now shown.
				String result = MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getNextJingtaiqutu&date=" + mysp.get(JingtaiqutuA.this, "tuDate") + "&id=" + mysp.get(JingtaiqutuA.this, "tuId"));
				Message msg = loadNextJTQTHandler.obtainMessage();
				msg.obj = result;
				loadNextJTQTHandler.sendMessage(msg);
			};
		};
		thread.start();
	}
}
