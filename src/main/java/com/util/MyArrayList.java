/*
 * Appends or removes single-entry maps in a list of string maps. add takes params as alternating
 * keys and values and adds one row per pair. The default-key methods wrap each value under the key
 * "a".
 */
package com.util;

import java.util.ArrayList;
import java.util.HashMap;

public class MyArrayList {
	// 参数按 key, value 成对给出，每一对作为单独的一行加入
	public static void add(ArrayList<HashMap<String, String>> listItem, String... params) {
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
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(key, content);
				listItem.add(map);
			}
		}
	}

	public static void addWithDefaultKey(ArrayList<HashMap<String, String>> listItem, String... params) {
		for (String content : params) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("a", content);
			listItem.add(map);
		}
	}

	public static void delWithDefaultKey(ArrayList<HashMap<String, String>> listItem, String... params) {
		for (String content : params) {
			// remove relies on HashMap equality. It deletes only the first row whose map equals
			// {a=content}, so rows with extra keys stay, and one copy is removed per param.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("a", content);
			listItem.remove(map);
		}
	}
}
