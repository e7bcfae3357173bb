/*
 * Helpers for moving between screens and services. open stores key-value arguments in mysp and
 * starts an activity. close stores result pairs in mysp. openS and closeS start or stop a service
 * by class, and openS puts its pairs into the intent extras instead of mysp.
 */
package com.galvilor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.util.mysp;

public class MyBroadcastReceiver extends BroadcastReceiver {  
	/**
	 * Holds the text "null", not a null reference, until it is set.
	 */
	String currentActivity = "null";  
	public String getCurrentActivity() {return currentActivity;}  
	public void setCurrentActivity(String currentActivity) {this.currentActivity = currentActivity;}  
    
	@Override  
    public void onReceive(Context context, Intent intent) {  
  
	}  
	
	//输入参数：（上下文，目标Activity，key，Value，....，key，Value）
	public static void open(Context c, Class<?> a, String...parameters){
 		
    	mysp.set(c, parameters);//把参数以key-value形式放在mysp中，在后续的程序中用mysp.get读取
		
        Intent nextWindow = new Intent();
        nextWindow.setClass(c, a);
    	nextWindow.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//解决“android.util.AndroidRuntimeException:Calling startActivity() from outside of an”错误
     	c.startActivity(nextWindow);
	}
	
	public void close(Activity a, String windowfrom, String...parameters){
    	mysp.set(a, parameters);
    }
	
	
    /*
     *用Key-Value方式操作Intent，类似mysp.set
     */
    public void openS(Context c, Class<?> a, String...canshu){
		Intent intent = new Intent();
		String key = null;
		// n switches between 1 (expecting a key) and 2 (expecting a value). For example,
		// ("a","1","b") puts a=1 and drops the trailing key b.
		int n = 1;
		
		for(String ca:canshu){
			if(n == 1){
				key = ca;
				n = 2;
			}else if(n == 2){
				intent.putExtra(key, ca);
				n = 1;
			}
		}
	 
		intent.setClass(c, a);
		c.startService(intent);
	}
	
    public void closeS(Context c, Class<?> s){
		Intent intent = new Intent();
		intent.setClass(c, s);
		c.stopService(intent);
	}
}
