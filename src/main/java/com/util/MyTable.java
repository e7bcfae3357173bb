/*
 * Static helpers over one SQLite database, the one named by dbName and opened through MyDb, that
 * create, insert, update, delete and read rows. Each method builds its own MyDb helper, opens a
 * writable database, runs one operation and closes it, so no handle is shared between calls. Write
 * methods take column values as alternating key, value varargs. Read methods turn each row into a
 * HashMap holding only the requested keys. Auto ids are stored as strings in a column named after
 * the table plus "id", and maxidadd1 supplies the next one.
 */
package com.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTable
{
  /**
   * The database name every method passes to MyDb. It is public, static and not final, so
   * assigning it sends all later calls to another database.
   */
  public static String dbName = "mydb";

  /**
   * Counts rows in sqlite_master of type table with the given name. A null name returns false
   * without opening the database. If the query throws, the exception is dropped and result is
   * returned as it stands. The finally block closes the database on both the return and the
   * exception path.
   */
  public static boolean tabbleIsExist(Context con, String tableName)
  {
    boolean result = false;
    if (tableName == null) {
      return false; }
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    try
    {
      // The name is bound as a parameter after trim, so " wp_list " matches the table wp_list.
      String sql = "select count(*) as c from Sqlite_master where type ='table' and name =? ";
      Cursor cursor = db.rawQuery(sql, new String[] { tableName.trim() });
      if (cursor.moveToNext())
      {
        int count = cursor.getInt(0);
        if (count > 0)
          result = true;
      }
      cursor.close();
      boolean bool1 = result;

      return bool1;
    }
    catch (Exception e)
    {
    }
    finally
    {
      db.close();
    }
    return result;
  }

  public static void e(Context con, String sql)
  {
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    db.execSQL(sql);
    db.close();
  }

  /**
   * Reads ks_vs as key, value pairs, so ("name", "a", "num", "3") inserts name=a and num=3. A
   * trailing key with no value is never put. A repeated key keeps its later value.
   */
  public static void i(Context con, String tn, String... ks_vs)
  {
    ContentValues values = new ContentValues();
    String s = null;
    int i = 1;
    int i_length = ks_vs.length;
    int i1 = 0;
    while (i1 < i_length) {
      // i is 1 while a key is expected and 2 while its value is expected. s holds the key until
      // the value arrives.
      if (i == 1) {
        s = ks_vs[i1];
        i = 2;
      }
      else if (i == 2) {
        i = 1;
        values.put(s, ks_vs[i1]);
      }
      i1++;
    }
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();

    db.insert(tn, null, values);

    db.close();
  }

  /**
   * Puts the id column first, with the value from maxidadd1. If the table's largest noteid is 4,
   * the row gets noteid "5". Because the id goes in before the pairs, a pair naming the same
   * column replaces it. The max read and the insert use separate database handles.
   */
  public static void iAutoId(Context con, String tn, String... ks_vs)
  {
    String mam = maxidadd1(con, tn);

    String autoidstring = tn + "id";

    ContentValues values = new ContentValues();

    String s = null;
    int i = 1;
    values.put(autoidstring, mam);
    int i_length = ks_vs.length;
    int i1 = 0;
    while (i1 < i_length)
    {
      if (i == 1) {
        s = ks_vs[i1];
        i = 2;
      }
      else if (i == 2) {
        i = 1;
        values.put(s, ks_vs[i1]);
      }
      i1++;
    }

    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    db.insert(tn, null, values);

    db.close();
  }

  /**
   * Inserts with an auto id only when exist finds no row for columns, where and whereArgs. The
   * where test and the inserted values are independent, so the caller must keep them consistent.
   */
  public static void iAutoIdIfNotExist(Context con, String tn, String[] columns, String where, String[] whereArgs, String... ks_vs)
  {
    Boolean r = exist(con, tn, columns, where, whereArgs);
    if (!r.booleanValue())
      iAutoId(con, tn, ks_vs);
  }

  /**
   * Deletes the rows matching whereClause with its bound whereArgs. A null whereClause deletes
   * every row.
   */
  public static void d(Context con, String tn, String whereClause, String[] whereArgs)
  {
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    db.delete(tn, whereClause, whereArgs);
    db.close();
  }

  /**
   * Builds ContentValues from the same key, value pairing as i and updates every row matching
   * whereClause.
   */
  public static void u(Context con, String tn, String whereClause, String[] whereArgs, String... ks_vs)
  {
    ContentValues values = new ContentValues();

    String s = null;
    int i = 1;
    int i_length = ks_vs.length;
    int i1 = 0;
    while (i1 < i_length) {
      if (i == 1) {
        s = ks_vs[i1];
        i = 2;
      }
      else if (i == 2) {
        i = 1;
        values.put(s, ks_vs[i1]);
      }
      i1++;
    }
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    db.update(tn, values, whereClause, whereArgs);
    db.close();
  }

  /**
   * Has the same body as u. Which rows change depends only on the whereClause the caller passes.
   */
  public static void uById(Context con, String tn, String whereClause, String[] whereArgs, String... ks_vs)
  {
    ContentValues values = new ContentValues();

    String s = null;
    int i = 1;
    int i_length = ks_vs.length;
    int i1 = 0;
    while (i1 < i_length) {
      if (i == 1) {
        s = ks_vs[i1];
        i = 2;
      }
      else if (i == 2) {
        i = 1;
        values.put(s, ks_vs[i1]);
      }
      i1++;
    }
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    db.update(tn, values, whereClause, whereArgs);
    db.close();
  }

  /**
   * Casts the id column to int so that "10" ranks above "9", which a string comparison would
   * reverse. max() returns one row even on an empty table, with a null value, and that case gives
   * "1". An empty table and a table whose largest id is 1 both return "1".
   */
  public static String maxid(Context con, String tn)
  {
    String r = "1";
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor cursor = db.rawQuery("select max(cast(" + tn + "id as int)) as id from " + tn, null);
    if (cursor.moveToFirst()) {
      String max = cursor.getString(cursor.getColumnIndex("id"));
      cursor.close();
      db.close();
      if (max == null) {
        return r;
      }
      return max;
    }
    cursor.close();
    db.close();
    return r;
  }

  /**
   * For ids "3" and "10" the max is 10 and the result is "11". An empty table gives "1", so the
   * first auto id is 1.
   */
  public static String maxidadd1(Context con, String tn)
  {
    String r = "1";
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor cursor = db.rawQuery("select max(cast(" + tn + "id as int)) as id from " + tn, null);
    if (cursor.moveToFirst()) {
      String max = cursor.getString(cursor.getColumnIndex("id"));
      cursor.close();
      db.close();
      if (max == null)
        return r;
      return mystring.int2String(mystring.string2Int(max).intValue() + 1);
    }
    cursor.close();
    db.close();
    return r;
  }

  /**
   * Each row becomes a map of only the keys in ks, which must be columns the query returns. A null
   * column value is stored as a single space " ", not null. No match gives an empty list.
   */
  public static ArrayList<HashMap<String, String>> s(Context con, String tn, String[] columns, String where, String[] selectionArgs, String... ks)
  {
    ArrayList resultlist = new ArrayList();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, null, null);
    if (c.moveToFirst()) {
      do {
        HashMap map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
        resultlist.add(map);
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return resultlist;
  }

  /**
   * by is the ORDER BY clause, for example "time desc", and it sets the list order.
   */
  public static ArrayList<HashMap<String, String>> sOrderBy(Context con, String tn, String[] columns, String where, String[] selectionArgs, String by, String... ks)
  {
    ArrayList resultlist = new ArrayList();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, by, null);
    if (c.moveToFirst()) {
      do {
        HashMap map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
        resultlist.add(map);
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return resultlist;
  }

  /**
   * Reads every row of the table, with no selection, ordered by by.
   */
  public static ArrayList<HashMap<String, String>> sAllOrderBy(Context con, String tn, String[] columns, String by, String... ks)
  {
    ArrayList resultlist = new ArrayList();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, null, null, null, null, by, null);
    if (c.moveToFirst()) {
      do {
        HashMap map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
        resultlist.add(map);
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return resultlist;
  }

  /**
   * limit is passed as the LIMIT clause, for example "10" or "20,10" for ten rows after skipping
   * twenty.
   */
  public static ArrayList<HashMap<String, String>> sOrderByLimit(Context con, String tn, String[] columns, String where, String[] selectionArgs, String by, String limit, String... ks)
  {
    ArrayList resultlist = new ArrayList();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, by, limit);
    if (c.moveToFirst()) {
      do {
        HashMap map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
        resultlist.add(map);
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return resultlist;
  }

  /**
   * The map is replaced for each row, so the result holds the last row in cursor order. With no
   * match it is an empty map.
   */
  public static HashMap<String, String> s1(Context con, String tn, String[] columns, String where, String[] selectionArgs, String... ks)
  {
    HashMap map = new HashMap();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, null, null);
    if (c.moveToFirst()) {
      do {
        map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return map;
  }

  /**
   * Because the map of the last row is kept, by decides which row that is. For example "wp_listid
   * desc" returns the row that sorts last in that order.
   */
  public static HashMap<String, String> s1OrderBy(Context con, String tn, String[] columns, String where, String[] selectionArgs, String by, String... ks)
  {
    HashMap map = new HashMap();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, by, null);
    if (c.moveToFirst()) {
      do {
        map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return map;
  }

  /**
   * Keeps the last row of the limited, ordered result. With by "x desc" and limit "1", that is the
   * single row the query returns.
   */
  public static HashMap<String, String> s1OrderByLimit(Context con, String tn, String[] columns, String where, String[] selectionArgs, String by, String limit, String... ks)
  {
    HashMap map = new HashMap();
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, by, limit);
    if (c.moveToFirst()) {
      do {
        map = new HashMap();
        int i_length = ks.length;
        int i = 0;
        while (i < i_length) {
          if (c.getString(c.getColumnIndex(ks[i])) == null)
            map.put(ks[i], " ");
          else
            map.put(ks[i], c.getString(c.getColumnIndex(ks[i])));
          i++;
        }
      }while (c.moveToNext());
    }
    c.close();
    db.close();
    return map;
  }

  /**
   * Returns true when the query returns at least one row, judged by the cursor count. Only the row
   * count matters, not the values.
   */
  public static boolean exist(Context con, String tn, String[] columns, String where, String[] selectionArgs)
  {
    boolean r = false;
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, null, null);
    if (c.getCount() == 0) {
      c.close();
      db.close();
      return r;
    }
    c.close();
    db.close();
    return true;
  }

  /**
   * The ordering changes no row count, so the result is the same as exist for the same selection.
   */
  public static boolean existOrderBy(Context con, String tn, String[] columns, String where, String[] selectionArgs, String byexist)
  {
    boolean r = false;
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, byexist, null);
    if (c.getCount() == 0) {
      c.close();
      db.close();
      return r;
    }
    c.close();
    db.close();
    return true;
  }

  /**
   * A limit of "0" returns no rows and so gives false even when rows match.
   */
  public static boolean existOrderByLimit(Context con, String tn, String[] columns, String where, String[] selectionArgs, String by, String limit)
  {
    boolean r = false;
    MyDb DH = new MyDb(con, dbName);
    SQLiteDatabase db = DH.getWritableDatabase();
    Cursor c = db.query(tn, columns, where, selectionArgs, null, null, by, limit);
    if (c.getCount() == 0) {
      c.close();
      db.close();
      return r;
    }
    c.close();
    db.close();
    return true;
  }
}
