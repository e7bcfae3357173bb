/*
 * Drives the login screen and the public-address screen under Robolectric, with StubServer started
 * once for the class so their network requests get replies. openLogin walks the chain of screens a
 * user takes, from welcomea through CalcWhichCheapActivity and the mya menu to the login entry,
 * and submit fills both fields before clicking a chosen button. Login state is read and reset
 * through mysp keys, so a test sets "logined" back to "0" before logging in a second time.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginAndIpTest {
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/**
	 * Each screen is taken from the one before by Ui.next, so the steps must run in this order;
	 * the menu screen exists only after the menu key press on CalcWhichCheapActivity.
	 */
	static LoginA openLogin() {
		welcomea start = Robolectric.buildActivity(welcomea.class).setup().get();
		CalcWhichCheapActivity cheap = Ui.next(start, CalcWhichCheapActivity.class);
		cheap.onKeyDown(android.view.KeyEvent.KEYCODE_MENU, null);
		mya menu = Ui.next(cheap, mya.class);
		Ui.tapLabel((ListView) menu.findViewById(R.id.lv1), menu.getString(R.string.loginOrReg));
		return Ui.next(menu, LoginA.class);
	}

	/**
	 * The fields are filled before the click because the click handler reads them; in these tests
	 * b2 registers and logs in, and b1 logs in.
	 */
	static void submit(LoginA login, String user, String password, int button) {
		((EditText) login.findViewById(R.id.et1)).setText(user);
		((EditText) login.findViewById(R.id.et2)).setText(password);
		login.findViewById(button).performClick();
	}

	@Test
	public void registerThenLogIn() {
		LoginA login = openLogin();
		assertEquals("注册并登录", ((Button) login.findViewById(R.id.b2)).getText().toString());
		assertEquals("用户名", ((EditText) login.findViewById(R.id.et1)).getHint().toString());
		submit(login, "xiaoming", "pw1", R.id.b2);
		// The request runs off the UI thread, so the screen finishing is the sign the reply came
		// and the user, password and logined keys were written.
		Ui.waitFor(login::isFinishing);
		assertEquals("xiaoming", mysp.get(login, "user"));
		assertEquals("pw1", mysp.get(login, "password"));
		assertEquals("1", mysp.get(login, "logined"));

		// Resetting logined lets the second login show its own result instead of the one left by
		// registration.
		mysp.set(login, "logined", "0");
		LoginA again = openLogin();
		submit(again, "xiaoming", "pw1", R.id.b1);
		Ui.waitFor(again::isFinishing);
		assertEquals("1", mysp.get(again, "logined"));
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginA login = openLogin();
		submit(login, "xiaohong", "right", R.id.b2);
		Ui.waitFor(login::isFinishing);
		mysp.set(login, "logined", "0");
		LoginA again = openLogin();
		submit(again, "xiaohong", "wrong", R.id.b1);
		// A refused login leaves the screen open with a toast and logined still "0"; b3 then
		// closes the screen.
		Ui.waitFor(() -> "[用户名或密码错误]".equals(Ui.toast()));
		assertTrue(!again.isFinishing());
		assertEquals("0", mysp.get(again, "logined"));
		again.findViewById(R.id.b3).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void publicIpIsShownAndCopied() {
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		TextView tile = (TextView) quick.findViewById(R.id.QuickStart1ATV4_3);
		assertEquals("公网ip", tile.getText().toString());
		tile.performClick();
		InternetIpA ip = Ui.next(quick, InternetIpA.class);
		TextView shown = (TextView) ip.findViewById(R.id.InternetIpASVTV);
		Ui.waitFor(() -> shown.getText().toString().equals("127.0.0.1"));
		// back on the screen, the address is asked for anew off the UI thread
		shown.setText("");
		ip.onResume();
		assertEquals("", shown.getText().toString());
		Ui.waitFor(() -> shown.getText().toString().equals("127.0.0.1"));
		// The address shown is also put on the clipboard.
		ClipboardManager clip = (ClipboardManager) ip.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("127.0.0.1", clip.getText().toString());
	}

	@Test
	public void noRadioAndNoWifiIsToldAsNoNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the mobile network info removed, the screen finds neither mobile data nor wifi, so
		// it toasts and leaves the address text empty.
		Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		InternetIpA ip = Robolectric.buildActivity(InternetIpA.class).setup().get();
		assertTrue(Ui.toast().startsWith("[没有无线网络(wifi)或数据网络"));
		assertEquals("", ((TextView) ip.findViewById(R.id.InternetIpASVTV)).getText().toString());
	}
}
