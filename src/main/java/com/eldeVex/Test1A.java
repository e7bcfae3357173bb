/*
 * Walks a paginated site four levels deep: the stored "Link" gives a list of pages, a tapped page
 * gives items, each item gives its own pages, and each of those gives entries whose picture page
 * holds one image. onCreate starts the page fetch and then builds the adapter; the UI-thread
 * runnable appends to arrayListModePages and refreshes it. The per-tap worker thread keeps its
 * current item, page and entry in instance fields and locks on the activity while using them, so a
 * second tap waits until the first download ends. The helpers read GBK pages and cut them up with
 * mystring searches around "ncgbxs" divs.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyFile;
import com.util.MyImage;
import com.util.MyWeb;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the pages for the stored "Link". A tap downloads every image under that page into
 * /mnt/sdcard2/1MyTest/ModeName/ItemName/, on a worker thread.
 */
public class Test1A extends mya implements AdapterView.OnItemClickListener {

	/**
	 * Base address prepended to the relative item and entry links; page links from getModePages
	 * and getModePageItemPages are used as they come.
	 */
	public static final String URL="http://www.bz1111.com";
	Context context = this;
	ListView listView;
	/**
	 * Folder under /mnt/sdcard2/1MyTest/ for every image saved from this screen, read once in
	 * onCreate.
	 */
	String modeName;
	ArrayList<HashMap<String, String>> arrayListModePages = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> arrayListModePageItems = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> arrayListModePageItemPages = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> arrayListModePageItemList = new ArrayList<HashMap<String, String>>();
	SimpleAdapter simpleAdapter = null;
	HashMap<String, String> mapModePage = new HashMap<String, String>();
	HashMap<String, String> mapModePageItem = new HashMap<String, String>();
	HashMap<String, String> mapModePageItemPage = new HashMap<String, String>();
	HashMap<String, String> mapTestItem = new HashMap<String, String>();
	/**
	 * Folder name, running image number and current picture page of the item being downloaded;
	 * only the download thread writes them.
	 */
	String foldName;
	int fileIndex;
	String picPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lv1);
		listView = (ListView) findViewById(R.id.lv1);

		modeName = mysp.get(context, "ModeName");
		// The page list is read off the UI thread and added to the list on it.
		new Thread() {
			public void run() {
				final ArrayList<HashMap<String, String>> pages = getModePages(mysp.get(context, "Link"));
				runOnUiThread(new Runnable() {
					public void run() {
						arrayListModePages.addAll(pages);
						// This runs on the UI thread after onCreate has returned, so
						// simpleAdapter, assigned further down, is set by the time it is used.
						simpleAdapter.notifyDataSetChanged();
					}
				});
			}
		}.start();

		simpleAdapter = new SimpleAdapter(context, arrayListModePages, R.layout.test_item, new String[] { "LinkName", "Link" }, new int[] {
				R.id.TestItemType, R.id.TestItemTypeLink });
		listView.setAdapter(simpleAdapter);
		listView.setOnItemClickListener(this);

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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, String> MapStr = (HashMap<String, String>) parent.getItemAtPosition(position);

		// The link is copied into a final local so the worker thread can read it.
		final String http = MapStr.get("Link");

		// The pictures are fetched and saved off the UI thread, one tap's download at a time.
		new Thread() {
			public void run() {
				// Locking on the activity queues taps, since every download thread writes the same
				// list and map fields.
				synchronized (Test1A.this) {
					arrayListModePageItems = getModePageItems(http);
					for (int arrayListModePageItemI = 0; arrayListModePageItemI < arrayListModePageItems.size(); arrayListModePageItemI++) {
						mapModePageItem = arrayListModePageItems.get(arrayListModePageItemI);
						foldName=mapModePageItem.get("LinkName");
						// Slashes are removed so the item name forms a single folder level, e.g.
						// "a/b" becomes "ab".
						foldName=foldName.replaceAll("/", "");
						// folders that already exist were downloaded before
						if (MyFile.dirExist("/mnt/sdcard2/1MyTest/"+modeName+"/"+foldName))
							continue;
						// The folder is made before any image is saved, so an item left unfinished
						// is skipped on the next tap.
						MyFile.createDir("/mnt/sdcard2/1MyTest/"+modeName+"/"+foldName);
						mymsg.l(mapModePageItem.get("LinkName"),mapModePageItem.get("Link"));

						arrayListModePageItemPages = getModePageItemPages(URL+mapModePageItem.get("Link"));
						// Numbering restarts at 1 for each item and runs across all its pages, so
						// files are named 1.jpg, 2.jpg and on in the order found.
						fileIndex=1;
						for (int arrayListModePageItemPageI = 0; arrayListModePageItemPageI < arrayListModePageItemPages.size(); arrayListModePageItemPageI++) {
							mapModePageItemPage = arrayListModePageItemPages.get(arrayListModePageItemPageI);
							arrayListModePageItemList = getModePageItemList(mapModePageItemPage.get("Link"));
							for(int arrayListModePageItemListI=0;arrayListModePageItemListI<arrayListModePageItemList.size();arrayListModePageItemListI++)
							{
								mapTestItem=arrayListModePageItemList.get(arrayListModePageItemListI);
								picPage=MyWeb.HttpGet2StringGBK(URL+mapTestItem.get("TestItemTypeLink"));
								// The picture page is cut after its first "<div><a href=\"", and
								// the first img src after that point is taken as the image
								// address.
								picPage=mystring.righterFrom(picPage, "<div><a href=\"");
								picPage=mystring.betweener(picPage, "<img src=\"", "\"");
								// The path is modeName/foldName/fileIndex.jpg under the same root
								// checked above.
								MyFile.saveBitmapIfNotExist(MyImage.http2Bitmap(picPage), "/mnt/sdcard2/1MyTest/"+modeName+"/"+foldName+"/"+fileIndex+".jpg");
								fileIndex++;
								mymsg.l(modeName,foldName,fileIndex+".jpg");
							}
				
						}
					}
				}
			}
		}.start();
	}

	/**
	 * getModePageItemPages works the same way: both return the page list MyWeb builds from a GBK
	 * page.
	 */
	public ArrayList<HashMap<String, String>> getModePages(String http) {
		return MyWeb.getPagesFromHttpGet2StringGBK(http);

	}

	private ArrayList<HashMap<String, String>> getModePageItems(String http) {

		ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
		String str = MyWeb.HttpGet2StringGBK(http);

		// Text before the first "ncgbxs" div is dropped before the links and names are pulled out.
		str = mystring.rightFrom(str, "<div class=\"ncgbxs\">");
		arrayList = mystring.getLinksAndNamesFromOddClassDivers(str, "ncgbxs");
		return arrayList;
	}

	public ArrayList<HashMap<String, String>> getModePageItemPages(String url) {
		return MyWeb.getPagesFromHttpGet2StringGBK(url);
	}
	
	
	private ArrayList<HashMap<String, String>> getModePageItemList(String http)
	{
		ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String,String>>();
		
		HashMap<String, String> map;
		String TestItemType="";
		String TestItemTypeLink="";
		
		String str=MyWeb.HttpGet2StringGBK(http);
		str=mystring.rightFrom(str, "<div class=\"ncgbxs\">");
		
		// Each pass reads a link after the next "ncgbxs" div, moves past that div with
		// righterFrom, reads the name between target="_blank"> and </a>, then calls righterFrom on
		// the marker a second time before the loop checks again.
		while(mystring.pos(str, "<div class=\"ncgbxs\">")!=-1)
		{
			TestItemTypeLink=mystring.betweener(str, "<div class=\"ncgbxs\"><a href=\"", "\"");
			str=mystring.righterFrom(str, "<div class=\"ncgbxs\">");
			TestItemType=mystring.betweener(str, "target=\"_blank\">", "</a>");
			str=mystring.righterFrom(str, "<div class=\"ncgbxs\">");
			mymsg.l(TestItemType, TestItemTypeLink);
			// A fresh map per entry keeps entries from sharing one object; the download loop reads
			// only "TestItemTypeLink".
			map=new HashMap<String, String>();
			map.put("TestItemTypeLink", TestItemTypeLink);
			map.put("TestItemType", TestItemType);
			arrayList.add(map);
		}
		
		return arrayList;
	}
	
	

}
