/*
 * Keeps four text fields in mysp under keys named after their views, loading them when the screen
 * is created and writing all four back after each edit. The b1 and b2 buttons send the current
 * text of neirong1 or neirong2 to mysystem.setRam and show a short toast.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velretor.R;
import com.util.ShortToast;
import com.util.myet;
import com.util.mysp;
import com.util.mysystem;

public class textintoram extends com.galvilor.mya implements View.OnClickListener {
	/**
	 * The activity itself, used as the Context for every mysp, mysystem and toast call here.
	 */
	Context context = this;
	EditText jiancheng1, jiancheng2, neirong1, neirong2;
	Button copyButton1, copyButton2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textintoram);
		jiancheng1 = (EditText) findViewById(R.id.jiancheng1);
		jiancheng2 = (EditText) findViewById(R.id.jiancheng2);
		neirong1 = (EditText) findViewById(R.id.neirong1);
		neirong2 = (EditText) findViewById(R.id.neirong2);
		copyButton1 = (Button) findViewById(R.id.b1);
		copyButton2 = (Button) findViewById(R.id.b2);
		// Stored text is loaded before the watchers are attached below, so filling the fields here
		// does not trigger saveInputs.
		jiancheng1.setText(mysp.get(context, "jiancheng1"));
		jiancheng2.setText(mysp.get(context, "jiancheng2"));
		neirong1.setText(mysp.get(context, "neirong1"));
		neirong2.setText(mysp.get(context, "neirong2"));
		copyButton1.setOnClickListener(this);
		copyButton2.setOnClickListener(this);
		// every field is saved again whenever any of them changes
		jiancheng1.addTextChangedListener(jiancheng1Watcher);
		jiancheng2.addTextChangedListener(jiancheng1Watcher);
		neirong1.addTextChangedListener(jiancheng1Watcher);
		neirong2.addTextChangedListener(jiancheng1Watcher);
	}

	/**
	 * One watcher is shared by all four fields, so it cannot tell which one changed. Only
	 * afterTextChanged does work; the other two callbacks are left empty.
	 */
	TextWatcher jiancheng1Watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			saveInputs();
		}

	};

	/**
	 * Each field is written under the same key it was loaded from in onCreate. Keeping the keys
	 * identical in both places is what lets the text come back on the next start.
	 */
	public void saveInputs() {
		mysp.set(context, "jiancheng1", myet.getText(jiancheng1));
		mysp.set(context, "jiancheng2", myet.getText(jiancheng2));
		mysp.set(context, "neirong1", myet.getText(neirong1));
		mysp.set(context, "neirong2", myet.getText(neirong2));
	}

	@Override
	public void onClick(View v) {
		// Text is read from the field at click time, not from mysp. Any other view id falls
		// through to default and does nothing.
		switch (v.getId()) {
		case R.id.b1:
			mysystem.setRam(context, myet.getText(neirong1));
			ShortToast.showShortToast(context, "复制第一条成功");
			break;
		case R.id.b2:
			mysystem.setRam(context, myet.getText(neirong2));
			ShortToast.showShortToast(context, "复制第二条成功");
			break;
		default:
			break;
		}
	}

}
