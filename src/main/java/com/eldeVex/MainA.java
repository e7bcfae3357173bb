/*
 * Shows the stored call and message entries as a list and acts on them. Tapping a row calls the
 * number, opens a conversation or sends a message right away. A long press remembers the row and
 * opens a dialog. onResume then reads the dialog's result through mysp, and the tag that was
 * passed as canshu decides which branch runs. Edits are written to the phone table and also to the
 * matching row in listItem, so the list refreshes without a reload. A scroll that TouchPosition
 * classifies as 'r' closes the screen.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.galvilor.B2A;
import com.galvilor.Tv2Et3B5A;
import com.velretor.R;
import com.pojo.Ms;
import com.pojo.Phone;
import com.service.ShowPhoneInfoServ;
import com.util.MyAM;
import com.util.MyAdapter;
import com.util.MyTable;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;

public class MainA extends com.galvilor.mya implements
	OnItemClickListener, OnItemLongClickListener,OnTouchListener{
	public static String dbName = "mydb";
	/**
	 * Table name used by MyTable.u when an edited entry is written back; the row is matched by
	 * phoneid.
	 */
	public static String tn = "phone";
	private ArrayList<HashMap<String, String>> listItem;
	private GestureDetector mGestureDetector;
	LinearLayout mainALL;
	ScrollView mainASV;
	/**
	 * Position of the last long-pressed item. onResume uses it after the dialog returns, so
	 * onItemLongClick must set it before opening B2A.
	 */
	private int row = 0; 
	public String myfen = null;
	
	final Handler successHandler = new Handler();
	final Handler failHandler = new Handler();
	Context cThis = this;
	Context context = this;
	ListView listView = null;
	ShowPhoneInfoServ showPhoneInfoServ = new ShowPhoneInfoServ(); // 显示Phoneinfo层对象
	SimpleAdapter listAdapter = null;
	Phone myPhone = new Phone();
	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	Ms myMs = new Ms();
	/**
	 * These fields hold the entry being edited; onResume fills them either from the clicked map or
	 * from the values the dialog sent back.
	 */
	private String ind = null;// 选择的是哪个
	private String name = null;
	private String phone = null;
	private String ms = null;
	private String phoneid = null;
	private String porder = null;
	/**
	 * Rebuilds listItem from the service on every call. The key array and the view-id array are
	 * matched by position, so the twelve keys and twelve ids must stay in the same order.
	 */
	protected void showListView() {
		listItem = showPhoneInfoServ.showPhoneInfo(this);// 调用showPhoneInfoServ层获取数据
		listAdapter = new SimpleAdapter(this, listItem, R.layout.my_main,
				new String[] { "name", "phone", "ind", "ms", "phoneid",
						"porder", "mssendy", "mssendm", "mssendd", "mssendh",
						"mssendmi", "circletype" }, new int[] { R.id.mainaname,
						R.id.mainaphone, R.id.mainaind, R.id.mainams,
						R.id.mainaphoneid, R.id.mainaporder, R.id.mainay,
						R.id.mainam, R.id.mainad, R.id.mainah, R.id.mainami,
						R.id.mainacirlcletype });// 生成适配器，数组转化为列表
		MyAdapter.uAllRowAdd1(listItem, listAdapter, "mssendm");
		listView.setAdapter(listAdapter);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// Must be bound before showListView, because showListView sets the adapter on listView.
		listView = (ListView) findViewById(R.id.lv1);// 绑定布局文件里定义的listview
		mainALL = (LinearLayout) findViewById(R.id.MainALL);
		
		showListView();

		// 监听列表里的按钮点击事件
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnTouchListener(this);//设置ListView的触摸监听
		mGestureDetector = new GestureDetector(this, new LearnGestureListener());
		/* 出现错误时显示提示 */
		if (mysp.get(this, "ms_error").equals("1")) {
			mymsg.ml(
					this,
					"系统发送短信时同一时刻发送超过5条，请注意您的电信运营商的短信发送记录和短信发送费用");
			mysp.set(this, "ms_error", "0");
		}

	}

	// 点击列表项：打电话或发短信
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 indexes listItem, which is the same list object the adapter was built from.
		HashMap<String, String> data = listItem.get(arg2);
		String ind = data.get("ind");
		String phone = data.get("phone");// 获取电话号码，为了调用的时候传递参数
		String ms = data.get("ms");
		// A row whose ind is not one of these three values does nothing on tap.
		if (ind.equals("电")) {
			myPhone.call(this, phone);
		} else if (ind.equals("信对话")) {
			myMs.talk(this, phone, ms);
		} else if (ind.equals("信直发")) {
			myMs.send(phone, ms);
			mymsg.m(this, "短信发送成功");
		}
	}
	@Override
	protected void onStart() {		
		// Reloads before super.onStart, so data changed while the screen was hidden is shown when
		// it returns.
		showListView();
		super.onStart();
	}
	// 页面恢复时
	@Override
	protected void onResume() {
		// The delete-all path runs only when the dialog returned ind "1"; otherwise only the
		// preferences are reset.
		if (mysp.getCanshuEquals(this, "MainADelAll")) {
			if (mysp.get(this, "ind").equals("1")) {				
				ArrayList<HashMap<String, String>> al = MyTable.s(
					this, "mssendtime", new String[] { "phoneid" }, null,
					null, "phoneid");
				// 按 phoneid 逐个取消定时闹钟
				for (int i = 0; i < al.size(); i++) {
						// The alarm to cancel is identified by the phoneid parsed to an int, one
						// cancel for each phoneid in mssendtime.
						MyAM.cancel(this, "android.alarm.action",
								mystring.string2Int(al.get(i).get("phoneid")).intValue());						
				}
				phoneDao.dAllData(this);// 删除表中的所有数据
				mssendtimeDao.dAllData(this);// 删除表中的所有数据
				// Clearing the list in place works because the adapter holds this same list; a new
				// list would not be seen by notifyDataSetChanged.
				listItem.removeAll(listItem);
				listAdapter.notifyDataSetChanged();
			}
			mysp.init(this);
		} else if (mysp.getCanshuEquals(this, "MainAChooseHow")) {
			String ind = mysp.get(this, "ind");

			// row was set by the long press that opened the B2A dialog. Per the branch comments,
			// ind "1" edits and ind "2" deletes.
			HashMap<String, String> map = (HashMap<String, String>) listView
					.getItemAtPosition(row);
			this.phoneid = map.get("phoneid");
			if (ind.equals("1")) {
				// Alarm entries open the alarm window instead of the edit dialog.
				if (map.get("ind").equals("闹钟")) {
					this.open(this, AlarmClockNoCircleA.class,
									new String[] { "windowfrom", "MainA",
											"b1",
											getResources().getString(R.string.confirm),
											"b2",
											getResources().getString(R.string.cancel) });

				} else {
					this.name = map.get("name");
					this.phone = map.get("phone");
					String s = map.get("ind");
					this.ms = map.get("ms");
					this.porder = map.get("porder");
					this.ms = mystring.string2blank(ms);
					// The current values go out as tv1, tv2 and et1 to et3, with canshu MainAEdit.
					// The result therefore returns to the MainAEdit branch, where tv1 carries the
					// phoneid back.
					this.open(this, Tv2Et3B5A.class, "canshu", "MainAEdit", "tv1", this.phoneid, "tv2", this.porder,
							"et1", this.name, "et2", this.phone, "et3", this.ms, "b1", "电", "b2", "信对话", "b3", "信直发",
							"b4", getResources().getString(R.string.cancel), "b5", "信定发");
				}

			}
			else if (ind.equals("2")) {// 删除一行
				MyAM.cancel(this, "android.alarm.action",
						this.phoneid);
				this.phoneDao.dById(this, new String[] { this.phoneid });// 删除表中的数据phone
				this.mssendtimeDao.d(this, "phoneid=?",
						new String[] { this.phoneid });// 删除表中的sendtime
				// Removal is by list position, while the database rows are deleted by phoneid;
				// both refer to the long-pressed entry.
				this.listItem.remove(row);
				listAdapter.notifyDataSetChanged();
				mysp.init(this);
			}
		}
		// 选择如何编辑
		else if (mysp.getCanshuEquals(this, "MainAEdit")) {
			// Reads back the edited values under the same keys that were used to open Tv2Et3B5A.
			this.ind = mysp.get(this, "ind");
			this.phoneid = mysp.get(this, "tv1");
			this.porder = mysp.get(this, "tv2");
			this.name = mysp.get(this, "et1");
			this.phone = mysp.get(this, "et2");
			this.ms = mysp.get(this, "et3");
			// 电话
			if (this.ind.equals("1")) {				
				// The duplicate check for a call entry requires ms to be null. For example, saving
				// name A with phone 1 when a 电 row A/1 without a message already exists only shows
				// a message and writes nothing.
				if (phoneDao.exist(this, "ind=? and name=? and phone=? and ms is null", new String[] { "电",
						this.name, this.phone })) {
					mymsg.m(this, "存在相同记录，不需添加");
				} else {
					// Updates the database row by phoneid and the in-memory row at row, so the
					// list changes without calling showListView.
					MyTable.u(this, tn, "phoneid=?",
							new String[] { this.phoneid }, "name", this.name,
							"phone", this.phone, "ind", "电");	
					MyAdapter.u1(this.listItem, listAdapter, row,
							"name", this.name, "phone", this.phone, "ind", "电",
							"phoneid", this.phoneid);
					mymsg.m(this, "添加成功");
				}
				mysp.init(this);
			}
			// 信对话
			else if (this.ind.equals("2")) {

				if (phoneDao.exist(
						this,
						"ind=? and name=? and phone=? and ms=?",
						new String[] { "信对话", this.name, this.phone,
								this.ms })) {
					mymsg.m(this, "存在相同记录，不需添加");
				} else {
					MyTable.u(this, tn, "phoneid=?",
							new String[] { this.phoneid }, "name", this.name,
							"phone", this.phone, "ind", "信对话", "ms", this.ms);
					MyAdapter.u1(this.listItem, listAdapter, row,
							"name", this.name, "phone", this.phone, "ind",
							"信对话", "phoneid", this.phoneid, "ms", this.ms);
					mymsg.m(this, "添加成功");
				}
				mysp.init(this);
			} else if (this.ind.equals("3")) {// 仅直发短信
				if (phoneDao.exist(
						this,
						" name=? and phone=? and ind=? and ms=? ",
						new String[] { this.name, this.phone, "信直发",
								this.ms })) {
					mymsg.m(this, "存在相同记录，不需添加");
				} else {
					MyTable.u(this, tn, "phoneid=?",
							new String[] { this.phoneid }, "name", this.name,
							"phone", this.phone, "ind", "信直发", "ms", this.ms);
					MyAdapter.u1(this.listItem, listAdapter, row,
							"name", this.name, "phone", this.phone, "ind",
							"信直发", "phoneid", this.phoneid, "ms", this.ms);
					mymsg.m(this, "添加成功");
				}
				mysp.init(this);

			} else if (this.ind.equals("4")) {// 信定发
				if (phoneDao.exist(
						this,
						" name=? and phone=? and ind=? and ms=? ",
						new String[] { this.name, this.phone, "信定发",
								this.ms })) {
					mymsg.m(this, "存在相同记录，不需添加");
				} else {
					MyTable.u(this, tn, "phoneid=?",
							new String[] { this.phoneid }, "name", this.name,
							"phone", this.phone, "ind", "信定发", "ms", this.ms);
					MyAdapter.u1(this.listItem, listAdapter, row,
							"name", this.name, "phone", this.phone, "ind",
							"信定发", "phoneid", this.phoneid, "ms", this.ms);
					mymsg.m(this, "添加成功");
				}
				// SMSTimeA opens whether or not a duplicate was found. It gets the entry's
				// phoneid, name, phone and message so it can set the send time.
				this.open(this, SMSTimeA.class, new String[] { "windowfrom",
						"MainA", "canshu", "MainAGetMsSendTime", "b1",
						getResources().getString(R.string.confirm), "b2",
						getResources().getString(R.string.cancel), "tv1",
						this.phoneid, "tv2", this.name, "tv3", this.phone,
						"tv4", this.ms });

			} else if (this.ind.equals("5")) {
			} else if (this.ind.equals("6")) {
			} else if (this.ind.equals("7")) {
			} else if (this.ind.equals("8")) {

			} else if (this.ind.equals("9")) {

			}
		} else if (mysp.getCanshuEquals(this, "MainADelAlarmAndSendTime")) {
			// Several rows may be removed here, so the list is rebuilt with showListView instead
			// of removing single items from listItem.
			this.ind = mysp.get(this, "ind");
			this.phoneDao.d(this,"ind=?",new String[]{"闹钟"});
			this.mssendtimeDao.d(this,"alarmtype=?",new String[]{"alarmclock"});		
			showListView();// 显示列表
			mysp.init(this);
		} else if (mysp.getCanshuEquals(this, "asdf")) {
		} else if (mysp.getCanshuEquals(this, "asdf")) {
		}
		super.onResume();
	}

	// 长按列表项：选择编辑或删除
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		row = arg2;
		// The B2A dialog returns through the MainAChooseHow branch of onResume.
		open(this, B2A.class,
				new String[] { "windowfrom", "MainA", "b1", "编辑", "b2", "删除",
						"canshu", "MainAChooseHow" });
		// Returning true consumes the long press, so onItemClick is not also fired for it.
		return true;
	}

	// 退出主界面时触发事件
	protected void onDestroy() {
		super.onDestroy();
	}

	// 手势监听
	public boolean onTouch(View v, MotionEvent event) {
		// onDown returns false, so the detector usually returns false here and the ListView still
		// gets the touch for scrolling and clicks.
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * Only onScroll has an effect; the other callbacks do nothing.
	 */
	class LearnGestureListener extends SimpleOnGestureListener {

		public boolean onDown(final MotionEvent ev) {
			return false;
		}

		public void onShowPress(final MotionEvent ev) {
		}

		public boolean onSingleTapUp(final MotionEvent ev) {
			return false;
		}

		public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
				float distanceX, float distanceY) {// 判断滑动方向
			// Compares the gesture's start point e1 with the current point e2; only the result 'r'
			// closes the activity.
			if (TouchPosition.getPosition(e1.getX(), e1.getY(),
					e2.getX(), e2.getY()) == 'r')
				MainA.this.finish(); // 方向为 'r' 时关闭界面

			// Returns false so that scrolling the list is not blocked.
			return false;
		}

		public void onLongPress(final MotionEvent ev) {
		}

		public boolean onFling(final MotionEvent e1, final MotionEvent e2,
				final float velocityX, final float velocityY) {

			return true;
		}

		public boolean onDoubleTap(final MotionEvent ev) {
			return true;
		}
	}
}
