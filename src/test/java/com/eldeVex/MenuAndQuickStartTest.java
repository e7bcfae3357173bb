/*
 * Checks navigation between screens and the device toggles of QuickStart1A under Robolectric, with
 * no server. menuFrom opens the mya menu from any screen with the menu key, and hasEntry scans the
 * menu's list rows, each a HashMap holding its label text under "a". Screens a tap starts are
 * checked through the shadow's next started intent rather than by running them. Settings shared
 * between screens go through mysp keys such as "exit", "Source" and the QuickStart size keys, so a
 * value written on one screen is read by the next one built.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuAndQuickStartTest {
	/**
	 * Works from any Activity because it calls onKeyDown directly with a null event; Ui.next then
	 * takes the menu screen the key press started.
	 */
	mya menuFrom(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		return Ui.next(screen, mya.class);
	}

	/**
	 * Compares the resolved text of label with each row's "a" value; returns false when the list
	 * is empty or no row matches.
	 */
	boolean hasEntry(mya menu, int label) {
		ListView lv = (ListView) menu.findViewById(R.id.lv1);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (menu.getString(label).equals(((HashMap<?, ?>) lv.getAdapter().getItem(i)).get("a"))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		// LinkedHashMap keeps insertion order, so the entries are tried in the order listed and a
		// failure shows at the first broken one.
		Map<Integer, Class<?>> entries = new LinkedHashMap<Integer, Class<?>>();
		entries.put(R.string.loginOrReg, LoginA.class);
		entries.put(R.string.cfg, CfgA.class);
		entries.put(R.string.CalcAddCarOilA, CalcAddCarOilA.class);
		entries.put(R.string.STNewsA, STNewsA.class);
		entries.put(R.string.QuickStartA, QuickStart1A.class);
		entries.put(R.string.PhoneInfor, PhoneInforA.class);
		entries.put(R.string.MainA, MainA.class);
		entries.put(R.string.addalarm, AlarmClockNoCircleA.class);
		entries.put(R.string.EarnFen, MakeMoneyA.class);
		entries.put(R.string.ThereAreGames, GameXuzhangA.class);
		CalcWhichCheapActivity cheap = Robolectric.buildActivity(CalcWhichCheapActivity.class).setup().get();
		// A fresh menu is opened for each entry because tapping an entry finishes the menu, as the
		// last assert in the loop checks.
		for (Map.Entry<Integer, Class<?>> e : entries.entrySet()) {
			mya menu = menuFrom(cheap);
			Ui.tapLabel((ListView) menu.findViewById(R.id.lv1), menu.getString(e.getKey()));
			Intent opened = Shadows.shadowOf(menu).getNextStartedActivity();
			assertEquals(e.getValue().getName(), opened.getComponent().getClassName());
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void menuLeavesOutItsOwnWindow() {
		// A menu opened from a screen lists the other screens but not that screen's own entry,
		// checked here for three screens.
		CalcAddCarOilA oil = Robolectric.buildActivity(CalcAddCarOilA.class).setup().get();
		mya menu = menuFrom(oil);
		assertFalse(hasEntry(menu, R.string.CalcAddCarOilA));
		assertTrue(hasEntry(menu, R.string.STNewsA));
		assertFalse(hasEntry(menuFrom(Robolectric.buildActivity(MainA.class).setup().get()), R.string.MainA));
		assertFalse(hasEntry(menuFrom(Robolectric.buildActivity(QuickStart1A.class).setup().get()), R.string.QuickStartA));
	}

	@Test
	public void exitUnwindsEveryScreen() {
		ActivityController<QuickStart1A> quick = Robolectric.buildActivity(QuickStart1A.class).setup();
		ActivityController<CalcA> calc = Robolectric.buildActivity(CalcA.class).setup();
		mya menu = menuFrom(calc.get());
		// Both screens are stopped before exit is tapped, so what is checked is that each finishes
		// when it comes back, after the menu has set "exit" to "1".
		quick.pause().stop();
		calc.pause().stop();
		Ui.tapLabel((ListView) menu.findViewById(R.id.lv1), menu.getString(R.string.exit));
		assertEquals("1", mysp.get(menu, "exit"));
		assertTrue(menu.isFinishing());
		// Restarting runs the screen's return path, which has to see the exit key and finish.
		calc.restart().start().resume();
		assertTrue(calc.get().isFinishing());
		quick.restart().start().resume();
		assertTrue(quick.get().isFinishing());
	}

	@Test
	public void tilesOpenTheirScreens() {
		// Each pair is a tile's visible text and the simple class name, in this package, of the
		// screen it must start; the two news-site tiles open the same SingleWebNewsListA and
		// differ only by the Source key they write.
		String[][] tiles = { { "算车油", "CalcAddCarOilA" }, { "计算器", "CalcA" }, { "公网ip", "InternetIpA" },
				{ "手机信息", "PhoneInforA" }, { "科技新闻", "NewsListA" }, { "笑话", "XiaoHuaA" },
				{ "太平洋电脑", "SingleWebNewsListA" }, { "cnbeta", "SingleWebNewsListA" }, { "设置", "CfgA" },
				{ "旧版美女壁纸", "WpMeinvA" }, { "趣图片", "JingtaiqutuA" }, { "动态趣图", "DongtaiqutuA" },
				{ "算最便宜的商品", "CalcWhichCheapActivity" }, { "快速复制", "textintoram" },
				{ "股票分析", "stocka" }, { "开机时间监控", "recordmyphoneusetime" }, { "浏览器", "MyIEA" } };
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		for (String[] tile : tiles) {
			Ui.byText(quick, tile[0]).performClick();
			Intent opened = Shadows.shadowOf(quick).getNextStartedActivity();
			// The tile text is the failure message, naming the tile that opened the wrong screen.
			assertEquals(tile[0], "com.eldeVex." + tile[1], opened.getComponent().getClassName());
		}
		// The site tile is tapped again so its value is the last written to Source; its started
		// intent is taken off the queue so no intent is left behind.
		Ui.byText(quick, "cnbeta").performClick();
		Shadows.shadowOf(quick).getNextStartedActivity();
		assertEquals("CNBETA", mysp.get(quick, "Source"));
	}

	@Test
	public void tilesToggleTheDevice() {
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		WifiManager wifi = (WifiManager) quick.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// The WiFi tile flips the current state, so the result is compared with the state read
		// before the tap.
		boolean wifiWas = wifi.isWifiEnabled();
		Ui.byText(quick, "WiFi").performClick();
		assertEquals(!wifiWas, wifi.isWifiEnabled());

		BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
		// Forcing the adapter off makes the first tap's outcome known: enabled afterwards.
		Shadows.shadowOf(bt).setState(BluetoothAdapter.STATE_OFF);
		quick.findViewById(R.id.QuickStart1ATV2_3).performClick();
		assertTrue(bt.isEnabled());
		// the other Bluetooth tile does the same
		quick.findViewById(R.id.QuickStart1ATV2_2).performClick();
		assertFalse(bt.isEnabled());

		Ui.byText(quick, "相机").performClick();
		assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
				Shadows.shadowOf(quick).getNextStartedActivity().getAction());

		Ui.byText(quick, "GPS").performClick();
		// The GPS tile sends a broadcast; get(0) takes it as the first broadcast the application
		// sent in this test.
		Intent gps = Shadows.shadowOf(quick.getApplication()).getBroadcastIntents().get(0);
		assertEquals("custom:3", gps.getDataString());

		Vibrator vibrator = (Vibrator) quick.getSystemService(Context.VIBRATOR_SERVICE);
		Ui.byText(quick, "按摩器").performClick();
		assertTrue(Shadows.shadowOf(vibrator).isVibrating());
		Ui.byText(quick, "按摩变快").performClick();
		// After one speed-up step the vibration pattern starts 900, 1100, and one slow-down step
		// brings the first value back to 1000.
		assertEquals(900, Shadows.shadowOf(vibrator).getPattern()[0]);
		assertEquals(1100, Shadows.shadowOf(vibrator).getPattern()[1]);
		Ui.byText(quick, "按摩变慢").performClick();
		assertEquals(1000, Shadows.shadowOf(vibrator).getPattern()[0]);
		// A second tap on the massager tile stops the vibration.
		Ui.byText(quick, "按摩器").performClick();
		assertFalse(Shadows.shadowOf(vibrator).isVibrating());
		// left while it runs, the massager stops
		ActivityController<QuickStart1A> left = Robolectric.buildActivity(QuickStart1A.class).setup();
		Ui.byText(left.get(), "按摩器").performClick();
		assertTrue(Shadows.shadowOf(vibrator).isVibrating());
		left.pause().stop().destroy();
		assertFalse(Shadows.shadowOf(vibrator).isVibrating());

		// The exit tile writes the same "exit" key as the menu's exit entry and finishes this
		// screen.
		Ui.byText(quick, "退出").performClick();
		assertEquals("1", mysp.get(quick, "exit"));
		assertTrue(quick.isFinishing());
	}

	@Test
	public void tileSizesFollowTheSettings() {
		// One tap each on font-bigger, kuang-bigger and kuang-thinner gives the stored values 42,
		// 170 and 70, kept as strings under the QuickStart size keys.
		CfgA cfg = Robolectric.buildActivity(CfgA.class).setup().get();
		cfg.findViewById(R.id.CfgABMakeQuickStartFontBigger).performClick();
		cfg.findViewById(R.id.CfgABMakeQuickStartKuangBigger).performClick();
		cfg.findViewById(R.id.CfgABMakeQuickStartKuangThinner).performClick();
		assertEquals("42", mysp.get(cfg, "QuickStartKuangFontSize"));
		assertEquals("170", mysp.get(cfg, "QuickStartKuangHeight"));
		assertEquals("70", mysp.get(cfg, "QuickStartKuangWidth"));
		TextView preview = (TextView) cfg.findViewById(R.id.CfgATVQuickStartKuang);
		// The preview on the settings screen takes the new size and height at once.
		assertEquals(42f, preview.getTextSize(), 0.01);
		assertEquals(170, preview.getMinHeight());

		// A QuickStart1A built afterwards reads the same keys, so its tiles, here 笑话, get that
		// text size, minimum height and minimum width.
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		TextView tile = Ui.byText(quick, "笑话");
		assertEquals(42f, tile.getTextSize(), 0.01);
		assertEquals(170, tile.getMinHeight());
		assertEquals(70, tile.getMinWidth());
	}
}
