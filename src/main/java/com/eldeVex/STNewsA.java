/*
 * Lists headlines scraped from three news sites. Each load method downloads a page on a new thread
 * through MyWeb.http2StringGBK, cuts entries out of it with mystring marker searches into maps
 * keyed title, link, time and source, and appends them to the shared list. It then posts that list
 * to a Handler created on the main thread. onCreate shows a progress dialog and starts loadCnbeta,
 * whose handler binds the list to the ListView and dismisses the dialog. Tapping a row opens
 * STNewsDetailA, while a long press or an 'r' gesture finishes the screen.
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
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyWeb;
import com.util.TouchPosition;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STNewsA extends mya implements View.OnTouchListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	public static final String URL_CNBETA = "http://www.cnbeta.com";
	public static final String URL_36KR = "http://www.36kr.com";
	public static final String URL_PCONLINE = "http://www.pconline.com.cn";
	ListView listView;
	Context context=STNewsA.this;
	/**
	 * Shared by all three loaders, and none of them clears it, so more than one load mixes entries
	 * into one list.
	 */
	List<Map<String,String>> list=new ArrayList<Map<String,String>>();
	
	/**
	 * Created in a field initializer, so it runs on the main thread, where the ListView may be
	 * changed. The row shows title, link and time, while source stays in the map for onItemClick.
	 */
	final Handler loadCnbetaHandler=new Handler(){
		public void handleMessage(Message msg){
			listView.setAdapter(new SimpleAdapter(context, (List<Map<String, String>>) msg.obj, R.layout.home_page_item, new String[]{"title","link","time"}, new int[]{R.id.homePage_itemTitleTextView,R.id.homePage_itemHrefTextView,R.id.WebReadTime}));
			progressDialog.dismiss();
		}
	};
	final Handler load36krHandler=new Handler(){
		public void handleMessage(Message msg){
		}
	};
	final Handler loadPconlineHandler=new Handler(){
		public void handleMessage(Message msg){
			progressDialog.dismiss();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_read);
		listView=(ListView) findViewById(R.id.lv_web_read);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnTouchListener(this);
		progressDialog=ProgressDialog.show(this, "请稍等", "读取cnbeta中", true);
		loadCnbeta();
	}
	
	/**
	 * Returns true only when it finishes on an 'r' gesture. Otherwise it returns false, so the
	 * list keeps scrolling and delivering item clicks.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
			xStart = event.getX();
			yStart = event.getY();
		} else if ((event.getAction() == MotionEvent.ACTION_UP)) {
			char position = TouchPosition.getPosition(xStart, yStart, event.getX(),
					event.getY());
			if (position == 'r') {
				finish();
				return true;
			}
		}
		return false;
	}
	public void loadCnbeta(){
		Thread thread=new Thread(){
			public void run(){
				String url=URL_CNBETA;
				String resource=MyWeb.http2StringGBK(url);
				// An empty download counts as failure: no message is posted and the list stays
				// empty.
				if(resource.equals("")){
					progressDialog.dismiss();
				}else{
					// Skips everything before the first entry marker. Each pass takes the text up
					// to the next "</dd>" as one entry. The righterFrom step at the end must move
					// resource past the current entry, or the while condition never becomes false.
					resource=mystring.rightFrom(resource, "<dt class=\"topic\" >");
					while(mystring.pos(resource, "<dt class=\"topic\" >")!=-1){
						String dt=mystring.betweener(resource, "<dt class=\"topic\" >", "</dd>");
						Map<String,String> map=new HashMap<String,String>();;
						String title=mystring.betweener(dt, "<strong>", "</strong>");
						String link=mystring.betweener(dt, "<a href=\"", "\"");
						String time=mystring.betweener(dt, "发布于 ", " |");
						map.put("title", title);
						map.put("link", link);
						map.put("time", time);
						map.put("source", "cnbeta");
						list.add(map);
						resource=mystring.righterFrom(resource, "</dt>");
					}
					Message message=loadCnbetaHandler.obtainMessage();
					message.obj=list;
					loadCnbetaHandler.sendMessage(message);
				}
			}
		};
		thread.start();
	}
	public void load36kr(){
		Thread thread=new Thread(){
			public void run(){
				String url=URL_36KR;
				String resource=MyWeb.http2StringGBK(url);
				if(resource.equals("")){
					progressDialog.dismiss();
				}else{
					// Here the marker search itself advances resource, and the whole remainder
					// counts as the entry. betweener therefore picks the first title, href and
					// timeago attribute that follow the marker.
					while(mystring.pos(resource, "<div class=\"row-fluid blogPost")!=-1){
						resource=mystring.rightFrom(resource, "<div class=\"row-fluid blogPost");
						String dt=resource;
						Map<String,String> map=new HashMap<String,String>();;
						String title=mystring.betweener(dt, "target=\"_blank\" title=\"", "\">");
						String link=mystring.betweener(dt, ";\" href=\"", "\"");
						String time=mystring.betweener(dt, "<abbr class=\"timeago\" title=\"", "\"></abbr>");
						map.put("title", title);
						map.put("link", link);
						map.put("time", time);
						map.put("source", "36氪");
						list.add(map);
						resource=mystring.righterFrom(resource, "<div class=\"row-fluid blogPost");
					}
					Message message=load36krHandler.obtainMessage();
					message.obj=list;
					load36krHandler.sendMessage(message);
				}
			}
		};
		thread.start();
	}
	public void loadPconline(){
		Thread thread=new Thread(){
			public void run(){
				String url=URL_PCONLINE;				
				String resource=MyWeb.http2StringGBK(url);
				if(resource.equals("")){
					progressDialog.dismiss();
				}else{
					Map<String,String> map;
					
					map=new HashMap<String,String>();
					// One headline comes from the highlighted title block, with an empty time. The
					// loop then walks the items of the focus list.
					String dt=mystring.betweener(resource, "<div class=\"bigTitA red\">", "</div>");
					String link=mystring.betweener(dt, "<a href=\"", "\">");
					String title=mystring.betweener(dt, "\">", "</a>");
					map.put("title", title);
					map.put("link", link);
					map.put("time", "");
					map.put("source", "太平洋电脑");
					list.add(map);
					
					dt=resource;
					dt=mystring.rightFrom(dt, "<ul class=\"expTxtA focusTxt f14 clearfix\">");
					dt=mystring.betweener(dt, "<ul class=\"expTxtA focusTxt f14 clearfix\">", "</ul>");
					String li;
					while(mystring.pos(dt, "<li>")!=-1){
						li=dt;
						map=new HashMap<String,String>();
						// When the extracted span still contains another "<a href=\"", only the
						// text after it is kept as the link.
						link=mystring.betweener(li, "<li><a href=\"", "\" title=");
						if(mystring.pos(link, "<a href=\"")!=-1){
							link=mystring.righterFrom(link, "<a href=\"");
						}
						title=mystring.betweener(li, "title=\"", "\">");
						map.put("title", title);
						map.put("link", link);
						map.put("time", "");
						map.put("source", "太平洋电脑");
						list.add(map);
						dt=mystring.righterFrom(dt, "</li>");
					}
					Message message=loadPconlineHandler.obtainMessage();
					message.obj=list;
					loadPconlineHandler.sendMessage(message);
				}
			}
		};
		thread.start();
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		finish();
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The cast holds because every map the loaders add is a HashMap. Links from the first two
		// sources are relative and get the site root prepended, e.g. "/a/1.htm" becomes URL_CNBETA
		// + "/a/1.htm". Other sources pass their link through unchanged.
		HashMap<String,String> map=(HashMap<String, String>) arg0.getItemAtPosition(arg2);
		String title=map.get("title");
		String link=map.get("link");
		String source=map.get("source");
		if(source.equals("cnbeta")){
			link=URL_CNBETA+link;
		}else if(source.equals("36氪")){
			link=URL_36KR+link;
		}
		open(STNewsA.this, STNewsDetailA.class, "title",title,"link",link,"source",source);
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
