/*
 * SQLiteOpenHelper that builds the schema when a database file is first created. It makes the
 * tables phone, mssendtime, mstimes, xiaohuainfor, status_xiaohua, json and wp_list. Every column
 * is varchar, so numbers and date parts are stored as text. onUpgrade is empty, so opening with a
 * higher version leaves an existing schema as it was.
 */
package com.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDb extends SQLiteOpenHelper {
  /**
   * Default version, used by the two-argument constructor.
   */
  private static final int VERSION = 1;

  public MyDb(Context context, String name, SQLiteDatabase.CursorFactory factory,
      int version) {
    super(context, name, factory, version);
  }

  public MyDb(Context context, String name) {
    this(context, name, VERSION);
  }

  public MyDb(Context context, String name, int version) {
    this(context, name, null, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // onCreate runs only when the database file does not exist yet. Edits here reach only new
    // databases, and with an empty onUpgrade a version bump will not apply them to existing ones.
    db.execSQL("create table phone(phoneid varchar(20),name varchar(100),phone varchar(20),ind varchar(20),"
        + "ms varchar(250),porder varchar(20),msstarty varchar(10),msstartm varchar(10),msstartd varchar(10),msstarth varchar(10),msstartmi varchar(10),"
        + "msstopy varchar(10),msstopm varchar(10),msstopd varchar(10),msstoph varchar(10),msstopmi varchar(10)"
        + ",mssendy varchar(10),mssendm varchar(10),mssendd varchar(10),mssendh varchar(10),mssendmi varchar(10)"
        + ",xq1 varchar(10),xq2 varchar(10),xq3 varchar(10),xq4 varchar(10),xq5 varchar(10),xq6 varchar(10),xq7 varchar(10)"
        + ",enable varchar(1),circletype varchar(8)"
        + ")");

    db.execSQL("create table mssendtime(mssendtimeid varchar(20),phoneid varchar(20),name varchar(100),phone varchar(20),ms varchar(250)"
        + ",mssendedind varchar(10),mssendy varchar(10),mssendm varchar(10),mssendd varchar(10),mssendh varchar(10),mssendmi varchar(10)"
        + ")");

    db.execSQL("create table mstimes(y varchar(10),m varchar(10),d varchar(10),h varchar(10),mi varchar(10),times varchar(20))");

    // The alter runs right after the create in the same onCreate, so every new database ends up
    // with alarmtype as the last column of mssendtime.
    db.execSQL("alter table mssendtime add column alarmtype varchar(10)");

    // 引索，小花日期,  小花的id，小花的path地址，用于获取已经显示了哪几个，没有显示哪个是没有显示
    db.execSQL("create table xiaohuainfor(xiaohuainforid varchar(20),xiaohuadate varchar(8),xiaohuaid varchar(20),xiaohuapath varchar(200),ind_readed varchar(1))");
 
    //引索，小花的日期，人物（什么时间显示哪个人）
    db.execSQL("create table status_xiaohua(status_xiaohuaid varchar(20),xiaohuadate varchar(8),xiaohuaid varchar(20))");

    // Same pattern as above: status2xiaohua becomes the last column of xiaohuainfor.
    db.execSQL("alter table xiaohuainfor add column status2xiaohua varchar(3)");

    db.execSQL("create table json(jsonid varchar(20),key varchar(200),value varchar(200))");
    db.execSQL("create table wp_list(wp_listid varchar(20),name varchar(200),href varchar(240),time varchar(50),num varchar(50),fen varchar(50))");

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

}
