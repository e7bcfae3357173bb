/*
 * Holds four strings (ind, name, phone and ms) that are set once in the constructor and read back
 * through getters. None of them can change after construction.
 */
package com.renrolin;

public class ClassFourString {

	private final String ind;
	private final String name;
	private final String phone;
	private final String ms;

	public ClassFourString(String ind, String name, String phone, String ms) {
		this.ind = ind;
		this.name = name;
		this.phone = phone;
		this.ms = ms;
	}

	public String getInd() {
		return ind;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getMs() {
		return ms;
	}
}
