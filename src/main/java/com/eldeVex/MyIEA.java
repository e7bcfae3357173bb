/*
 * Hosts an in-app browser made of a text field, a button and a WebView set up for JavaScript, file
 * access, plugins, built-in zoom and single-column layout. Pressing the button loads the field's
 * text as the URL. The custom WebViewClient then loads each followed link inside the same WebView.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galvilor.mya;
import com.velretor.R;

public class MyIEA extends mya implements View.OnTouchListener, View.OnClickListener {
	LinearLayout rootLayout;
	ScrollView scrollView;
	Context context = this;

	EditText myIEAETWeb;
	Button myIEABGoWeb;
	WebView myIEAWVWebContent;
	WebSettings webSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_i_e);

		rootLayout = (LinearLayout) findViewById(R.id.MyIEALL);

		myIEAETWeb = (EditText) findViewById(R.id.MyIEAETWeb);
		myIEABGoWeb = (Button) findViewById(R.id.MyIEABGoWeb);
		myIEAWVWebContent = (WebView) findViewById(R.id.MyIEAWVWebContent);

		webSettings = myIEAWVWebContent.getSettings();
		webSettings.setPluginsEnabled(true);// 启动对插件的支持
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);// 允许对文件的访问
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		myIEAWVWebContent.setVisibility(View.VISIBLE);// 设置view为可见的

		// 在本WebView内打开链接
		myIEAWVWebContent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps every link navigation in this
				// WebView.
				view.loadUrl(url);
				return true;
			}
		});

		rootLayout.setOnTouchListener(this);

		myIEAETWeb.setOnTouchListener(this);
		myIEABGoWeb.setOnTouchListener(this);

		myIEAETWeb.setOnClickListener(this);
		myIEABGoWeb.setOnClickListener(this);

	}// onCreate

	@Override
	public void onClick(View v) {
		// The EditText also has this listener, but the instanceof check ignores its clicks, so
		// only the button loads a page.
		if (v instanceof Button) {
			int id = v.getId();
			switch (id) {
			case R.id.MyIEABGoWeb:
				// The field text is passed exactly as typed, with no scheme added.
				myIEAWVWebContent.loadUrl(myIEAETWeb.getText().toString());
				break;

			default:
				break;
			}

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves touches unconsumed, so the button's click and the field's focus
		// still work.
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

}
