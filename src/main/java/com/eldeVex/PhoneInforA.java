/*
 * Builds one text report of device and app details and shows it in a scrollable TextView. The
 * report covers screen resolution and density, connection type, storage directories, package name
 * and version code, and a series of stored values read through mysp. After it comes every system
 * feature the PackageManager reports. The same touch listener is attached to the layout, the
 * scroll view and the text view, and a release that TouchPosition classifies as 'c' closes the
 * screen.
 */
package com.eldeVex;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyNet;
import com.util.MyPhoneInfor;
import com.util.TouchPosition;
import com.util.mysp;
import com.util.mystring;

public class PhoneInforA extends mya implements View.OnTouchListener {
	Context context = this;
	String phoneInforString;
	ScrollView scrollView;
	LinearLayout phoneInforLayout;
	TextView textView;
	/**
	 * Hold the ACTION_DOWN point so that ACTION_UP can compare it with the release point.
	 */
	float xStart,yStart;
	/**
	 * Filled in onCreate and read for versionCode, packageName and applicationInfo in the report.
	 */
	PackageInfo packageInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_infor);
		phoneInforLayout = (LinearLayout) findViewById(R.id.PhoneInforALL);
		scrollView = (ScrollView) findViewById(R.id.PhoneInforASV);
		textView = (TextView) findViewById(R.id.PhoneInforATV);
		// Flags 0 ask for no extra sections, only the basic package fields. On
		// NameNotFoundException the stack trace is printed and packageInfo is not assigned.
		try {
			packageInfo=getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//获取手机的全面信息
		phoneInforString=getResources().getString(R.string.FenBianLve)+":"+MyPhoneInfor.fenBianLve(context)+
		"\ndensity:"+MyPhoneInfor.density(context)+
		"\ndensityDpi:"+MyPhoneInfor.densityDpi(context)+
		"\nConnectType:"+MyNet.connectType(context)+
		"\ndbId:"+mysp.get(this, "version")+
		"\nsdPath:"+Environment.getExternalStorageDirectory()+
		"\nFileDir:"+context.getFilesDir()+
		"\nUserID:"+mystring.zkh(mysp.get(this, "userID"))+
		"\npassword:"+mystring.zkh(mysp.get(this, "password"))+
		"\nCacheDir:"+context.getCacheDir()+
		"\nSdIsExist:"+MyPhoneInfor.sdExist()+
		"\n我的积分:"+mysp.get(context, "fenOwned")+
		"\ndownloadCacheDirectory:"+Environment.getDownloadCacheDirectory()+
		"\ngetDataDirectory:"+Environment.getDataDirectory()+
		"\ngetPackageName:"+getPackageName()+
		"\ngetDataDirectory:"+Environment.getDataDirectory()+
		"\npackageInfo.versionCode:"+mystring.int2String(packageInfo.versionCode)+
		"\npackageInfo.packageName:"+packageInfo.packageName+
		"\npackageInfo.applicationInfo:"+packageInfo.applicationInfo+
		"\nAppSavePath:"+mysp.get(this, "AppSavePath")+
		"\nAppSavePathXiaohua:"+mysp.get(this, "AppSavePathXiaohua")+
		"\nAppSavePathWp:"+mysp.get(this, "AppSavePathWp")+
		"\nAppSavePathWpMeinv:"+mysp.get(this, "AppSavePathWpMeinv")+
		"\nxiaohuadate:"+mysp.get(this, "xiaohuadate")+
		"\nxiaohuaid:"+mysp.get(this, "xiaohuaid")+
		"\nQuickStartKuangHeight:"+mysp.get(this, "QuickStartKuangHeight")+
		"\nQuickStartKuangWidth:"+mysp.get(this, "QuickStartKuangWidth")+
		"\nQuickStartKuangFontSize:"+mysp.get(this, "QuickStartKuangFontSize")+
		"\nReadMode:"+mysp.get(this, "ReadMode")+
		"\n\nuser:"+mysp.get(this, "user")+		
		"\ntuDate:"+mysp.get(this, "tuDate")+
		"\ntuId:"+mysp.get(this, "tuId")+
		"\nxiaohuadate:"+mysp.get(this, "xiaohuadate")+
		"\nxiaohuaid:"+mysp.get(this, "xiaohuaid")+
		"\ngetDataDirectory:"+Environment.getDataDirectory();
		
		// Each FeatureInfo's string form is appended followed by a newline. The text before it
		// ends without a newline, so the first feature sits on the same line as the last
		// getDataDirectory value.
		FeatureInfo[] infs = getPackageManager().getSystemAvailableFeatures();  
		for(FeatureInfo str:infs){
			phoneInforString+=str+"\n";  
		}
		
		textView.setText(phoneInforString);
		// Registered on all three views so that the gesture is seen whichever of them receives the
		// touch.
		phoneInforLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);
		textView.setOnTouchListener(this);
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
	public boolean onTouch(View arg0, MotionEvent event) {
		// Always returns false so the ScrollView still scrolls; releases classified 'l' or 'r' do
		// nothing, and only 'c' finishes the activity.
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
	        yStart = event.getY();
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			switch(TouchPosition.getPosition(xStart, yStart, event.getX(),event.getY())){
			case 'l':
				break;
			case 'r':
				break;
			case 'c':
				finish();
				break;
			}
		}
		return false;
	}

}
