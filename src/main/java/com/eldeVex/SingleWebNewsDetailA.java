/*
 * Displays one article's content in a WebView built in code. onCreate reads "link" and "Source"
 * through mysp and, for recognised source keys, shows a cancelable progress dialog and starts one
 * of three loaders. Each loader fetches and processes the page on a new thread and sends the HTML
 * to loadContentHandler, which renders it on the main thread and dismisses the dialog. A touch
 * classified as 'c' closes the screen, and onResume sets the background colour from ReadMode.
 */
package com.eldeVex;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvilor.mya;
import com.util.MyWeb;
import com.util.TouchPosition;
import com.util.mysp;

public class SingleWebNewsDetailA extends mya implements
		View.OnTouchListener {
	Context context = this;
	String link;
	String source;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setBlockNetworkImage(false);

		// If Source matches none of the keys below, nothing is fetched, no dialog appears and the
		// view stays empty.
		link = mysp.get(this, "link");
		source = mysp.get(this, "Source");
		
		if (source.equals("CNBETA") || source.equals("36KR")) {
			progressDialog = ProgressDialog.show(SingleWebNewsDetailA.this,
					"请稍等", "读取中", true);
			progressDialog.setCancelable(true);
			loadGBKNotFullLink();
		} else if (source.equals("PCONLINE") || source.equals("ZOL")) {
			progressDialog = ProgressDialog.show(SingleWebNewsDetailA.this,
					"请稍等", "读取中", true);
			progressDialog.setCancelable(true);
			loadGBKFullLink();
		} else if (source.equals("ENGADGET")) {
			progressDialog = ProgressDialog.show(SingleWebNewsDetailA.this,
					"请稍等", "读取中", true);
			progressDialog.setCancelable(true);
			loadUTFFullLink();
			
		}

		// Returning true after loadUrl keeps followed links inside this WebView instead of handing
		// them to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		setContentView(webView);
		webView.setOnTouchListener(this);
	}

	public void loadGBKNotFullLink() {

		Thread thread = new Thread() {
			@Override
			public void run() {
				// Here link is a path: the URL is the prefix that key2URL returns for the source,
				// followed by link, and the response is read as GBK.
				String temp = MyWeb.key2URL(source);
				String briefNews = MyWeb.HttpGet2StringGBK(temp + link);
				briefNews = MyWeb.webContent(briefNews, source);
				Message message = loadContentHandler.obtainMessage();
				message.obj = briefNews;
				loadContentHandler.sendMessage(message);
			}
		};

		thread.start();
	}

	public void loadGBKFullLink() {

		Thread thread = new Thread() {
			@Override
			public void run() {
				// Here link is the whole URL, and the response is read as GBK.
				String briefNews = MyWeb.HttpGet2StringGBK(link);
				briefNews = MyWeb.webContent(briefNews, source);
				Message message = loadContentHandler.obtainMessage();
				message.obj = briefNews;
				loadContentHandler.sendMessage(message);
			}
		};

		thread.start();
	}

	public void loadUTFFullLink() {

		Thread thread = new Thread() {
			@Override
			public void run() {
				// Also uses link as the whole URL, but fetches through http2String instead of the
				// GBK reader.
				String briefNews = MyWeb.http2String(link);
				briefNews = MyWeb.webContent(briefNews, source);
				Message message = loadContentHandler.obtainMessage();
				message.obj = briefNews;
				loadContentHandler.sendMessage(message);
			}
		};

		thread.start();
	}

	/**
	 * The handler is created while the activity is built on the main thread, so handleMessage runs
	 * there and may touch webView and the dialog.
	 */
	final Handler loadContentHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 这里是UI线程
			// 显示获取的内容
			String str = (String) msg.obj;
			// The HTML is already a Java String, so the utf-8 label only describes that string.
			// With a null base URL, relative links in the content are not resolved against the
			// article's site.
			webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
			// 隐藏ProgressDialog
			progressDialog.dismiss();

		}
	};

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// On down, the start point is recorded. On up, TouchPosition returns a direction char, and
		// the screen finishes only when it is 'c'. Returning false leaves scrolling and zoom to
		// the WebView.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
			yStart = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			char direction = TouchPosition.getPosition(xStart, yStart,
					event.getX(), event.getY());
			if (direction != 'r' && direction != 'l' && direction == 'c') {
				finish();
			}
		}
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
		// Runs on every resume, so a ReadMode change made elsewhere takes effect on return: "Day"
		// gives white, and any other value gives gray.
		if (mysp.getEquals(context, "ReadMode", "Day")) {
			webView.setBackgroundColor(Color.WHITE);
		} else {

			webView.setBackgroundColor(Color.GRAY);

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
