/*
 * Subtracts the Float value of the second field from the first.
 */
package com.util;

import android.widget.EditText;

public class myfloat {
	public static Float minus(EditText et1,EditText et2){
		Float d1=mystring.string2Float(et1.getText().toString());
		Float d2=mystring.string2Float(et2.getText().toString());
		return (d1-d2);
	}
}
