/*
 * Fetches one news item by the date and id stored through mysp, and shows it under the stored
 * title. The request runs on a worker thread and posts its reply to loadContentHandler. The
 * handler runs on the UI thread and loads the HTML from the reply's content tag into the WebView.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyWeb;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;

/**
 * One item of the app's own news list, by the date and id NewsListA passes, fetched off the UI
 * thread and shown in the WebView under its title.
 */
public class NewsContentA extends mya {
	Context context = NewsContentA.this;
	WebView newsContentAWV;

	final Handler loadContentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			// Any non-empty reply is accepted here, with no minimum length.
			if (result == null || result.equals("")) {
				mymsg.tipIfNotResponse(context);
			} else {
				// The stored title goes in front of the content as an h3 heading.
				newsContentAWV.loadDataWithBaseURL(null, "<h3>" + mysp.get(context, "title") + "</h3>"
						+ mystring.getInTag(result, "content"), "text/html", "UTF-8", null);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_content);
		newsContentAWV = (WebView) findViewById(R.id.NewsContentAWV);
		setTitle(mysp.get(context, "title"));
		Thread thread = new Thread() {
			@Override
			public void run() {
				Message msg = loadContentHandler.obtainMessage();
				msg.obj = MyWeb.host2String(context, "service/newsService.php?serviceType=getNews&date="
						+ mysp.get(context, "date") + "&id=" + mysp.get(context, "id"));
				loadContentHandler.sendMessage(msg);
			}
		};
		thread.start();
	}
}
