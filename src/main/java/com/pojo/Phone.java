/*
 * Places a call to the given number at once through an ACTION_CALL intent with a tel: URI.
 */
package com.pojo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * @param 电话的业务逻辑
 */
public class Phone
{
	/**
	 * 拨打电话，需要 android.permission.CALL_PHONE 权限
	 */
	public void call(Context context,String phone)
	{
		Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		context.startActivity(it);
	}
}
