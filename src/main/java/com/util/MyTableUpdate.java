/*
 * Brings the database schema up to version 8 and keeps the version number in preferences through
 * mysp. Each step runs only when the stored version is below that step's threshold, so a device
 * skipping several versions runs every missed step in order. Afterwards the stored version is
 * always set back to 8.
 */
package com.util;

import android.content.Context;

public class MyTableUpdate
{
  public static void u(Context con)
  {
    mysp.init(con);
    String oldVerstion = "8";

    String newVerstion = mysp.get(con, "version");
    // A stored single space is treated as no record. The version is then written as 8, so no step
    // runs.
    if (newVerstion.equals(" "))
    {
      mysp.set(con, "version", oldVerstion);
      newVerstion = oldVerstion;
    }

    // If the stored version is "5", the steps below 6, 7 and 8 run: status2xiaohua is added to
    // xiaohuainfor, and json and wp_list are created. The order matters, because xiaohuainfor is
    // created below 4 before it is altered below 6.
    if (mystring.more(oldVerstion, newVerstion)) {
      if (mystring.string2Int(newVerstion).intValue() < 2) {
        MyTable.e(con, "create table mstimes(y varchar(10),m varchar(10),d varchar(10),h varchar(10),mi varchar(10),times varchar(20))");
      }

      if (mystring.string2Int(newVerstion).intValue() < 3) {
        MyTable.e(con, "alter table mssendtime add column alarmtype varchar(10)");
      }
      if (mystring.string2Int(newVerstion).intValue() < 4) {
        MyTable.e(con, "create table xiaohuainfor(xiaohuainforid varchar(20),xiaohuadate varchar(8),xiaohuaid varchar(20),xiaohuapath varchar(200),ind_readed varchar(1))");
      }
      if (mystring.string2Int(newVerstion).intValue() < 5) {
        MyTable.e(con, "create table status_xiaohua(status_xiaohuaid varchar(20),xiaohuadate varchar(8),xiaohuaid varchar(20))");
      }

      if (mystring.string2Int(newVerstion).intValue() < 6) {
        MyTable.e(con, "alter table xiaohuainfor add column status2xiaohua varchar(3)");
      }
      if (mystring.string2Int(newVerstion).intValue() < 7) {
        MyTable.e(con, "create table json(jsonid varchar(20),key varchar(200),value varchar(200))");
      }
      if (mystring.string2Int(newVerstion).intValue() < 8) {
        MyTable.e(con, "create table wp_list(wp_listid varchar(20),name varchar(200),href varchar(240),time varchar(50),num varchar(50),fen varchar(50))");
      }
    }

    mysp.set(con, "version", oldVerstion);
  }
}
