/*
 * Activity that only sets the activity_recordmyphoneusetime layout as its content and adds no
 * logic.
 */
package com.eldeVex;

import android.app.Activity;
import android.os.Bundle;

import com.velretor.R;

public class recordmyphoneusetime extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recordmyphoneusetime);
	}
}
