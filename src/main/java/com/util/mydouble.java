/*
 * Reads two text fields as Doubles through mystring and returns their difference or quotient; a
 * zero divisor gives infinity or NaN, not an exception.
 */
package com.util;

import android.widget.EditText;

public class mydouble {
	public static Double minus(EditText et1,EditText et2){
		Double d1=mystring.string2Double(et1.getText().toString());
		Double d2=mystring.string2Double(et2.getText().toString());
		return (d1-d2);
	}
	public static Double chu(EditText et1,EditText et2){
		Double d1=mystring.string2Double(et1.getText().toString());
		Double d2=mystring.string2Double(et2.getText().toString());
		return (d1/d2);
	}
}
