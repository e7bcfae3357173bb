/*
 * Shows one page of twelve pictures of the type stored under "WpType", with a name under each, and
 * pages through them twelve at a time, from the type's highest picture number downward. onCreate
 * records the save folders in preferences, wires every cell to this listener and starts three
 * loads for the first page. loadPictureNums and loadPictureNames each fetch a list on a background
 * thread and hand it to a Handler. loadPictures fills each cell from a cached file, or starts
 * loadPic, whose download comes back through loadWpHandler. WpThisPageMaxNum is the shared state:
 * cell k (0 to 11, row by row) shows picture WpThisPageMaxNum - k, and the paging buttons, the
 * click targets and the late-download check all derive from it.
 */
package com.eldeVex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.pojo.Wp;
import com.service.WpServ;
import com.util.MyFile;
import com.util.MyImage;
import com.util.MyNet;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as both the touch and the click listener for every cell, so one onClick switch on the view
 * id routes all taps.
 */
public class WpGridA extends mya implements View.OnTouchListener,View.OnClickListener{
	String wpType;
	ScrollView sV;
	TextView wpGridATV1_1,wpGridATV1_1Name;
	TextView wpGridATV1_2,wpGridATV1_2Name;
	TextView wpGridATV1_3,wpGridATV1_3Name;
	TextView wpGridATV2_1,wpGridATV2_1Name;
	TextView wpGridATV2_2,wpGridATV2_2Name;
	TextView wpGridATV2_3,wpGridATV2_3Name;
	TextView wpGridATV3_1,wpGridATV3_1Name;
	TextView wpGridATV3_2,wpGridATV3_2Name;
	TextView wpGridATV3_3,wpGridATV3_3Name;
	TextView wpGridATV4_1,wpGridATV4_1Name;
	TextView wpGridATV4_2,wpGridATV4_2Name;
	TextView wpGridATV4_3,wpGridATV4_3Name;
	
	/**
	 * The previous-page button, the "page/total" counter and the next-page button; only the outer
	 * two change the page.
	 */
	TextView wpGridATVLastPics,wpGridATVPics,wpGridATVNextPics;
	/**
	 * Scratch path reused by each of the twelve steps in loadPictures; it holds only the last
	 * cell's path afterwards.
	 */
	String fileFullName;
	/**
	 * Captured at construction and used by the worker threads and Handlers below, which cannot use
	 * this for the activity.
	 */
	Context context = this;
	int num;
	/**
	 * Highest picture number of each type. Divided by 12 it gives the page total, e.g. 276 / 12 =
	 * 23 pages and 48 / 12 = 4 pages.
	 */
	final int MEINV_MAX_NUM = 276;
	final int QICHE_MAX_NUM = 48;
	final int FENGJING_MAX_NUM = 60;
	final int JUNSHI_MAX_NUM = 120;
	/**
	 * 当前页面的最大序号
	 */
	int WpThisPageMaxNum;
	int WpThisPageNum;
	/**
	 * The type's starting WpThisPageMaxNum, kept unchanged so the previous-page button can tell it
	 * is on the first page and the counter can show the total.
	 */
	int newMaxNum;
	/**
	 * One-based page shown in the counter; it only moves together with a 12-step change of
	 * WpThisPageMaxNum.
	 */
	int page = 1;
	/**
	 * 下面是12个图片的num
	 */
	String num1,num2,num3,num4,num5,num6,num7,num8,num9,num10,num11,num12;
	/**
	 * Starts empty, not null, so the size check in onClick refuses cell taps until the first names
	 * arrive.
	 */
	ArrayList<HashMap<String, String>> nameArrayList = new ArrayList<HashMap<String,String>>();
	
	ArrayList<HashMap<String, String>> numArrayList = new ArrayList<HashMap<String,String>>();
	LinearLayout lL;
	/**
	 * Sets up storage paths and views, picks the starting number from the type, then starts the
	 * first page's loads; the type must be read before either.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wp_grid);
		// Every later path key, server URL and starting number depends on this value.
		wpType = mysp.get(context, "WpType");
		// With mounted external storage, files go under <external>/EldeVex/; otherwise under the
		// app's files directory. Either way the key "AppSavePathWp" plus mystring.bigHead(wpType)
		// ends up holding the type's folder, and loadPictures and loadWpHandler read that key.
		if (Environment.getExternalStorageState().equals (Environment.MEDIA_MOUNTED)) {
			String LocationText = android.os.Environment.getExternalStorageDirectory().toString() + "/";
			MyFile.createDir(LocationText + "EldeVex");
			mysp.set(WpGridA.this, "AppSavePath", LocationText + "EldeVex/");
			Wp.createSavePath(context);
			mysp.set(WpGridA.this, "AppSavePathWp", LocationText + "EldeVex/wp/");
			Wp.createWpTypeSavePath(context, wpType);
			// Example: for type "qiche", the key is "AppSavePathWp" followed by bigHead("qiche"),
			// and the value is <external>/EldeVex/wp/qiche/.
			mysp.set(WpGridA.this, "AppSavePathWp"+mystring.bigHead(wpType), LocationText + "EldeVex/wp/"+wpType+"/");
		}else{
			mysp.set(WpGridA.this, "AppSavePath",context.getFilesDir().toString()+"/");
			Wp.createWpTypeSavePath(context, wpType);
			mysp.set(WpGridA.this, "AppSavePathWp",context.getFilesDir().toString()+"/wp/");
			Wp.createWpTypeSavePath(context, wpType);
			mysp.set(WpGridA.this, "AppSavePathWp"+mystring.bigHead(wpType),context.getFilesDir().toString()+"/wp/"+wpType+"/");
		}
		
		lL = (LinearLayout) findViewById(R.id.WpGridALL);
		sV = (ScrollView) findViewById(R.id.WpGridASV);
		
		wpGridATV1_1 = (TextView) findViewById(R.id.WpGridATV1_1);
		wpGridATV1_1Name = (TextView) findViewById(R.id.WpGridATV1_1Name);
		
		wpGridATV1_2 = (TextView) findViewById(R.id.WpGridATV1_2);
		wpGridATV1_2Name = (TextView) findViewById(R.id.WpGridATV1_2Name);
		
		wpGridATV1_3 = (TextView) findViewById(R.id.WpGridATV1_3);
		wpGridATV1_3Name = (TextView) findViewById(R.id.WpGridATV1_3Name);
		
		wpGridATV2_1 = (TextView) findViewById(R.id.WpGridATV2_1);
		wpGridATV2_1Name = (TextView) findViewById(R.id.WpGridATV2_1Name);
		
		wpGridATV2_2 = (TextView) findViewById(R.id.WpGridATV2_2);
		wpGridATV2_2Name = (TextView) findViewById(R.id.WpGridATV2_2Name);
		
		wpGridATV2_3 = (TextView) findViewById(R.id.WpGridATV2_3);
		wpGridATV2_3Name = (TextView) findViewById(R.id.WpGridATV2_3Name);
		
		wpGridATV3_1 = (TextView) findViewById(R.id.WpGridATV3_1);
		wpGridATV3_1Name = (TextView) findViewById(R.id.WpGridATV3_1Name);
		
		wpGridATV3_2 = (TextView) findViewById(R.id.WpGridATV3_2);
		wpGridATV3_2Name = (TextView) findViewById(R.id.WpGridATV3_2Name);
		
		wpGridATV3_3 = (TextView) findViewById(R.id.WpGridATV3_3);
		wpGridATV3_3Name = (TextView) findViewById(R.id.WpGridATV3_3Name);
		
		wpGridATV4_1 = (TextView) findViewById(R.id.WpGridATV4_1);
		wpGridATV4_1Name = (TextView) findViewById(R.id.WpGridATV4_1Name);
		
		wpGridATV4_2 = (TextView) findViewById(R.id.WpGridATV4_2);
		wpGridATV4_2Name = (TextView) findViewById(R.id.WpGridATV4_2Name);
		
		wpGridATV4_3 = (TextView) findViewById(R.id.WpGridATV4_3);
		wpGridATV4_3Name = (TextView) findViewById(R.id.WpGridATV4_3Name);
		
		wpGridATVLastPics = (TextView) findViewById(R.id.WpGridATVLastPics);
		
		wpGridATVPics = (TextView) findViewById(R.id.WpGridATVPics);
		
		wpGridATVNextPics = (TextView) findViewById(R.id.WpGridATVNextPics);
		
		// onTouch returns false, so these registrations consume nothing; scrolling and clicks
		// still reach the views.
		lL.setOnTouchListener(this);
		sV.setOnTouchListener(this);
		wpGridATV1_1.setOnTouchListener(this);
		wpGridATV1_1Name.setOnTouchListener(this);
		wpGridATV1_2.setOnTouchListener(this);
		wpGridATV1_2Name.setOnTouchListener(this);
		wpGridATV1_3.setOnTouchListener(this);
		wpGridATV1_3Name.setOnTouchListener(this);
		wpGridATV2_1.setOnTouchListener(this);
		wpGridATV2_1Name.setOnTouchListener(this);
		wpGridATV2_2.setOnTouchListener(this);
		wpGridATV2_2Name.setOnTouchListener(this);
		wpGridATV2_3.setOnTouchListener(this);
		wpGridATV2_3Name.setOnTouchListener(this);
		wpGridATV3_1.setOnTouchListener(this);
		wpGridATV3_1Name.setOnTouchListener(this);
		wpGridATV3_2.setOnTouchListener(this);
		wpGridATV3_2Name.setOnTouchListener(this);
		wpGridATV3_3.setOnTouchListener(this);
		wpGridATV3_3Name.setOnTouchListener(this);
		wpGridATV4_1.setOnTouchListener(this);
		wpGridATV4_1Name.setOnTouchListener(this);
		wpGridATV4_2.setOnTouchListener(this);
		wpGridATV4_2Name.setOnTouchListener(this);
		wpGridATV4_3.setOnTouchListener(this);
		wpGridATV4_3Name.setOnTouchListener(this);
		
		
		// A picture and its name label share a case in onClick, so tapping either opens the same
		// item.
		wpGridATV1_1.setOnClickListener(this);
		wpGridATV1_1Name.setOnClickListener(this);
		wpGridATV1_2.setOnClickListener(this);
		wpGridATV1_2Name.setOnClickListener(this);
		wpGridATV1_3.setOnClickListener(this);
		wpGridATV1_3Name.setOnClickListener(this);
		wpGridATV2_1.setOnClickListener(this);
		wpGridATV2_1Name.setOnClickListener(this);
		wpGridATV2_2.setOnClickListener(this);
		wpGridATV2_2Name.setOnClickListener(this);
		wpGridATV2_3.setOnClickListener(this);
		wpGridATV2_3Name.setOnClickListener(this);
		wpGridATV3_1.setOnClickListener(this);
		wpGridATV3_1Name.setOnClickListener(this);
		wpGridATV3_2.setOnClickListener(this);
		wpGridATV3_2Name.setOnClickListener(this);
		wpGridATV3_3.setOnClickListener(this);
		wpGridATV3_3Name.setOnClickListener(this);
		wpGridATV4_1.setOnClickListener(this);
		wpGridATV4_1Name.setOnClickListener(this);
		wpGridATV4_2.setOnClickListener(this);
		wpGridATV4_2Name.setOnClickListener(this);
		wpGridATV4_3.setOnClickListener(this);
		wpGridATV4_3Name.setOnClickListener(this);
		
		// The three paging views get only click listeners; onClick lets them through even before
		// names have loaded.
		wpGridATVLastPics.setOnClickListener(this);
		wpGridATVPics.setOnClickListener(this);
		wpGridATVNextPics.setOnClickListener(this);
		// Only these four type strings set a start; any other type leaves both WpThisPageMaxNum
		// and newMaxNum at 0.
		if (wpType.equals("meinv")) {
			WpThisPageMaxNum = MEINV_MAX_NUM;
			newMaxNum = MEINV_MAX_NUM;
		}else if (wpType.equals("fengjing")) {
			WpThisPageMaxNum = FENGJING_MAX_NUM;
			newMaxNum = FENGJING_MAX_NUM;
		}else if (wpType.equals("junshi")) {
			WpThisPageMaxNum = JUNSHI_MAX_NUM;
			newMaxNum = JUNSHI_MAX_NUM;
		}else if (wpType.equals("qiche")) {
			WpThisPageMaxNum = QICHE_MAX_NUM;
			newMaxNum = QICHE_MAX_NUM;
		}
		// Integer division gives the total; for "junshi", 120 / 12 shows "1/10".
		wpGridATVPics.setText(page+"/"+WpThisPageMaxNum/12);
		// The three loads run independently; the number and name results arrive on their Handlers
		// in whatever order their threads finish.
		loadPictureNums(WpThisPageMaxNum, wpType);
		loadPictureNames(WpThisPageMaxNum, wpType);
		loadPictures(WpThisPageMaxNum,wpType);
		
		// Styles only the paging row; its size comes from the "QuickStartKuangFontSize"
		// preference, converted through mystring.string2Float.
		mytv.setBackgroundColor(Color.YELLOW, wpGridATVLastPics,wpGridATVPics,wpGridATVNextPics);
		mytv.setTextSize(mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize")), wpGridATVLastPics,wpGridATVPics,wpGridATVNextPics);
		mytv.setTextColor(Color.BLACK, wpGridATVLastPics,wpGridATVPics,wpGridATVNextPics);
		LinearLayout adLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
	}
	/**
	 * Fetches, off the UI thread, the num values of the twelve pictures counted down from
	 * wpThisPageMaxNum, and passes the list to loadPictureNumsHandler.
	 */
	public void loadPictureNums(int wpThisPageMaxNum,String wpType) {		
		Thread loadPictureNumsThread = new Thread(){
			@Override
			public void run() {
				ArrayList<HashMap<String, String>> loadWpNumsArrayList = new ArrayList<HashMap<String,String>>();
				// The number is sent to WpServ as a string; the service's list is sent on as is,
				// null included.
				loadWpNumsArrayList = WpServ.loadWpNums(context, mystring.int2String(wpThisPageMaxNum),wpType);
				// obtainMessage ties the message to this Handler, so sendMessage delivers it to
				// handleMessage on the Handler's thread, not on this worker.
				Message message = loadPictureNumsHandler.obtainMessage();
				message.obj = loadWpNumsArrayList;
				loadPictureNumsHandler.sendMessage(message);
			}
		};
		loadPictureNumsThread.start();
	}
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs on the
	 * UI thread. It stores the twelve num values that onClick passes to WpGridItemA.
	 */
	Handler loadPictureNumsHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ArrayList<HashMap<String, String>> loadPictureNumsArrayList = new ArrayList<HashMap<String,String>>();
			loadPictureNumsArrayList = (ArrayList<HashMap<String, String>>) msg.obj;

			// A null list leaves num1 to num12 as they were: null before any result, or the
			// previous page's values after paging.
			if (loadPictureNumsArrayList != null) {
				HashMap<String, String> itemHashmap = new HashMap<String, String>();
				// List position i becomes num(i+1), matching cell order: 0 is row 1 column 1, 11
				// is row 4 column 3.
				itemHashmap = loadPictureNumsArrayList.get(0);
				num1 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(1);
				num2 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(2);
				num3 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(3);
				num4 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(4);
				num5 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(5);
				num6 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(6);
				num7 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(7);
				num8 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(8);
				num9 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(9);
				num10 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(10);
				num11 = itemHashmap.get("num");
				itemHashmap = loadPictureNumsArrayList.get(11);
				num12 = itemHashmap.get("num");
			}
		}
	};
	
	/**
	 * Same pattern as loadPictureNums, but fetches the twelve display names for the page and hands
	 * them to loadPictureNamesHandler.
	 */
	public void loadPictureNames(int wpThisPageMaxNum,String wpType) {		
		Thread loadPictureNamesThread = new Thread(){
			@Override
			public void run() {
				ArrayList<HashMap<String, String>> wpNameArrayList = new ArrayList<HashMap<String,String>>();
				// Like the numbers, the names are asked for by the page's highest number as a
				// string, and the type.
				wpNameArrayList = WpServ.loadWpNames(context, mystring.int2String(wpThisPageMaxNum), wpType);
				Message message = loadPictureNamesHandler.obtainMessage();
				message.obj = wpNameArrayList;
				loadPictureNamesHandler.sendMessage(message);
			}
		};
		loadPictureNamesThread.start();
	}
	/**
	 * Runs on the UI thread, so it may set the name labels directly.
	 */
	Handler loadPictureNamesHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Replaced by every result, including null. onClick reads indexes 0 to 11 from this
			// list, and refuses a cell tap until it holds 12 entries.
			nameArrayList = (ArrayList<HashMap<String, String>>) msg.obj;
			
			// Entry i fills the label of cell i in row order; onClick reads the same index for the
			// name it passes on.
			if (nameArrayList != null) {
				HashMap<String, String> nameHashmap = new HashMap<String, String>();
				nameHashmap = nameArrayList.get(0);
				wpGridATV1_1Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(1);
				wpGridATV1_2Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(2);
				wpGridATV1_3Name.setText(nameHashmap.get("name"));
				
				nameHashmap = nameArrayList.get(3);
				wpGridATV2_1Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(4);
				wpGridATV2_2Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(5);
				wpGridATV2_3Name.setText(nameHashmap.get("name"));
				
				nameHashmap = nameArrayList.get(6);
				wpGridATV3_1Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(7);
				wpGridATV3_2Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(8);
				wpGridATV3_3Name.setText(nameHashmap.get("name"));
				
				nameHashmap = nameArrayList.get(9);
				wpGridATV4_1Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(10);
				wpGridATV4_2Name.setText(nameHashmap.get("name"));
				nameHashmap = nameArrayList.get(11);
				wpGridATV4_3Name.setText(nameHashmap.get("name"));
			}
		}
	};
	
	/**
	 * Observes touches without acting on them.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// False leaves the event unconsumed, so each view's own scrolling and click handling still
		// run.
		return false;
	}
	
	/**
	 * Opens the tapped picture, or moves one page back or forward.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// A picture cell needs this page's names, which may not have come yet, or not at all.
		if ((nameArrayList == null || nameArrayList.size() < 12)
				&& viewId != R.id.WpGridATVLastPics && viewId != R.id.WpGridATVNextPics && viewId != R.id.WpGridATVPics) {
			mymsg.m(context, "稍等。。。正在取得图片名字。。。");
			return;
		}
		// Cell k (0 to 11) links to wp/<type>/(WpThisPageMaxNum - k) and passes num(k+1), the type
		// and name entry k to open with WpGridItemA.
		switch (viewId) {
		case R.id.WpGridATV1_1:
		case R.id.WpGridATV1_1Name:
			// Example: on the first "meinv" page, WpThisPageMaxNum is 276, so this top-left cell
			// links to wp/meinv/276 and cell index 5 links to wp/meinv/271.
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+WpThisPageMaxNum,
					"num",num1,
					"WpType",wpType,
					"name",nameArrayList.get(0).get("name"));
			break;
		case R.id.WpGridATV1_2:
		case R.id.WpGridATV1_2Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-1),
					"num",num2,
					"WpType",wpType,
					"name",nameArrayList.get(1).get("name"));
			break;
		case R.id.WpGridATV1_3:
		case R.id.WpGridATV1_3Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-2),
					"num",num3,
					"WpType",wpType,
					"name",nameArrayList.get(2).get("name"));
			break;
		case R.id.WpGridATV2_1:
		case R.id.WpGridATV2_1Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-3),
					"num",num4,
					"WpType",wpType,
					"name",nameArrayList.get(3).get("name"));
			break;
		case R.id.WpGridATV2_2:
		case R.id.WpGridATV2_2Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-4),
					"num",num5,
					"WpType",wpType,
					"name",nameArrayList.get(4).get("name"));
			break;
		case R.id.WpGridATV2_3:
		case R.id.WpGridATV2_3Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-5),
					"num",num6,
					"WpType",wpType,
					"name",nameArrayList.get(5).get("name"));
			break;
		case R.id.WpGridATV3_1:
		case R.id.WpGridATV3_1Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-6),
					"num",num7,
					"WpType",wpType,
					"name",nameArrayList.get(6).get("name"));
			break;
		case R.id.WpGridATV3_2:
		case R.id.WpGridATV3_2Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-7),
					"num",num8,
					"WpType",wpType,
					"name",nameArrayList.get(7).get("name"));
			break;
		case R.id.WpGridATV3_3:
		case R.id.WpGridATV3_3Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-8),
					"num",num9,
					"WpType",wpType,
					"name",nameArrayList.get(8).get("name"));
			break;
		case R.id.WpGridATV4_1:
		case R.id.WpGridATV4_1Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-9),
					"num",num10,
					"WpType",wpType,
					"name",nameArrayList.get(9).get("name"));
			break;
		case R.id.WpGridATV4_2:
		case R.id.WpGridATV4_2Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-10),
					"num",num11,
					"WpType",wpType,
					"name",nameArrayList.get(10).get("name"));
			break;
		case R.id.WpGridATV4_3:
		case R.id.WpGridATV4_3Name:
			open(this, WpGridItemA.class, 
					"WpLink", "wp/"+wpType+"/"+(WpThisPageMaxNum-11),
					"num",num12,
					"WpType",wpType,
					"name",nameArrayList.get(11).get("name"));
			break;
		// Moves toward higher numbers. The first page is the one whose top number equals the
		// type's start.
		case R.id.WpGridATVLastPics:
			// For "fengjing" the start is 60; at 60 only the message is shown and nothing reloads.
			if (WpThisPageMaxNum == newMaxNum) {
				mymsg.m(context, "没有上一个了");
				break;
			}
			// Scrolls to the top so the new page is seen from its first row.
			sV.scrollTo(0, 0);
			// Example: from 48 back to 60 the page counter goes from 2 to 1.
			WpThisPageMaxNum = WpThisPageMaxNum +12;
			page--;
			// The total is computed from newMaxNum, not the current number, so it stays fixed
			// while paging.
			wpGridATVPics.setText(page+"/"+newMaxNum/12);
			loadPictureNames(WpThisPageMaxNum, wpType);
			loadPictureNums(WpThisPageMaxNum, wpType);
			loadPictures(WpThisPageMaxNum, wpType);
			break;
		// Moves toward lower numbers. The last page is the one whose top cell is 12, showing
		// pictures 12 down to 1.
		case R.id.WpGridATVNextPics:
			// Reached only by 12-step moves from a start that is a multiple of 12. For "qiche" the
			// tops run 48, 36, 24, 12, and at 12 the counter reads 4/4.
			if (WpThisPageMaxNum == 12) {
				mymsg.m(context, "没有下一个了");
				break;
			}
			sV.scrollTo(0, 0);
			// Every load below gets the new value; loadWpHandler also reads this field to judge
			// whether a late download still belongs on screen.
			WpThisPageMaxNum = WpThisPageMaxNum -12;
			page++;
			loadPictureNames(WpThisPageMaxNum, wpType);
			loadPictureNums(WpThisPageMaxNum, wpType);
			wpGridATVPics.setText(page+"/"+newMaxNum/12);
			loadPictures(WpThisPageMaxNum, wpType);
			break;
		}
	}
	/**
	 * Fills all twelve cells for the page whose top number is wpThisPageNum, counting down by one
	 * per cell in row order. A cached file is shown at once; otherwise a download is started for
	 * that cell.
	 */
	public void loadPictures(int wpThisPageNum,String wpType){
		// Each cell first shows this loading text; it is cleared only when that cell gets a
		// picture.
		mytv.setText("加载中...", wpGridATV1_1,wpGridATV1_2,wpGridATV1_3,
				wpGridATV2_1,wpGridATV2_2,wpGridATV2_3,
				wpGridATV3_1,wpGridATV3_2,wpGridATV3_3,
				wpGridATV4_1,wpGridATV4_2,wpGridATV4_3);
		// Creates <type folder>/<number>, the folder that loadWpHandler later writes <number>/1
		// into when the picture is downloaded.
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpThisPageNum);
		// A picture is cached as the file named 1 inside its number's folder, e.g. <type
		// folder>/276/1.
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpThisPageNum+"/1";
		// A cached file is shown without a page check, because this runs at once on the UI thread
		// for the current page.
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV1_1);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			// When this returns true the whole method returns, so this cell and every later cell
			// keep the loading text, even ones cached on disk.
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			// The server URL is the "host" preference plus wp/<type>/<number>/1.jpg; the cell's
			// view id and picture number go along so the result can be placed and cached.
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpThisPageNum +"/1.jpg",R.id.WpGridATV1_1,wpThisPageNum);
		}
		// Each following step lowers the number by one, so the twelfth cell gets wpThisPageNum -
		// 11.
		int wpNum = wpThisPageNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV1_2);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV1_2,wpNum);
		}
		// Same steps as above, one number lower for the next cell.
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV1_3);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV1_3,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV2_1);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV2_1,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV2_2);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV2_2,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV2_3);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum+"/1.jpg",R.id.WpGridATV2_3,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV3_1);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV3_1,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV3_2);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum+"/1.jpg",R.id.WpGridATV3_2,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV3_3);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum+"/1.jpg",R.id.WpGridATV3_3,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV4_1);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV4_1,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV4_2);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum+"/1.jpg",R.id.WpGridATV4_2,wpNum);
		}
		wpNum = wpNum-1;
		MyFile.createDir(mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum);
		fileFullName = mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + wpNum+"/1";
		if (MyFile.fileExist(fileFullName)) {
			Drawable drawable = MyImage.file2Drawable(fileFullName);
			//这里要判断是否为空..
			TextView loadTextView = (TextView) findViewById(R.id.WpGridATV4_3);
			loadTextView.setBackgroundDrawable(drawable);
			mytv.setText("", loadTextView);
		}else {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				return;
			}
			loadPic(mysp.get(context, "host")+"wp/"+wpType+"/" + wpNum +"/1.jpg",R.id.WpGridATV4_3,wpNum);
		}
	}
	
	/**
	 * Downloads one picture on a worker thread and posts it to loadWpHandler with the target
	 * cell's view id and the picture number.
	 */
	public void loadPic(String pictureUrl,final int id,final int wpIntro) {
		Thread requestPictureUrlThread = new Thread(){
			@Override
			public void run() {
				// Blocking network work, which is why it runs off the UI thread.
				Drawable drawable = MyImage.http2Drawable(pictureUrl);
				Message message = loadWpHandler.obtainMessage();
				// Message arg1 and arg2 are ints, enough for a view id and a picture number; the
				// drawable travels in obj and may be null.
				message.arg1 = id;
				message.arg2 = wpIntro;
				message.obj = drawable;
				loadWpHandler.sendMessage(message);
			}
		};
		requestPictureUrlThread.start();
	}
	
	/**
	 * Runs on the UI thread. Each non-null download is cached to disk, then shown only if it still
	 * belongs to the page on screen.
	 */
	Handler loadWpHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Drawable drawable = (Drawable) msg.obj;
			// A null result, a failed download, changes nothing: no file is written and the cell
			// keeps its loading text.
			if (drawable != null) {
				final int id = msg.arg1;
				int position = msg.arg2;
				// The file is written whether or not the picture is still on screen, so paging
				// back later reads it from disk instead of the network.
				MyFile.saveBitmapIfNotExist(MyImage.drawable2Bitmap(drawable), mysp.get(context, "AppSavePathWp"+mystring.bigHead(wpType)) + position+"/1");
				// a late picture of a page paged away from is only cached, not shown in this page's cell
				if (position > WpThisPageMaxNum - 12 && position <= WpThisPageMaxNum) {
					TextView loadWPTextView = (TextView) findViewById(id);
					loadWPTextView.setBackgroundDrawable(drawable);
					mytv.setText("", loadWPTextView);
				}
			}
		}
	};
}
