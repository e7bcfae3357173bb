package com.eldeVex;

import android.os.Bundle;

import com.velretor.R;

/**
 * Shows only the activity_stocka layout and adds no behaviour of its own to mya.
 */
public class stocka extends mya {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stocka);
	}

}
