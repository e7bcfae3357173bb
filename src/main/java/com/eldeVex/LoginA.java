/*
 * Logs in, or registers and then logs in, with the name and password typed into two fields. The
 * label, hint and button texts come from the stored keys tv1, et1, et2, b1, b2 and b3. A tap on b1
 * or b2 starts a worker thread that calls UserServ and posts the raw reply to loginHandler on the
 * UI thread. b3 just closes the screen.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velretor.R;
import com.service.UserServ;
import com.util.MyNet;
import com.util.myet;
import com.util.mysp;

/**
 * 登录 / 注册并登录 / 取消, on the form of com.galvilor.Tv1Et2B3A with its labels from the stored
 * keys. The request runs off the UI thread; on success user, password and logined = "1" are stored.
 */
public class LoginA extends com.galvilor.mya implements View.OnClickListener {
	Context context = this;
	TextView tv1;
	EditText et1, et2;
	Button b1, b2, b3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv1_et2_b3);
		tv1 = (TextView) findViewById(R.id.tv1);
		et1 = (EditText) findViewById(R.id.et1);
		et2 = (EditText) findViewById(R.id.et2);
		b1 = (Button) findViewById(R.id.b1);
		b2 = (Button) findViewById(R.id.b2);
		b3 = (Button) findViewById(R.id.b3);
		tv1.setText(mysp.get(context, "tv1"));
		et1.setHint(mysp.get(context, "et1"));
		et2.setHint(mysp.get(context, "et2"));
		b1.setText(mysp.get(context, "b1"));
		b2.setText(mysp.get(context, "b2"));
		b3.setText(mysp.get(context, "b3"));
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
	}

	final Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// MyNet.dealR turns the reply into a string. An empty one keeps the screen open for
			// another try; anything else stores the credentials and closes.
			String result = MyNet.dealR(context, msg.obj);
			if (!result.equals("")) {
				mysp.set(context, "user", myet.getText(et1), "password", myet.getText(et2), "logined", "1");
				close(LoginA.this);
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b3) {
			close(this);
			return;
		}
		// Any button other than b2 and b3 takes the plain login path.
		final boolean reg = v.getId() == R.id.b2;
		// The texts are read on the UI thread before the thread starts, so the worker does not
		// touch the views.
		final String user = myet.getText(et1);
		final String password = myet.getText(et2);
		Thread thread = new Thread() {
			@Override
			public void run() {
				Message message = loginHandler.obtainMessage();
				message.obj = reg ? UserServ.regLogin(context, user, password)
						: UserServ.login(context, user, password);
				loginHandler.sendMessage(message);
			}
		};
		thread.start();
	}
}
