/*
 * Rewrites rows of the list behind a SimpleAdapter, then calls notifyDataSetChanged so the bound
 * view redraws.
 */
package com.util;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAdapter {
	public static void u1(ArrayList<HashMap<String, String>> listItem, SimpleAdapter listAdapter, int row, String... params) {
		HashMap<String, String> map = new HashMap<String, String>();
		// params alternate key, value, key, value. A trailing key with no value is dropped, and a
		// repeated key keeps its last value; for example ("n","A","t","1") gives {n=A, t=1}.
		int lianxu = 1;
		String key = null;
		for (String content : params) {
			if (lianxu == 1) {
				// 模仿key
				key = content;
				lianxu = 2;
			} else if (lianxu == 2) {
				// 模仿value
				lianxu = 1;
				map.put(key, content);
			}
		}
		// The row's old map is replaced whole, so keys not in params are lost. row must be inside
		// the list, or set throws.
		listItem.set(row, map);
		listAdapter.notifyDataSetChanged();
	}

	public static void uAllRow(ArrayList<HashMap<String, String>> listItem, SimpleAdapter listAdapter, String... params) {
		for (int i = 0; i <= listItem.size() - 1; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			int lianxu = 1;
			String key = null;
			for (String content : params) {
				if (lianxu == 1) {
					// 模仿key
					key = content;
					lianxu = 2;
				} else if (lianxu == 2) {
					// 模仿value
					lianxu = 1;
					map.put(key, content);
				}
			}
			// Each row gets its own map, built from the same params.
			listItem.set(i, map);
		}
		listAdapter.notifyDataSetChanged();
	}

	public static void uAllRowAdd1(ArrayList<HashMap<String, String>> listItem, SimpleAdapter listAdapter, String key) {
		for (int i = 0; i <= listItem.size() - 1; i++) {
			// Rows where the key is missing or holds a single space are left unchanged. All other
			// rows have the value converted, incremented by one and written back in place.
			if (listItem.get(i).get(key) != null && !" ".equals(listItem.get(i).get(key))) {
				String intTemp = listItem.get(i).get(key);
				listItem.get(i).put(key, mystring.int2String(mystring.string2Int(intTemp) + 1));
			}
		}
		listAdapter.notifyDataSetChanged();
	}
}
