/*
 * Creates a XiaohuaInfor and a XiaohuaInforDao for each instance, with a map field that starts as
 * null.
 */
package com.service;

import com.dao.XiaohuaInforDao;
import com.pojo.XiaohuaInfor;

import java.util.HashMap;

public class WpPicServ {

	HashMap<String,String> map=null;
	XiaohuaInfor xiaohuaInfor = new XiaohuaInfor();
	XiaohuaInforDao xiaohuaInforDao = new XiaohuaInforDao();
	
}
