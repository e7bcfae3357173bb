/*
 * Lists the phone's contacts from MyContacts, binding each row's name and phone keys to the two
 * text views. A tap looks in table phone for a row with the same name and phone, ind 电 and a null
 * ms. A new row is written through PhoneDao only when no such row is found. Either way a message
 * is shown and the screen closes.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dao.PhoneDao;
import com.velretor.R;
import com.util.MyTable;
import com.util.mymsg;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the phone's contacts; a tap adds that contact to table phone as a 电 row with the next
 * free phoneid, unless the same row is there.
 */
public class ContactsA extends com.galvilor.mya implements AdapterView.OnItemClickListener {
	ListView listView;
	ArrayList<HashMap<String, String>> listItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts);
		listView = (ListView) findViewById(R.id.lv1);
		listItem = new MyContacts(this).getContacts();
		listView.setAdapter(new SimpleAdapter(this, listItem, R.layout.my_contacts,
				new String[] { "name", "phone" },
				new int[] { R.id.mycontactsaname, R.id.mycontactsaphone }));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = listItem.get(position).get("name");
		String phone = listItem.get(position).get("phone");
		// Because of the ms is null condition, a row for the same contact that carries a message
		// text does not count as a duplicate.
		String where = "name=? and phone=? and ind=? and ms is null";
		String[] args = new String[] { name, phone, "电" };
		if (MyTable.exist(this, "phone", null, where, args)) {
			mymsg.m(this, "存在相同记录，不需添加");
		} else {
			new PhoneDao().iAutoId(this, "name", name, "phone", phone, "ind", "电");
			mymsg.m(this, "添加成功");
		}
		// The screen closes after one tap, whichever branch ran.
		close(this);
	}
}
