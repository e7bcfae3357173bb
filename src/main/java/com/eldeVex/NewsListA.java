/*
 * Shows a scrolling list of news entries that NewsService returns as one tagged text string, and
 * loads older entries once the list is scrolled to its end. onCreate parses the first batch into
 * maps of eight keys bound to the item layout. The first entry's date and id go to maxDate/maxId
 * and the last entry's to minDate/minId, which onScroll passes on to fetch the next older batch.
 * Tapping an entry opens NewsContentA, and a touch release that TouchPosition classifies as 'r'
 * closes the screen.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galvilor.mya;
import com.velretor.R;
import com.service.NewsService;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListA extends mya implements View.OnTouchListener,View.OnClickListener,AdapterView.OnItemClickListener,AbsListView.OnScrollListener{
	Context context=this;
	ListView listView;
	LinearLayout newsListLayout;
	/**
	 * Backs simpleAdapter; onScroll appends to this same list and then calls notifyDataSetChanged,
	 * so the adapter must keep this instance.
	 */
	List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	Map<String, String> map = null;
	SimpleAdapter simpleAdapter;
	String newsList;
	String newsLists;
	/**
	 * Date and id of the last entry parsed so far, passed to getOlderNewsList as the point to
	 * continue from.
	 */
	String minDate;
	String minId;
	/**
	 * Taken from the first entry of the first batch; both are still null when getNewsList is
	 * called in onCreate.
	 */
	String maxDate;
	String maxId;
	String supertabledate = "";
	String supertableid = "";
	String c1;
	String c2;
	String c3;
	String c4;
	String c5;
	String c6;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_list);		
		//绑定监听
		listView=(ListView) findViewById(R.id.lv1);
		listView.setOnItemClickListener(this);
		listView.setOnTouchListener(this);
		newsListLayout=(LinearLayout) findViewById(R.id.NewsListALL);
		newsListLayout.setOnTouchListener(this);
		listView.setOnScrollListener(this);
		// A reply shorter than 10 characters counts as no data: the message is shown and no
		// adapter is set, so the list stays empty.
		newsLists=NewsService.getNewsList(context, maxDate, maxId);
		if(newsLists==null||newsLists.equals("")||newsLists.length()<10){
			mymsg.m(context, "早8点到晚10点上线将获得海量新闻、图片、笑话");
			return;
		}
		int i=1;
		// Each pass reads the first <tag> block and its eight fields, then drops everything up to
		// the first "</tag>"; the loop ends when nothing is left. The fields are reused, so after
		// the loop they hold the last entry.
		while(!newsLists.equals("")){
			newsList = mystring.getInTag(newsLists, "tag");
			supertabledate = mystring.getInTag(newsList, "supertabledate");
			supertableid = mystring.getInTag(newsList, "supertableid");
			c1 = mystring.getInTag(newsList, "c1");
			c2 = mystring.getInTag(newsList, "c2");
			c3 = mystring.getInTag(newsList, "c3");
			c4 = mystring.getInTag(newsList, "c4");
			c5 = mystring.getInTag(newsList, "c5");
			c6 = mystring.getInTag(newsList, "c6");
			newsLists = mystring.righterFrom(newsLists, "</tag>");
			map = new HashMap<String, String>();
			map.put("supertabledate", supertabledate);
			map.put("supertableid", supertableid);
			map.put("c1", c1);
			map.put("c2", c2);
			map.put("c3", c3);
			map.put("c4", c4);
			map.put("c5", c5);
			map.put("c6", c6);
			list.add(map);
			// i counts entries parsed, so only the first entry sets maxDate/maxId.
			if(i==1){
				maxDate=supertabledate;
				maxId=supertableid;
			}
			i++;
		}
		// The last parsed entry becomes the starting point for loading older news.
		minDate=supertabledate;
		minId=supertableid;
		simpleAdapter=new SimpleAdapter(context, list, R.layout.news_list_item,
				new String[]{
				"supertabledate",
				"supertableid",
				"c1",
				"c2",
				"c3",
				"c4",
				"c5",
				"c6"},				
				new int[]{R.id.NewsListItemSupertabledate,
				R.id.NewsListItemSupertableid,
				R.id.NewsListItemC1,
				R.id.NewsListItemC2,
				R.id.NewsListItemC3,
				R.id.NewsListItemC4,
				R.id.NewsListItemC5,
				R.id.NewsListItemC6});
		//设置ListView
		listView.setAdapter(simpleAdapter);
		
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){

		default:
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		switch(arg0.getId()){
		default:
		}
		// ACTION_DOWN records the start point; on ACTION_UP TouchPosition compares it with the
		// release point. Returning false otherwise lets the ListView still scroll and report item
		// clicks.
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
			yStart = event.getY();
		}else if(event.getAction()==MotionEvent.ACTION_UP
				&& TouchPosition.getPosition(xStart, yStart, event.getX(), event.getY())=='r'){
			finish();
			return true;
		}
		return false;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The clicked row is the map added to list; c4 is passed as the title, together with its
		// date and id, to NewsContentA.
		Class<NewsContentA> activityClass=NewsContentA.class;
		HashMap<String, String> ht=(HashMap<String, String>) arg0.getItemAtPosition(arg2);
		String supertabledateC = ht.get("supertabledate");
		String supertableidC = ht.get("supertableid");
		String title = ht.get("c4");
		open(this, activityClass, "title",title,"date",supertabledateC,"id",supertableidC);
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Example: firstVisibleItem 12 plus visibleItemCount 8 equals totalItemCount 20, so the
		// last row is visible and a fetch starts. A total of 0 is excluded so an empty list never
		// fetches. Each callback while at the end fetches again from the current minDate/minId.
		if(totalItemCount!=0&& firstVisibleItem + visibleItemCount == totalItemCount){
			// 判断滚动到底部
			newsLists=NewsService.getOlderNewsList(context, minDate, minId);
			// A reply with no "tag" means there are no older entries, and the list is left
			// unchanged.
			if(newsLists==null||newsLists.equals("")||mystring.pos(newsLists, "tag")==-1){
				return;
			}
			while(!newsLists.equals("")){
				newsList = mystring.getInTag(newsLists, "tag");
				supertabledate = mystring.getInTag(newsList, "supertabledate");
				supertableid = mystring.getInTag(newsList, "supertableid");
				c1 = mystring.getInTag(newsList, "c1");
				c2 = mystring.getInTag(newsList, "c2");
				c3 = mystring.getInTag(newsList, "c3");
				c4 = mystring.getInTag(newsList, "c4");
				c5 = mystring.getInTag(newsList, "c5");
				c6 = mystring.getInTag(newsList, "c6");
				newsLists = mystring.righterFrom(newsLists, "</tag>");
				map = new HashMap<String, String>();
				map.put("supertabledate", supertabledate);
				map.put("supertableid", supertableid);
				map.put("c1", c1);
				map.put("c2", c2);
				map.put("c3", c3);
				map.put("c4", c4);
				map.put("c5", c5);
				map.put("c6", c6);
				list.add(map);
			}
			// Moving minDate/minId to this batch's last entry makes the next fetch continue after
			// it.
			minDate=supertabledate;
			minId=supertableid;
			simpleAdapter.notifyDataSetChanged();
		}
		
	}
@Override
public void onScrollStateChanged(AbsListView arg0, int arg1) {
	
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
