package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.service.XiaoHuaServ;
import com.util.MyFile;
import com.util.MyTable;
import com.util.mysp;
import com.velretor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JokesTest {
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** The app started as a user starts it, on a phone with this number; then the 笑话 tile. */
	static ActivityController<XiaoHuaA> openJokes(String number) {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		Shadows.shadowOf(tm).setLine1Number(number);
		Robolectric.buildActivity(welcomea.class).setup();
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		Ui.byText(quick, "笑话").performClick();
		Ui.next(quick, XiaoHuaA.class).finish();
		return Robolectric.buildActivity(XiaoHuaA.class).setup();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void swipe(View v, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void readAndPage() {
		XiaoHuaA jokes = openJokes("13900000001").get();
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("老师：你为什么迟到？"));
		assertEquals(23f, ((TextView) jokes.findViewById(R.id.XiaoHuaATV)).getTextSize(), 0.01);
		assertEquals("3", text(jokes, R.id.XiaoHuaATVIndGood));
		Ui.waitFor(() -> text(jokes, R.id.XiaoHuaATVNumCountXiaohua).equals("1/6"));
		// cached as a file and recorded in table xiaohuainfor
		assertTrue(MyFile.open(mysp.get(jokes, "AppSavePathXiaohua") + "201211121").contains("学校慢行"));
		assertTrue(MyTable.exist(jokes, "xiaohuainfor", null, "xiaohuadate=? and xiaohuaid=?",
				new String[] { "20121112", "1" }));

		// a tap past the end of the local table downloads the next ten
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 100);
		Ui.waitFor(() -> text(jokes, R.id.XiaoHuaATV).startsWith("儿子"));
		// swipe left: the next one, now from the table; id 10 comes after id 2
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 400, 100);
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("顾客"));
		assertEquals("3/6", text(jokes, R.id.XiaoHuaATVNumCountXiaohua));
		// the ten asked for were five: no empty rows for the rest
		assertFalse(MyTable.exist(jokes, "xiaohuainfor", null, "xiaohuadate=?", new String[] { "" }));
		// swipe right: the previous one
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 400);
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("儿子"));
		jokes.findViewById(R.id.XiaoHuaABLatestXiaohua).performClick();
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("同事"));
		assertEquals("20121115", mysp.get(jokes, "xiaohuadate"));
		// the counter follows: n/n on the latest, 1/n on the earliest
		Ui.waitFor(() -> text(jokes, R.id.XiaoHuaATVNumCountXiaohua).matches("(\\d+)/\\1"));
		jokes.findViewById(R.id.XiaoHuaABEarliestXiaohua).performClick();
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("老师"));
		Ui.waitFor(() -> text(jokes, R.id.XiaoHuaATVNumCountXiaohua).startsWith("1/"));
	}

	@Test
	public void downloadingAHundredStoresWhatCame() {
		XiaoHuaA jokes = openJokes("13900000006").get();
		Ui.tapMenu(jokes, R.string.DownloadNext100Xiaohua);
		assertEquals("[下载100个笑话成功]", Ui.toast());
		// the five after the first came, and nothing empty for the rest of the hundred
		assertTrue(MyTable.exist(jokes, "xiaohuainfor", null, "xiaohuadate=? and xiaohuaid=?", new String[] { "20121115", "2" }));
		assertFalse(MyTable.exist(jokes, "xiaohuainfor", null, "xiaohuadate=?", new String[] { "" }));
		assertEquals("0", mysp.get(jokes, "DownloadNext10XiaoHuaEndedInd"));
	}

	/** A finger's tap: the view acts on it only while it is clickable. */
	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		ShadowLooper.idleMainLooper();
	}

	static int count(Activity a, int id) {
		return Integer.parseInt(text(a, id));
	}

	@Test
	public void voteOncePerJoke() {
		XiaoHuaA jokes = openJokes("13900000002").get();
		jokes.findViewById(R.id.XiaoHuaABIndGood).performClick();
		assertEquals("[设定密码后就可以这么干了，要设密码往下翻]", Ui.toast());
		((EditText) jokes.findViewById(R.id.XiaoHuaAETNewPassword)).setText("mi ma&1");
		jokes.findViewById(R.id.XiaoHuaABSetPassword).performClick();
		assertEquals("mi ma&1", mysp.get(jokes, "password"));
		jokes.findViewById(R.id.XiaoHuaABEarliestXiaohua).performClick();
		int good = count(jokes, R.id.XiaoHuaATVIndGood);
		// the vote goes out off the UI thread, behind a wait dialog, and its reply counts
		jokes.findViewById(R.id.XiaoHuaABIndGood).performClick();
		assertEquals(good, count(jokes, R.id.XiaoHuaATVIndGood));
		assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
		Ui.waitFor(() -> count(jokes, R.id.XiaoHuaATVIndGood) == good + 1);
		// the next joke (downloaded) can be voted on too
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 100);
		Ui.waitFor(() -> text(jokes, R.id.XiaoHuaATV).startsWith("儿子"));
		Button bad = (Button) jokes.findViewById(R.id.XiaoHuaABIndBad);
		assertEquals(Color.BLACK, bad.getCurrentTextColor());
		int bads = count(jokes, R.id.XiaoHuaATVIndBad);
		tap(bad);
		Ui.waitFor(() -> count(jokes, R.id.XiaoHuaATVIndBad) == bads + 1);
		// back on the first: greyed, and a tap sends nothing
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 400);
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("老师"));
		Button like = (Button) jokes.findViewById(R.id.XiaoHuaABIndGood);
		assertEquals(Color.GRAY, like.getCurrentTextColor());
		int toasts = ShadowToast.shownToastCount();
		tap(like);
		assertEquals(toasts, ShadowToast.shownToastCount());

		// the same user again, on a screen opened anew: the server refuses the second vote
		XiaoHuaA again = Robolectric.buildActivity(XiaoHuaA.class).setup().get();
		int shown = count(again, R.id.XiaoHuaATVIndBad);
		again.findViewById(R.id.XiaoHuaABIndBad).performClick();
		Ui.waitFor(() -> ("[" + again.getString(R.string.XiaoHuaSourceHaveSomeProblem) + "]").equals(Ui.toast()));
		assertEquals(shown, count(again, R.id.XiaoHuaATVIndBad));
	}

	@Test
	public void sendAJoke() {
		XiaoHuaA jokes = openJokes("13900000003").get();
		mysp.set(jokes, "password", "pw");
		jokes.findViewById(R.id.XiaoHuaABSendMyXiaoHua).performClick();
		assertEquals("[写点儿什么再点发送吧！]", Ui.toast());
		StringBuilder joke = new StringBuilder("长笑话开头");
		while (joke.length() < 250) {
			joke.append("哈哈，");
		}
		((EditText) jokes.findViewById(R.id.XiaoHuaAETSay)).setText(joke);
		// a server that gives no reply: not sent, and the joke stays in the box
		mysp.set(jokes, "host", "http://www.app-server.example/down/");
		jokes.findViewById(R.id.XiaoHuaABSendMyXiaoHua).performClick();
		Ui.waitFor(() -> "[笑话没发成，一代笑话大师受到了第一次挫折。（可能服务器关了，洗洗睡吧）]".equals(Ui.toast()));
		assertEquals(joke.toString(), text(jokes, R.id.XiaoHuaAETSay));
		mysp.set(jokes, "host", "http://www.app-server.example/");
		jokes.findViewById(R.id.XiaoHuaABSendMyXiaoHua).performClick();
		Ui.waitFor(() -> "[发送成功了，一代笑话大师迈出了一步。]".equals(Ui.toast()));
		jokes.findViewById(R.id.XiaoHuaABLatestXiaohua).performClick();
		// all three parts of 100 characters came back as one joke
		assertEquals(joke.toString(), text(jokes, R.id.XiaoHuaATV).trim());
	}

	/** MENU > 登录或注册 from a new start: b1 logs in, b2 registers. */
	static void logIn(String user, int button) {
		LoginA login = LoginAndIpTest.openLogin();
		LoginAndIpTest.submit(login, user, "pw", button);
		Ui.waitFor(login::isFinishing);
	}

	@Test
	public void loggedInUserGetsTheKeptPositionBack() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		logIn("xiaoli", R.id.b2);
		ActivityController<XiaoHuaA> controller = openJokes("13900000004");
		XiaoHuaA jokes = controller.get();
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 100);
		Ui.waitFor(() -> text(jokes, R.id.XiaoHuaATV).startsWith("儿子"));
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 100);
		swipe(jokes.findViewById(R.id.XiaoHuaATV), 100, 100);
		assertTrue(text(jokes, R.id.XiaoHuaATV).startsWith("我问妈妈"));
		controller.pause().stop().destroy();
		Ui.waitFor(() -> new XiaoHuaServ().getXiaohuaJindu(jokes).contains("<date>20121113</date>"));

		// another phone: no settings, tables, files or cached jokes on the sd card
		OtherScreensTest.delete(new File(mysp.get(jokes, "AppSavePathXiaohua")));
		jokes.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit();
		for (String db : jokes.databaseList()) {
			jokes.deleteDatabase(db);
		}
		OtherScreensTest.delete(jokes.getFilesDir());
		logIn("xiaoli", R.id.b1);
		XiaoHuaA back = openJokes("13900000004").get();
		assertTrue(text(back, R.id.XiaoHuaATV).startsWith("我问妈妈"));
		Ui.waitFor(() -> text(back, R.id.XiaoHuaATVNumCountXiaohua).matches("4/\\d+"));

		// a newly registered user with nothing kept reads on from the phone's own position
		logIn("xiaoliu", R.id.b2);
		assertTrue(text(openJokes("13900000004").get(), R.id.XiaoHuaATV).startsWith("我问妈妈"));
	}

	@Test
	public void plainReaderShowsAndPages() {
		openJokes("13900000005");
		Xiaohua1A jokes = Robolectric.buildActivity(Xiaohua1A.class).setup().get();
		jokes.findViewById(R.id.Xiaohua1ABEarliestXiaohua).performClick();
		assertTrue(text(jokes, R.id.Xiaohua1ATV).startsWith("老师"));
		swipe(jokes.findViewById(R.id.Xiaohua1ATV), 100, 100);
		Ui.waitFor(() -> text(jokes, R.id.Xiaohua1ATV).startsWith("儿子"));

		// votes and jokes go out off the UI thread, with the password as typed
		mysp.set(jokes, "password", "p w#2");
		int bads = count(jokes, R.id.Xiaohua1ATVIndBad);
		jokes.findViewById(R.id.Xiaohua1ABIndBad).performClick();
		assertEquals(bads, count(jokes, R.id.Xiaohua1ATVIndBad));
		Ui.waitFor(() -> count(jokes, R.id.Xiaohua1ATVIndBad) == bads + 1);
		((EditText) jokes.findViewById(R.id.Xiaohua1AETSay)).setText("一个新笑话");
		mysp.set(jokes, "host", "http://www.app-server.example/down/");
		jokes.findViewById(R.id.Xiaohua1ABSendMyXiaoHua).performClick();
		Ui.waitFor(() -> "[笑话没发成，一代笑话大师受到了第一次挫折。（可能服务器关了，洗洗睡吧）]".equals(Ui.toast()));
		assertEquals("一个新笑话", text(jokes, R.id.Xiaohua1AETSay));
	}
}
