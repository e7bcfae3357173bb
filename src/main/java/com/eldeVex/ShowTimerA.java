/*
 * Shows a list of stored timed entries and rebuilds it on start and on demand. showListView pulls
 * rows from ShowTimerInfoServ and binds them through a SimpleAdapter to the my_showtimer row
 * layout. It then hands the adapter to the ListView found in onCreate, so lv must be set before
 * any call.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.galvilor.mya;
import com.velretor.R;
import com.pojo.Ms;
import com.pojo.Phone;
import com.service.ShowPhoneInfoServ;
import com.service.ShowTimerInfoServ;
import com.util.MyAdapter;
import com.util.mysp;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowTimerA extends mya {

	public static String dbName = "mydb";
	public static String tn = "phone";
	ListView lv = null;

	ShowPhoneInfoServ showPhoneInfoServ = new ShowPhoneInfoServ();
	ShowTimerInfoServ showTimerInfoServ = new ShowTimerInfoServ();
	SimpleAdapter listAdapter = null;
	private ArrayList<HashMap<String, String>> listItem;

	Phone myPhone = new Phone();
	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	Ms myMs = new Ms();

	protected void showListView() {

		listItem = showTimerInfoServ.showTimerInfo(this);

		// Keys and view ids pair by position; for example, the twelfth key, alarmtype, fills
		// showtimeraalarmtype. Both arrays hold twelve entries and must change together.
		listAdapter = new SimpleAdapter(this, listItem,
				R.layout.my_showtimer, new String[] { "mssendtimeid",
						"phoneid", "name", "phone", "ms", "mssendedind",
						"mssendy", "mssendm", "mssendd", "mssendh",
						"mssendmi", "alarmtype" }, new int[] {
				R.id.showtimeramssendtimeid, R.id.showtimeraphoneid,
				R.id.showtimeraname, R.id.showtimeraphone,
				R.id.showtimerams, R.id.showtimeramssendedind,
				R.id.showtimeramssendy, R.id.showtimeramssendm,
				R.id.showtimeramssendd, R.id.showtimeramssendh,
				R.id.showtimeramssendmi, R.id.showtimeraalarmtype

		});

		// Runs on the row data after the adapter is built but before it is attached to lv.
		MyAdapter.uAllRowAdd1(listItem, listAdapter, "mssendm");

		lv.setAdapter(listAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_timer);

		lv = (ListView) findViewById(R.id.lv1);

		showListView();

	}

	@Override
	protected void onStart() {
		// onStart follows onCreate, so a first launch builds the list twice. Each later return to
		// the screen rebuilds it once.
		showListView();
		super.onStart();
	}

	// 添加 Menu定制
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, 1, 1, R.string.refresh);

		menu.add(0, 100, 100, R.string.exit); // 退出

		return super.onCreateOptionsMenu(menu);
	}

	// 添加 Menu 选项 Selected
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Item 100 stores "1" under exit and then finishes. Item 1 rebuilds the list in place.
		if (item.getItemId() == 100) {
			mysp.set(this, "exit", "1");
			finish();
		} else if (item.getItemId() == 1) {

			showListView();

		} else if (item.getItemId() == 13333) {

		} else if (item.getItemId() == 13333) {

		} else if (item.getItemId() == 13333) {

		} else if (item.getItemId() == 13333) {

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
