/*
 * Stores and reads rows of the "phone" table, whose rows carry a name, phone, ind, ms and porder,
 * start, stop and send times split into year, month, day, hour and minute columns, seven xq flags,
 * enable and circletype. Every method forwards to a static MyTable helper with the table fixed to
 * "phone", passing columns and values as alternating name/value strings. The generic wrappers
 * differ only in their where clause: one the caller supplies, "phoneid =?" with the id in the
 * value array, or null. Inserts get their new id from MyTable.maxidadd1 first, and the alarm
 * methods copy Android widget readings straight into the string columns.
 */
package com.dao;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.util.MyTable;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * There are no fields, so an instance holds nothing; the static and instance methods behave alike,
 * and any instance can be shared or created per call.
 */
public class PhoneDao {

    /**
     * Inserts one row. The varargs go to MyTable.i unchanged, so they must already be laid out the
     * way the other inserts here pass them: column name, value, column name, value.
     */
    public void i(Context ct, String... value) {
        MyTable.i(ct,"phone",value);
    }

    /**
     * Unlike i, this method produces an id and returns it to the caller, while the row values go
     * to MyTable.iAutoId.
     */
    public String iAutoId(Context ct, String... value) {
        // The id is read before the insert and is not handed to MyTable.iAutoId, so the returned
        // string is whatever maxidadd1 reports for the table as it stood before this row was
        // added.
        String phoneid = MyTable.maxidadd1(ct, "phone");
        MyTable.iAutoId(ct,"phone",value);
        return phoneid;
    }

/**
 * Full-row insert with a phoneid the caller chooses; each of the 30 String parameters after the
 * context maps to the column of the same name. They are positional and all of one type, so two
 * swapped arguments compile without complaint and land in the wrong columns.
 */
public void iAllCol(Context ct, String phoneid, String name, String phone, String ind, String ms, String porder, String msstarty, String msstartm, String msstartd, String msstarth, String msstartmi, String msstopy, String msstopm, String msstopd, String msstoph, String msstopmi, String mssendy, String mssendm, String mssendd, String mssendh, String mssendmi, String xq1, String xq2, String xq3, String xq4, String xq5, String xq6, String xq7, String enable, String circletype) {
    // The name/value pairs follow the parameter order. The same 30-column list is repeated, with
    // or without phoneid, in every AllCol method below, so a new column needs a parameter and a
    // pair added in each of them.
    MyTable.i(ct,"phone","phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);

}


    /**
     * Static variant of iAllCol that fills phoneid from MyTable.maxidadd1 instead of taking it as
     * a parameter, which leaves 29 column parameters. The generated id is not returned.
     */
    public static void iAllColAutoId(Context ct, String name, String phone, String ind, String ms, String porder, String msstarty, String msstartm, String msstartd, String msstarth, String msstartmi, String msstopy, String msstopm, String msstopd, String msstoph, String msstopmi, String mssendy, String mssendm, String mssendd, String mssendh, String mssendmi, String xq1, String xq2, String xq3, String xq4, String xq5, String xq6, String xq7, String enable, String circletype) {
        String phoneid = MyTable.maxidadd1(ct, "phone");
        // Same pair list as iAllCol, with the locally generated phoneid as the first value.
        MyTable.i(ct,"phone","phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }

    /**
     * Deletes the rows chosen by the caller's where clause; value supplies the arguments for its ?
     * placeholders.
     */
    public void d(Context ct, String where, String[] value) {
        MyTable.d(ct,"phone",where,value);
    }
    
    /**
     * Deletes by key. The clause has one placeholder, so value should carry exactly one string,
     * the phoneid, for example new String[]{"7"}.
     */
    public void dById( Context ct,String[] value){
        MyTable.d( ct,"phone","phoneid =?",value);
    }
    
    /**
     * Passes null for both the where clause and its arguments, the same pair the other AllData
     * methods use for an unfiltered call.
     */
    public void dAllData(Context ct) {
        MyTable.d(ct,"phone",null,null);
    }

    /**
     * Generic update: args are the column/value pairs to set, and where with value picks the rows.
     */
    public void u(Context ct, String where, String[] value, String... args) {
        MyTable.u(ct,"phone",where, value,args);
    }

    /**
     * Update by key through the single-placeholder "phoneid =?" clause; value holds the one id.
     */
    public void uById( Context ct,String[] value, String... args){
        MyTable.u(ct,"phone","phoneid =?",  value, args);
    }
    
    /**
     * Writes all 30 columns, phoneid included, on the rows chosen by where, so one call can also
     * change a row's key.
     */
    public void uAllCol( Context ct,String where, String[] value, String phoneid,String name,String phone,String ind,String ms,String porder,String msstarty,String msstartm,String msstartd,String msstarth,String msstartmi,String msstopy,String msstopm,String msstopd,String msstoph,String msstopmi,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String xq1,String xq2,String xq3,String xq4,String xq5,String xq6,String xq7,String enable,String circletype) {
        MyTable.u(ct,"phone", where, value,"phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }

    /**
     * Update with no where clause: the args pairs go to MyTable.u with null for both the clause
     * and its arguments.
     */
    public void uAllData(Context ct,String... args) {
        MyTable.u(ct,"phone",null, null,args);
    }
    
    /**
     * Combines the full 30-column pair list with the null where used by uAllData. Because phoneid
     * is in the list, the key is set along with everything else.
     */
    public void uAllColAllData( Context ct, String phoneid,String name,String phone,String ind,String ms,String porder,String msstarty,String msstartm,String msstartd,String msstarth,String msstartmi,String msstopy,String msstopm,String msstopd,String msstoph,String msstopmi,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String xq1,String xq2,String xq3,String xq4,String xq5,String xq6,String xq7,String enable,String circletype) {
        MyTable.u(ct,"phone",null, null,"phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }
    
    
    /**
     * Key-based full update that leaves phoneid out of the set list, so the row keeps the id it
     * was found by; 29 columns are written.
     */
    public void uAllColById(Context ct, String[] value, String name, String phone, String ind, String ms, String porder, String msstarty, String msstartm, String msstartd, String msstarth, String msstartmi, String msstopy, String msstopm, String msstopd, String msstoph, String msstopmi, String mssendy, String mssendm, String mssendd, String mssendh, String mssendmi, String xq1, String xq2, String xq3, String xq4, String xq5, String xq6, String xq7, String enable, String circletype) {
          MyTable.u(ct,"phone", "phoneid =?",  value,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }
    
    /**
     * The body is the same as uById: the update is limited to the row whose phoneid equals
     * value[0].
     */
    public void uAllDataById( Context ct,String[] value,String... args){
        MyTable.u(ct,"phone","phoneid =?",  value,args);
    }

    /**
     * Same call as uAllColById, including leaving phoneid out of the written columns.
     */
    public void uAllColAllDataById( Context ct, String[] value,String name,String phone,String ind,String ms,String porder,String msstarty,String msstartm,String msstartd,String msstarth,String msstartmi,String msstopy,String msstopm,String msstopd,String msstoph,String msstopmi,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String xq1,String xq2,String xq3,String xq4,String xq5,String xq6,String xq7,String enable,String circletype) {
        MyTable.u(ct,"phone","phoneid =?",  value,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }

    /**
     * Returns every matching row as a list of maps, passing col and args to MyTable.s as given.
     * exist and ShowAllPhoneInfo pass the same column names in both places.
     */
    public ArrayList<HashMap<String, String>> s(Context ct, String[] col, String where, String[] value, String... args) {
        return MyTable.s(ct,"phone",col,where,value,args);
    }

    /**
     * Single-row form through MyTable.s1: it returns one map instead of a list.
     */
    public HashMap<String, String> s1(Context ct, String[] col, String where, String[] value, String... args) {
        return MyTable.s1(ct,"phone",col,where,value,args);
    }

    /**
     * Single-map lookup by key, with value holding the one phoneid for the "phoneid =?"
     * placeholder.
     */
    public HashMap<String, String> sById(Context ct, String[] col, String[] value, String... args){
        return MyTable.s1(ct,"phone",col,"phoneid =?", value, args);
    }
    
        /**
         * Same call as sById.
         */
        public HashMap<String, String> s1ById(Context ct, String[] col, String[] value, String... args){
        return MyTable.s1(ct,"phone",col,"phoneid =?", value, args);
    }
    
    /**
     * List query with null where and null arguments, the same unfiltered pair used by the other
     * AllData methods.
     */
    public ArrayList<HashMap<String, String>> sAllData(Context ct, String[] col, String... args) {
        return MyTable.s(ct,"phone", col, null, null, args);
    }

    /**
     * Unlike the plain s wrapper, the varargs here are the 30 column names, each followed by the
     * caller's string for it, in the same layout the insert and update methods use.
     */
    public ArrayList<HashMap<String, String>> sAllCol(Context ct, String[] col, String where, String[] value, String phoneid, String name, String phone, String ind, String ms, String porder, String msstarty, String msstartm, String msstartd, String msstarth, String msstartmi, String msstopy, String msstopm, String msstopd, String msstoph, String msstopmi, String mssendy, String mssendm, String mssendd, String mssendh, String mssendmi, String xq1, String xq2, String xq3, String xq4, String xq5, String xq6, String xq7, String enable, String circletype) {
        return MyTable.s(ct,"phone",col,where,value,"phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }
    
    /**
     * Same pair list as sAllCol, combined with the null where used by sAllData.
     */
    public ArrayList<HashMap<String, String>> sAllColAllData( Context ct,String[] col, String phoneid,String name,String phone,String ind,String ms,String porder,String msstarty,String msstartm,String msstartd,String msstarth,String msstartmi,String msstopy,String msstopm,String msstopd,String msstoph,String msstopmi,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String xq1,String xq2,String xq3,String xq4,String xq5,String xq6,String xq7,String enable,String circletype){
        return MyTable.s(ct,"phone",col,null,null,"phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }
    
    /**
     * Single-map counterpart of sAllCol, going through MyTable.s1 instead of MyTable.s.
     */
    public HashMap<String, String> s1AllCol(Context ct, String[] col, String where, String[] value, String phoneid, String name, String phone, String ind, String ms, String porder, String msstarty, String msstartm, String msstartd, String msstarth, String msstartmi, String msstopy, String msstopm, String msstopd, String msstoph, String msstopmi, String mssendy, String mssendm, String mssendd, String mssendh, String mssendmi, String xq1, String xq2, String xq3, String xq4, String xq5, String xq6, String xq7, String enable, String circletype) {
        return MyTable.s1(ct,"phone",col,where,value,"phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }
    
    /**
     * Single-map query with null where and null arguments.
     */
    public HashMap<String, String> s1AllData(Context ct, String[] col, String... args) {
        return MyTable.s1(ct,"phone", col, null, null, args);
    }

       /**
        * Single-map counterpart of sAllColAllData, with the same 30 name/value pairs and null
        * where.
        */
       public HashMap<String, String> s1AllColAllData( Context ct,String[] col, String phoneid,String name,String phone,String ind,String ms,String porder,String msstarty,String msstartm,String msstartd,String msstarth,String msstartmi,String msstopy,String msstopm,String msstopd,String msstoph,String msstopmi,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String xq1,String xq2,String xq3,String xq4,String xq5,String xq6,String xq7,String enable,String circletype){
        return MyTable.s1(ct,"phone",col,null,null,"phoneid",phoneid,"name",name,"phone",phone,"ind",ind,"ms",ms,"porder",porder,"msstarty",msstarty,"msstartm",msstartm,"msstartd",msstartd,"msstarth",msstarth,"msstartmi",msstartmi,"msstopy",msstopy,"msstopm",msstopm,"msstopd",msstopd,"msstoph",msstoph,"msstopmi",msstopmi,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"xq1",xq1,"xq2",xq2,"xq3",xq3,"xq4",xq4,"xq5",xq5,"xq6",xq6,"xq7",xq7,"enable",enable,"circletype",circletype);
    }

   

    /**
     * Answers presence only. It reads just the phoneid column and tests the list size, so
     * exist(ct, "phoneid =?", new String[]{"3"}) is true when at least one row has phoneid "3" and
     * false when the query returns an empty list.
     */
    public boolean exist(Context ct, String where, String[] value) {
       
        return MyTable.s(ct, "phone", new String[]{"phoneid"}, where, value, "phoneid").size() > 0;
    }

    /**
     * Returns every row as a list of maps with 12 columns. The same 12 names are given once as col
     * and again as varargs, so adding a column to this listing means editing both lists in step.
     */
    public ArrayList<HashMap<String, String>> ShowAllPhoneInfo(Context ct) {
        //先查询所有联系人的信息：姓名，电话，间隔 phone ms porder phoneid mssendy
        //mssendm mssendd mssendh mssendmi circletype
        return MyTable.s(ct, "phone", new String[]{"name", "phone", "ind", "ms", "phoneid", "porder", "mssendy", "mssendm", "mssendd","mssendh","mssendmi","circletype"}, null, null, "name", "phone", "ind", "ms", "phoneid", "porder", "mssendy", "mssendm", "mssendd","mssendh","mssendmi","circletype");
    }

    /**
     * Saves a one-off alarm as a new row and returns its generated id. Only the send date and
     * time, enable, ind, phoneid and circletype are written; start, stop, name, phone, ms, porder
     * and the xq columns are left out of this insert.
     */
    public String saveNoCircleAlarmClock(Context ct, DatePicker dpAlarmClock, TimePicker tpAlarmClock,
                                       CheckBox enable) {
        // The id is read before the insert and stored as the new row's phoneid, so the string
        // returned at the end is the key of this row.
        String phoneid = MyTable.maxidadd1(ct, "phone");
        // DatePicker.getMonth is zero-based, so a date in March is stored as mssendm "2", and
        // getCurrentHour gives 0 to 23, so 9 pm becomes mssendh "21". Readers of these columns
        // must treat the month as zero-based. Here circletype is a fixed literal, not a spinner
        // choice.
        MyTable.i(ct,"phone","phoneid", phoneid,
                "mssendy",mystring.int2String( dpAlarmClock.getYear()),
                "mssendm",mystring.int2String( dpAlarmClock.getMonth()),
                "mssendd",mystring.int2String( dpAlarmClock.getDayOfMonth()),
                "mssendh",mystring.int2String( tpAlarmClock.getCurrentHour()),
                "mssendmi",mystring.int2String( tpAlarmClock.getCurrentMinute()),
                "enable",mystring.cb2v( enable),
                "ind","闹钟",
                "circletype","不循环"
        );
        return phoneid;
    }

    /**
     * Saves a weekly repeating alarm. Three date/time picker pairs give the start, send and stop
     * moments, the seven check boxes fill xq1 to xq7 in order, and the spinner's selected item
     * becomes circletype. Name, phone, ms and porder are not written.
     */
    public String saveWeekCircleAlarmClock(Context ct, DatePicker dpAlarmClockStart, TimePicker tpAlarmClockStart,
                                         DatePicker dpAlarmClock, TimePicker tpAlarmClock,
                                         DatePicker dpAlarmClockStop, TimePicker tpAlarmClockStop,
                                         CheckBox cb1, CheckBox cb2,  CheckBox cb3, CheckBox cb4,
                                         CheckBox cb5, CheckBox cb6, CheckBox cb7,
                                         CheckBox enable,
                                         Spinner circletype  ) {
        // As in saveNoCircleAlarmClock, the new id is generated before the insert, stored as
        // phoneid, and returned after it.
        String phoneid = MyTable.maxidadd1(ct, "phone");
        // dpAlarmClock and tpAlarmClock feed the mssend columns, the Start pair feeds msstart and
        // the Stop pair feeds msstop. Swapped picker arguments would file the moments under the
        // wrong columns with no error, since all are plain strings. Spinner.getSelectedItem
        // returns null when nothing is selected, and toString on it would then throw, so the
        // spinner needs a selection.
        MyTable.i(ct,"phone","phoneid", phoneid,
                "mssendy",mystring.int2String( dpAlarmClock.getYear()),
                "mssendm",mystring.int2String( dpAlarmClock.getMonth()),
                "mssendd",mystring.int2String( dpAlarmClock.getDayOfMonth()),
                "mssendh",mystring.int2String( tpAlarmClock.getCurrentHour()),
                "mssendmi",mystring.int2String( tpAlarmClock.getCurrentMinute()),
                "msstarty",mystring.int2String( dpAlarmClockStart.getYear()),
                "msstartm",mystring.int2String( dpAlarmClockStart.getMonth()),
                "msstartd",mystring.int2String( dpAlarmClockStart.getDayOfMonth()),
                "msstarth",mystring.int2String( tpAlarmClockStart.getCurrentHour()),
                "msstartmi",mystring.int2String( tpAlarmClockStart.getCurrentMinute()),

                "msstopy",mystring.int2String( dpAlarmClockStop.getYear()),
                "msstopm",mystring.int2String( dpAlarmClockStop.getMonth()),
                "msstopd",mystring.int2String( dpAlarmClockStop.getDayOfMonth()),
                "msstoph",mystring.int2String( tpAlarmClockStop.getCurrentHour()),
                "msstopmi",mystring.int2String( tpAlarmClockStop.getCurrentMinute()),

                "xq1",mystring.cb2v( cb1),
                "xq2",mystring.cb2v( cb2),
                "xq3",mystring.cb2v( cb3),
                "xq4",mystring.cb2v( cb4),
                "xq5",mystring.cb2v( cb5),
                "xq6",mystring.cb2v( cb6),
                "xq7",mystring.cb2v( cb7),
                "enable",mystring.cb2v( enable),
                "ind","闹钟",
                "circletype",circletype.getSelectedItem().toString()
        );
        return phoneid;
    }

    /**
     * Same as saveWeekCircleAlarmClock minus the seven check boxes, so xq1 to xq7 are not written.
     * circletype still comes from the spinner, so the stored value is whatever item it shows, not
     * a label set by this method.
     */
    public  String saveMonthCircleAlarmClock(Context ct, DatePicker dpAlarmClockStart, TimePicker tpAlarmClockStart,
                                           DatePicker dpAlarmClock, TimePicker tpAlarmClock,
                                           DatePicker dpAlarmClockStop, TimePicker tpAlarmClockStop,
                                           CheckBox enable,
                                           Spinner circletype   ) {
        String phoneid = MyTable.maxidadd1(ct, "phone");
        // Month values are zero-based here too, because they come straight from
        // DatePicker.getMonth.
        MyTable.i( ct,"phone","phoneid", phoneid,
                "mssendy",mystring.int2String( dpAlarmClock.getYear()),
                "mssendm",mystring.int2String( dpAlarmClock.getMonth()),
                "mssendd",mystring.int2String( dpAlarmClock.getDayOfMonth()),
                "mssendh",mystring.int2String( tpAlarmClock.getCurrentHour()),
                "mssendmi",mystring.int2String( tpAlarmClock.getCurrentMinute()),
                "msstarty",mystring.int2String( dpAlarmClockStart.getYear()),
                "msstartm",mystring.int2String( dpAlarmClockStart.getMonth()),
                "msstartd",mystring.int2String( dpAlarmClockStart.getDayOfMonth()),
                "msstarth",mystring.int2String( tpAlarmClockStart.getCurrentHour()),
                "msstartmi",mystring.int2String( tpAlarmClockStart.getCurrentMinute()),

                "msstopy",mystring.int2String( dpAlarmClockStop.getYear()),
                "msstopm",mystring.int2String( dpAlarmClockStop.getMonth()),
                "msstopd",mystring.int2String( dpAlarmClockStop.getDayOfMonth()),
                "msstoph",mystring.int2String( tpAlarmClockStop.getCurrentHour()),
                "msstopmi",mystring.int2String( tpAlarmClockStop.getCurrentMinute()),


                "enable",mystring.cb2v( enable),
                "ind","闹钟",
                "circletype",circletype.getSelectedItem().toString()
        );
        return phoneid;
    }

    /**
     * Column for column, the insert matches saveMonthCircleAlarmClock; only the method name
     * differs, so whether the row repeats yearly or monthly rests entirely on the spinner's
     * selected circletype.
     */
    public  String saveYearCircleAlarmClock(Context ct, DatePicker dpAlarmClockStart, TimePicker tpAlarmClockStart,
                                          DatePicker dpAlarmClock, TimePicker tpAlarmClock,
                                          DatePicker dpAlarmClockStop, TimePicker tpAlarmClockStop,
                                          CheckBox enable,
                                          Spinner circletype   ) {
        String phoneid = MyTable.maxidadd1(ct, "phone");
        // The same spinner precondition applies: getSelectedItem must not be null when toString is
        // called on it.
        MyTable.i(ct,"phone","phoneid", phoneid,
                "mssendy",mystring.int2String( dpAlarmClock.getYear()),
                "mssendm",mystring.int2String( dpAlarmClock.getMonth()),
                "mssendd",mystring.int2String( dpAlarmClock.getDayOfMonth()),
                "mssendh",mystring.int2String( tpAlarmClock.getCurrentHour()),
                "mssendmi",mystring.int2String( tpAlarmClock.getCurrentMinute()),
                "msstarty",mystring.int2String( dpAlarmClockStart.getYear()),
                "msstartm",mystring.int2String( dpAlarmClockStart.getMonth()),
                "msstartd",mystring.int2String( dpAlarmClockStart.getDayOfMonth()),
                "msstarth",mystring.int2String( tpAlarmClockStart.getCurrentHour()),
                "msstartmi",mystring.int2String( tpAlarmClockStart.getCurrentMinute()),

                "msstopy",mystring.int2String( dpAlarmClockStop.getYear()),
                "msstopm",mystring.int2String( dpAlarmClockStop.getMonth()),
                "msstopd",mystring.int2String( dpAlarmClockStop.getDayOfMonth()),
                "msstoph",mystring.int2String( tpAlarmClockStop.getCurrentHour()),
                "msstopmi",mystring.int2String( tpAlarmClockStop.getCurrentMinute()),


                "enable",mystring.cb2v( enable),
                "ind","闹钟",
                "circletype",circletype.getSelectedItem().toString()
        );
        return phoneid;
    }
    
    /**
     * Loads one row by phoneid as a single map: 26 columns covering start, stop and send times,
     * the seven xq flags, circletype, name, ms and phone. The id is wrapped in a one-element array
     * for the lone placeholder.
     */
    public static HashMap<String, String> sMsSendInfo(Context ctx,String phoneid) {
       
        // The 26 column names appear twice, once as col and once as varargs, so a column added or
        // removed here has to change in both lists.
        return MyTable.s1(ctx, "phone", new String[]{
                                    "msstarty","msstartm", "msstartd","msstarth", "msstartmi",
                                    "msstopy","msstopm","msstopd", "msstoph", "msstopmi",
                                    "mssendy",
                                    "mssendm", "mssendd", "mssendh",  "mssendmi",
                                                "xq1", "xq2",  "xq3",  "xq4",  "xq5",  "xq6", "xq7",
                                    "circletype","name","ms","phone"}, "phoneid=?", new String[]{phoneid},
                "msstarty","msstartm", "msstartd","msstarth", "msstartmi",
                                    "msstopy","msstopm","msstopd", "msstoph", "msstopmi",
                                    "mssendy",
                                    "mssendm", "mssendd", "mssendh",  "mssendmi",
                        "xq1", "xq2",  "xq3",  "xq4",  "xq5",  "xq6", "xq7",
                                    "circletype","name","ms","phone"
              

                );
    }
    
    /**
     * Same query as sMsSendInfo without name, ms and phone, giving 23 columns: the timing columns,
     * the seven xq flags and circletype.
     */
    public static HashMap<String, String> sAlarmClockInfo(Context ctx, String phoneid) {
        return MyTable.s1(ctx, "phone", new String[]{
                "msstarty", "msstartm", "msstartd", "msstarth", "msstartmi",
                "msstopy", "msstopm", "msstopd", "msstoph", "msstopmi",
                "mssendy",
                "mssendm", "mssendd", "mssendh", "mssendmi",
                "xq1", "xq2", "xq3", "xq4", "xq5", "xq6", "xq7",
                "circletype" }, "phoneid=?", new String[]{phoneid},
                "msstarty", "msstartm", "msstartd", "msstarth", "msstartmi",
                "msstopy", "msstopm", "msstopd", "msstoph", "msstopmi",
                "mssendy",
                "mssendm", "mssendd", "mssendh", "mssendmi",
                "xq1", "xq2", "xq3", "xq4", "xq5", "xq6", "xq7",
                "circletype"


        );
    }

    /**
     * Updates an existing row's schedule in place. The key is the text of the id TextView, and the
     * start, stop and send pickers, the seven xq boxes, the enable box and the spinner overwrite
     * the matching columns. Name, phone, ind, ms and porder are left as they are, and nothing is
     * returned.
     */
    public void saveSendMsTime(Context ctx, TextView id,
                               DatePicker dpStart, TimePicker tpStart,
                               DatePicker dpStop, TimePicker tpStop,
                               DatePicker dpSend, TimePicker tpSend,
                               CheckBox xq1,CheckBox xq2,CheckBox xq3,CheckBox xq4,
                               CheckBox xq5,CheckBox xq6,CheckBox xq7,CheckBox enable,
                               Spinner circletype) {
        // The TextView text is used as is, with no trimming, so it must equal the stored phoneid
        // string exactly. Months are zero-based as in the insert methods, so values saved here
        // line up with those written by saveWeekCircleAlarmClock, and the spinner again needs a
        // selection.
        MyTable.u(ctx,"phone","phoneid=?", new String[]{id.getText().toString()},
                "msstarty", mystring.int2String(dpStart.getYear()),
                "msstartm", mystring.int2String(dpStart.getMonth()),
                "msstartd", mystring.int2String(dpStart.getDayOfMonth()),
                "msstarth", mystring.int2String(tpStart.getCurrentHour()),
                "msstartmi", mystring.int2String(tpStart.getCurrentMinute()),
                "msstopy", mystring.int2String(dpStop.getYear()),
                "msstopm", mystring.int2String(dpStop.getMonth()),
                "msstopd", mystring.int2String(dpStop.getDayOfMonth()),
                "msstoph", mystring.int2String(tpStop.getCurrentHour()),
                "msstopmi", mystring.int2String(tpStop.getCurrentMinute()),
                "mssendy", mystring.int2String(dpSend.getYear()),
                "mssendm", mystring.int2String(dpSend.getMonth()),
                "mssendd", mystring.int2String(dpSend.getDayOfMonth()),
                "mssendh", mystring.int2String(tpSend.getCurrentHour()),
                "mssendmi", mystring.int2String(tpSend.getCurrentMinute()),
                "xq1",mystring.cb2v(xq1 ),
                "xq2",mystring.cb2v(xq2 ),
                "xq3",mystring.cb2v(xq3 ),
                "xq4",mystring.cb2v(xq4 ),
                "xq5",mystring.cb2v(xq5 ),
                "xq6",mystring.cb2v(xq6 ),
                "xq7",mystring.cb2v(xq7 ),
                "enable",mystring.cb2v(enable ),
                "circletype", circletype.getSelectedItem().toString()
        );
        
    }
}
