/*
 * Sends SMS text either directly through SmsManager or by opening the messaging app with the
 * recipient and body filled in.
 */
package com.pojo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import com.util.mystring;

/**
 * @param 短信的业务逻辑
 */
public class Ms
{
	
	/**
	 * 发送短信，需要 android.permission.SEND_SMS 权限
	 */
	public void send(String phone,String ms)
	{
		SmsManager smsManager = SmsManager.getDefault();
        // 通过短信管理器发送短信，长短信分段发送
        smsManager.sendMultipartTextMessage(phone, null, smsManager.divideMessage(ms), null, null);
	}
	
	/**
	 * @param 启动调用短信的应用
	 */
	public void talk(Context context,String phone,String ms)
	{
		//启动调用短信的应用
		Uri uri = Uri.parse ( "smsto:"+phone ) ;
		mystring.string2blank(ms);
		// ACTION_SENDTO with the smsto URI only opens the messaging app, so the user still sends
		// the message; the sms_body extra prefills the text.
		Intent it = new Intent ( Intent.ACTION_SENDTO , uri ) ;
		it.putExtra ( "sms_body" , ms ) ;
		context.startActivity(it);
	}
}
