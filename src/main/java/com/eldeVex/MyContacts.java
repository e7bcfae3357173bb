/*
 * Reads phone numbers from the platform contacts provider and renumbers rows of the local "phone"
 * table. Both getContacts methods walk every contact and query phone rows only for contacts whose
 * HAS_PHONE_NUMBER is above zero. They emit one "name"/"phone" map per number, so a contact with
 * two numbers yields two entries; the search variant keeps only the entries whose name or number
 * contains the search text. giveid opens "mydb" through the wrapped base Context supplied to the
 * constructor.
 */
package com.eldeVex;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.util.MyDb;
import com.util.MyTable;
import com.util.mystring;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends ContextWrapper so getContentResolver and the MyDb constructor can use the wrapped base
 * context directly.
 */
public class MyContacts extends ContextWrapper {

	public MyContacts(Context base) {
		super(base);
	}

	// 获取全部手机号
	public ArrayList<HashMap<String, String>> getContacts() {

		ArrayList<HashMap<String, String>> contacts = new ArrayList<HashMap<String, String>>();
		ContentResolver cr = getContentResolver();
		Cursor cur = cr.query(Contacts.CONTENT_URI, null, null, null, null);
		if (cur.moveToFirst()) {
			int idColumn = cur.getColumnIndex(Contacts._ID);
			int displayNameColumn = cur.getColumnIndex(Contacts.DISPLAY_NAME);
			do {

				// Get the field values
				String contactId = cur.getString(idColumn);
				String disPlayName = cur.getString(displayNameColumn);

				// Get Phone Numbers
				int phoneColumn = cur.getColumnIndex(Contacts.HAS_PHONE_NUMBER);
				int numberOfPhoneNumbers = cur.getInt(phoneColumn);

				if (numberOfPhoneNumbers > 0) {

					// The selection embeds the contact id from the outer cursor, so each inner
					// query returns only that contact's phone rows; the inner cursor is closed
					// before the loop moves to the next contact.
					Cursor phones = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + contactId, null, null);

					if (phones.moveToFirst()) {
						do {
							// Get the field values
							String phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));
							HashMap<String, String> contact = new HashMap<String, String>();
							contact.put("name", disPlayName);
							contact.put("phone", phoneNumber);
							contacts.add(contact);
						} while (phones.moveToNext());
					}
					phones.close();

				}
			} while (cur.moveToNext());
		}
		// Also reached when the provider returns no contacts, in which case the cursor is closed
		// and an empty list is returned.
		cur.close();
		return contacts;
	}

	// 搜索手机号码
	public ArrayList<HashMap<String, String>> getContacts(String search) {
		ArrayList<HashMap<String, String>> contacts = new ArrayList<HashMap<String, String>>();
		ContentResolver cr = getContentResolver();
		Cursor cur = cr.query(Contacts.CONTENT_URI, null, null, null, null);
		if (cur.moveToFirst()) {
			int idColumn = cur.getColumnIndex(Contacts._ID);
			int displayNameColumn = cur.getColumnIndex(Contacts.DISPLAY_NAME);
			do {

				// Get the field values
				String contactId = cur.getString(idColumn);
				String disPlayName = cur.getString(displayNameColumn);

				// Get Phone Numbers
				int phoneColumn = cur.getColumnIndex(Contacts.HAS_PHONE_NUMBER);
				int numberOfPhoneNumbers = cur.getInt(phoneColumn);

				if (numberOfPhoneNumbers > 0) {

					Cursor phones = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + contactId, null, null);

					if (phones.moveToFirst()) {
						do {
							// Get the field values
							String phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));

							// indexOf is case-sensitive and matches anywhere in the string; a
							// search of "45", for example, keeps the number "123456". A name match
							// keeps every number of that contact.
							if (disPlayName.indexOf(search) != -1 || phoneNumber.indexOf(search) != -1) {
								HashMap<String, String> contact = new HashMap<String, String>();
								contact.put("name", disPlayName);
								contact.put("phone", phoneNumber);
								contacts.add(contact);
							}

						} while (phones.moveToNext());
					}
					phones.close();
				}
			} while (cur.moveToNext());
		}
		cur.close();
		return contacts;
	}

	public void giveid() {
		String tn = "phone";
		MyDb my = new MyDb(this, "mydb");
		SQLiteDatabase c = my.getWritableDatabase();
		// No ordering is requested, so the numbers follow whatever order the query returns rows
		// in.
		Cursor cursor = c.query(tn, new String[] { "name", "phone", "ind", "ms" }, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			int i = 0;
			do {
				// i counts every row, including rows whose ind matches none of the three values,
				// so the third row read gets phoneid "3" even if the first two were skipped.
				i++;
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String phone = cursor.getString(cursor.getColumnIndex("phone"));
				String ind = cursor.getString(cursor.getColumnIndex("ind"));
				String ms = cursor.getString(cursor.getColumnIndex("ms"));

				if (ind.equals("电")) {

					// For the first two ind values the update matches only rows whose ms is null,
					// while the third matches the row's own ms value. Every row sharing the
					// matched values is updated each time, so the last such row read decides their
					// phoneid.
					MyTable.u(this, "phone", "name=? and phone=? and ind=? and ms is null ", new String[] { name, phone, ind }, "phoneid",
							mystring.int2String(i));
				} else if (ind.equals("信对话")) {

					MyTable.u(this, "phone", "name=? and phone=? and ind=? and ms is null ", new String[] { name, phone, ind }, "phoneid",
							mystring.int2String(i));
				} else if (ind.equals("信直发")) {
					MyTable.u(this, "phone", " name=? and phone=? and ind=? and ms=? ", new String[] { name, phone, "信直发", ms }, "phoneid",
							mystring.int2String(i));

				}

			} while (cursor.moveToNext());

		}

		// The cursor is closed before the database it came from.
		cursor.close();
		c.close();

	}

}
