/*
 * Shows one article in a WebView built in code. onCreate reads link and source through mysp, shows
 * a progress dialog and starts the loader that matches source. Each loader fetches the page on a
 * background thread with MyWeb.HttpGet2StringGBK and passes it to MyWeb.webContent with a site
 * tag. It posts the resulting HTML to loadContentHandler, which renders it and dismisses the
 * dialog.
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

public class STNewsDetailA extends mya implements View.OnTouchListener {
	private WebView webView;
	String link,source;
	Context context=STNewsDetailA.this;
	
	/**
	 * Created in a field initializer, so it runs on the main thread, where the WebView may be
	 * touched.
	 */
	final Handler loadContentHandler=new Handler(){
		public void handleMessage(Message msg){
			String content=(String) msg.obj;
			webView.loadDataWithBaseURL(null,content, "text/html", "utf-8", null);	
			progressDialog.dismiss();
		}
	};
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
        
        link=mysp.get(STNewsDetailA.this, "link");
        source=mysp.get(STNewsDetailA.this, "source");
        progressDialog=ProgressDialog.show(STNewsDetailA.this, "请稍等", "读取中", true);
        // If source matches none of the three tags, no loader starts and nothing dismisses the
        // dialog shown above.
        if(source.equals("cnbeta")){
        	loadCnbetaContent();
        }else if(source.equals("36氪")){
        	load36krContent();
        }else if(source.equals("太平洋电脑")){
        	loadPconlinContent();
        }
        // Returning true after loadUrl keeps followed links inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
        	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        		view.loadUrl(url);
        		return true;
        	}
        });
 
        setContentView(webView);
        webView.setOnTouchListener(this);
	}
	public void loadCnbetaContent(){
		Thread thread=new Thread(){
			public void run(){
				String content=MyWeb.webContent(MyWeb.HttpGet2StringGBK(link),"CNBETA");
				Message message=loadContentHandler.obtainMessage();
				message.obj=content;
				loadContentHandler.sendMessage(message);
			}
		};
		thread.start();
	}
	public void load36krContent(){
		Thread thread=new Thread(){
			public void run(){
				String content=MyWeb.webContent(MyWeb.HttpGet2StringGBK(link),"36KR");
				Message message=loadContentHandler.obtainMessage();
				message.obj=content;
				loadContentHandler.sendMessage(message);
			}
		};
		thread.start();
	}
	public void loadPconlinContent(){
		Thread thread=new Thread(){
			public void run(){
				String content=MyWeb.webContent(MyWeb.HttpGet2StringGBK(link),"PCONLINE");
				Message message=loadContentHandler.obtainMessage();
				message.obj=content;
				loadContentHandler.sendMessage(message);
			}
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
		// Any ReadMode value other than "Day", including none, gives a gray background. Because
		// this runs on every resume, a changed setting shows when the screen returns.
		if (mysp.getEquals(context, "ReadMode","Day")){
			webView.setBackgroundColor(Color.WHITE);
		}else {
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
	/**
	 * Only a 'c' result finishes here. Returning false leaves scrolling, zooming and link taps to
	 * the WebView.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
			xStart = event.getX();
			yStart = event.getY();
		} else if ((event.getAction() == MotionEvent.ACTION_UP)) {
			char position = TouchPosition.getPosition(xStart, yStart, event.getX(),
					event.getY());
			if(position == 'c'){
				finish();
			}
		}
		return false;
	}

}
