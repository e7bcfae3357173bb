/*
 * Records xiaohua items, each identified by a date and an id, in the "xiaohuainfor" table. It also
 * steps through them relative to the current date and id kept in preferences via mysp. iIfNotExist
 * pairs exist with iAutoId to skip pairs that are already stored. The next and last methods apply
 * the same filters, either as a yes/no test or as a fetch of the neighbouring row.
 */
package com.dao;

import android.content.Context;

import com.util.MyTable;
import com.util.mysp;

import java.util.HashMap;

public class XiaohuaInforDao {
	/**
	 * True when any row has both this date and this id.
	 */
	public static Boolean exist(Context me,String xiaohuadate,String xiaohuaid){
		return MyTable.exist(me,"xiaohuainfor", new String[]{"xiaohuainforid"},"xiaohuadate=? and xiaohuaid=?",new String[]{xiaohuadate,xiaohuaid})? true:false;
	}
	public 
	static void iAutoId(Context me,
			String xiaohuadate,String xiaohuaid){
		// The stored path is the AppSavePath preference with the date and id appended directly,
		// e.g. "P" + "20140101" + "3" gives "P201401013"; ind_readed starts at "1".
		MyTable.iAutoId(me,"xiaohuainfor"
				,"xiaohuapath",mysp.get(me,"AppSavePath")+xiaohuadate+xiaohuaid
				,"ind_readed","1" 
				,"xiaohuadate",xiaohuadate
				,"xiaohuaid",xiaohuaid
				);
	}
	public 
	static void iIfNotExist(Context me,
			String xiaohuadate,String xiaohuaid){
		// The check and the insert are two separate calls.
		if (!exist(me,xiaohuadate,xiaohuaid)) {
			iAutoId(me,xiaohuadate,xiaohuaid);
		}
	}
	// Compares against the current date/id kept in preferences.
	public static Boolean existNextXiaohua(Context me){
		// A row counts as next when it has the same date and a larger id, or a later date; casting
		// to int ranks "10" above "9", which a text compare would not. The ascending sort with
		// limit "0,1" keeps the closest row.
		return MyTable.existOrderByLimit(me,"xiaohuainfor", 
				new String[]{"xiaohuadate","xiaohuaid"},
				"(xiaohuadate=? and cast(xiaohuaid as int)>cast(? as int)) or (cast(xiaohuadate as int)>cast(? as int))",
				new String[]{mysp.get(me,"xiaohuadate"),mysp.get(me,"xiaohuaid"),mysp.get(me,"xiaohuadate")},"cast(xiaohuadate as int),cast(xiaohuaid as int)","0,1")? true:false;
	}
	public static Boolean existLastXiaohua(Context me){
		// Mirror of existNextXiaohua: a smaller id on the same date or an earlier date, sorted
		// descending so that the nearest earlier row comes first.
		return MyTable.existOrderByLimit(me,"xiaohuainfor", 
				new String[]{"xiaohuadate","xiaohuaid"},
				"(xiaohuadate=? and cast(xiaohuaid as int)<cast(? as int)) or (cast(xiaohuadate as int)<cast(? as int))", 
				new String[]{mysp.get(me,"xiaohuadate"),mysp.get(me,"xiaohuaid"),mysp.get(me,"xiaohuadate")},"cast(xiaohuadate as int) desc,cast(xiaohuaid as int) desc","0,1")? true:false;
	}
	public static HashMap<String, String> lastXiaohua(Context me){
		// Fetches that nearest earlier row; with current date 20140102, id 1 and rows (20140101,7)
		// and (20140101,9), the descending sort returns (20140101,9).
		return MyTable.s1OrderByLimit(me,"xiaohuainfor", 
				new String[]{"xiaohuadate","xiaohuaid"}, 
				"(xiaohuadate=? and cast(xiaohuaid as int)<cast(? as int)) or (cast(xiaohuadate as int)<cast(? as int))", 
				new String[]{mysp.get(me,"xiaohuadate"),mysp.get(me,"xiaohuaid"),mysp.get(me,"xiaohuadate")},"cast(xiaohuadate as int) desc,cast(xiaohuaid as int) desc","0,1","xiaohuadate","xiaohuaid");
	}
	public static HashMap<String, String> nextXiaohua(Context me){
		// Fetches the nearest later row; with current (20140101,5) and rows (20140101,6) and
		// (20140102,1), the ascending sort returns (20140101,6).
		return MyTable.s1OrderByLimit(me,"xiaohuainfor", 
				new String[]{"xiaohuadate","xiaohuaid"}, 
				"(xiaohuadate=? and cast(xiaohuaid as int)>cast(? as int)) or (cast(xiaohuadate as int)>cast(? as int))",
				new String[]{mysp.get(me,"xiaohuadate"),mysp.get(me,"xiaohuaid"),mysp.get(me,"xiaohuadate")},"cast(xiaohuadate as int),cast(xiaohuaid as int)","0,1","xiaohuadate","xiaohuaid");
	}
}
