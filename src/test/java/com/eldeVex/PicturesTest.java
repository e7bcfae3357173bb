/*
 * Checks the funny-picture and wallpaper screens against StubServer, started once, with
 * WallpaperShadow recording the wallpaper that gets set. fromTile reaches a screen through
 * welcomea and a QuickStart1A tile; text and picture read what a screen shows, tap sends a raw
 * down and up, and tapTwice waits out the screen's own background threads. Positions, ids, save
 * folders and the server host pass between screens through mysp keys. Downloaded pictures are
 * cached as files named by their number in a folder per set, so tests follow progress by waiting
 * for those files.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProgressDialog;

import java.io.File;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public class PicturesTest {
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	static <T extends Activity> T fromTile(String label, Class<T> screen) {
		Robolectric.buildActivity(welcomea.class).setup();
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		Ui.byText(quick, label).performClick();
		return Ui.next(quick, screen);
	}

	/**
	 * trim makes the checks ignore spaces around the label text.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	/**
	 * Returns the HTML last given through loadData; throws if the WebView was given none.
	 */
	static String picture(Activity a, int id) {
		return Shadows.shadowOf((WebView) a.findViewById(id)).getLastLoadData().data;
	}

	/**
	 * A down and an up with the same time at (10, 10), inside the view, make a short tap.
	 */
	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** The wait dialog cancelled and the button tapped again before the first reply: both replies bring one step. */
	static void tapTwice(Activity a, int button) throws InterruptedException {
		a.findViewById(button).performClick();
		ShadowProgressDialog.getLatestDialog().cancel();
		a.findViewById(button).performClick();
		// Joins each live thread whose class is an inner class of the screen, found by the name
		// prefix, so both requests' replies are posted before the looper runs.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(a.getClass().getName() + "$")) {
				t.join();
			}
		}
		// Running the main looper delivers the posted replies.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void animatedPictures() throws InterruptedException {
		DongtaiqutuA a = fromTile("动态趣图", DongtaiqutuA.class);
		// The first load shows item 1 of 3.
		Ui.waitFor(() -> text(a, R.id.dongtaiqutuATVword).equals("猫咪追尾巴")
				&& text(a, R.id.dongtaiqutuATVNumCountDongtaiqutu).equals("1/3"));
		assertTrue(picture(a, R.id.dongtaiqutuAWVpic).contains("http://www.app-server.example/pic/gif/20131021_9809.gif"));
		assertFalse(text(a, R.id.dongtaiqutuATVDate).isEmpty());
		// Two taps with the first one cancelled still advance one step: 1/3 becomes 2/3, not 3/3.
		tapTwice(a, R.id.dongtaiqutuABNext);
		assertEquals("小狗学走路", text(a, R.id.dongtaiqutuATVword));
		assertEquals("2/3", text(a, R.id.dongtaiqutuATVNumCountDongtaiqutu));
		assertEquals("9812", mysp.get(a, "dongTuId"));
		// Stepping back returns to the first picture and its id 9809.
		a.findViewById(R.id.dongtaiqutuABLast).performClick();
		Ui.waitFor(() -> text(a, R.id.dongtaiqutuATVword).equals("猫咪追尾巴"));
		assertEquals("9809", mysp.get(a, "dongTuId"));
	}

	@Test
	public void stillPictures() throws InterruptedException {
		JingtaiqutuA a = fromTile("趣图片", JingtaiqutuA.class);
		// This screen starts at 2 of 3, so one step reaches 3/3.
		Ui.waitFor(() -> text(a, R.id.jingtaiqutuATVword).equals("排队的鸭子")
				&& text(a, R.id.jingtaiqutuATVNumCountJingtaiqutu).equals("2/3"));
		assertTrue(picture(a, R.id.jingtaiqutuAWVpic).contains("/pic/jpg/20131021_9809.jpg"));
		tapTwice(a, R.id.jingtaiqutuABNext);
		assertEquals("戴帽子的西瓜", text(a, R.id.jingtaiqutuATVword));
		assertEquals("3/3", text(a, R.id.jingtaiqutuATVNumCountJingtaiqutu));
		assertEquals("20131023", mysp.get(a, "tuDate"));
		assertEquals("1", mysp.get(a, "tuId"));
	}

	@Test
	public void oldWallpaperList() {
		WpMeinvA list = fromTile("旧版美女壁纸", WpMeinvA.class);
		ListView lv = (ListView) list.findViewById(R.id.WpMeinvALv);
		Ui.waitFor(() -> lv.getAdapter().getCount() == 3);
		// The list is also stored in table wp_list, each set under its name.
		assertTrue(MyTable.exist(list, "wp_list", null, "name=?", new String[] { "雪山" }));
		assertEquals("20120302", mysp.get(list, "android_wpdate_meinv"));
		Shadows.shadowOf(lv).performItemClick(0);
		WpMeinvPicA pics = Ui.next(list, WpMeinvPicA.class);
		assertEquals("wp/old/3", mysp.get(pics, "WpLink"));
		// Pictures of a set are cached as files 1, 2 and so on in the set's number folder.
		String cache = mysp.get(pics, "AppSavePathWpMeinv") + "3/";
		Ui.waitFor(() -> MyFile.fileExist(cache + "1"));
		tap(pics.findViewById(R.id.WpMeinvPicATVNext));
		Ui.waitFor(() -> MyFile.fileExist(cache + "2"));
		tap(pics.findViewById(R.id.WpMeinvPicATVNext));
		// The set has two pictures, so the third tap toasts instead of loading.
		assertEquals("[没有下一个了]", Ui.toast());
		// meinv pictures cost a point, and the points are not known here
		tap(pics.findViewById(R.id.WpMeinvPicATVFav));
		assertEquals("[稍等。。。正在取得您的分数。。。]", Ui.toast());
		// Without the points the favourite is not saved under AppSavePath.
		assertFalse(new File(mysp.get(pics, "AppSavePath") + "雪山2.jpg").exists());
		// opened again, the list comes from table wp_list and no set is added twice
		WpMeinvA again = Robolectric.buildActivity(WpMeinvA.class).setup().get();
		ListView lv2 = (ListView) again.findViewById(R.id.WpMeinvALv);
		assertEquals(3, lv2.getAdapter().getCount());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void wallpaperGrid() {
		Robolectric.buildActivity(welcomea.class).setup();
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		// deal is called directly with the action and label rather than through a tile tap.
		quick.deal("set", "军事壁纸", new TextView(quick));
		WpGridA grid = Ui.next(quick, WpGridA.class);
		// The wait needs the last cell of page 1 named junshi109 and its own text empty.
		Ui.waitFor(() -> text(grid, R.id.WpGridATV4_3Name).equals("junshi109") && text(grid, R.id.WpGridATV4_3).isEmpty());
		assertEquals("1/10", text(grid, R.id.WpGridATVPics));
		Ui.waitFor(() -> MyFile.fileExist(mysp.get(grid, "AppSavePathWpJunshi") + "115/1"));
		grid.findViewById(R.id.WpGridATVNextPics).performClick();
		// Page 2 starts at junshi108, one below page 1's last cell, so the names count down across
		// pages.
		Ui.waitFor(() -> text(grid, R.id.WpGridATV1_1Name).equals("junshi108"));
		assertEquals("2/10", text(grid, R.id.WpGridATVPics));
		// Page 2's second cell is junshi107, the number used in its link and its cache folder.
		grid.findViewById(R.id.WpGridATV1_2).performClick();
		WpGridItemA item = Ui.next(grid, WpGridItemA.class);
		assertEquals("wp/junshi/107", mysp.get(item, "WpLink"));
		assertEquals("junshi107", mysp.get(item, "name"));
		String cache = mysp.get(item, "AppSavePathWpJunshi") + "107/";
		Ui.waitFor(() -> MyFile.fileExist(cache + "1"));
		item.findViewById(R.id.WpGridItemATVNext).performClick();
		Ui.waitFor(() -> MyFile.fileExist(cache + "2"));
		// the picture is fitted to the screen's pixels, not to pixels times density
		Bitmap shown = ((BitmapDrawable) ((ImageView) item.findViewById(R.id.WpGridItemAIV)).getDrawable()).getBitmap();
		// Under xhdpi the density is 2, so fitting to pixels times density would give twice the
		// screen width.
		assertEquals(item.getResources().getDisplayMetrics().widthPixels, shown.getWidth());
		item.findViewById(R.id.WpGridItemATVFav).performClick();
		// The favourite is saved as the name followed by the picture number: junshi107 and 2.
		assertTrue(MyFile.fileExist(mysp.get(item, "AppSavePath") + "junshi1072.jpg"));
		item.findViewById(R.id.WpGridItemATVSetWallpaper).performClick();
		assertEquals("[成功设置为壁纸]", Ui.toast());
		// WallpaperShadow keeps the last wallpaper set, so a non-null value shows the call reached
		// it.
		assertNotNull(WallpaperShadow.wallpaper);

		// two quick steps: each picture is cached under its own number
		item.findViewById(R.id.WpGridItemATVNext).performClick();
		item.findViewById(R.id.WpGridItemATVNext).performClick();
		Ui.waitFor(() -> MyFile.fileExist(cache + "3") && MyFile.fileExist(cache + "4"));
		// offline, a step to a picture not cached stays on the one shown
		item.findViewById(R.id.WpGridItemATVLast).performClick();
		new File(cache + "2").delete();
		offline();
		item.findViewById(R.id.WpGridItemATVLast).performClick();
		// No wait dialog means no download started, and the favourite below still saves picture 3.
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
		item.findViewById(R.id.WpGridItemATVFav).performClick();
		assertTrue(Ui.toast().endsWith("junshi1073.jpg]"));
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the mobile network info makes the app find no connection.
		Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
	}

	/**
	 * True only if each set from from to to, inclusive, has its first picture cached; an empty
	 * range, from greater than to, gives true.
	 */
	static boolean cached(String cache, int from, int to) {
		for (int n = from; n <= to; n++) {
			if (!MyFile.fileExist(cache + n + "/1")) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void gridCellsWaitForTheirNamesAndKeepTheirPage() {
		Robolectric.buildActivity(welcomea.class).setup();
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		quick.deal("set", "军事壁纸", new TextView(quick));
		// a server that gives no names: a tap on a picture waits for them
		mysp.set(quick, "host", "http://www.app-server.example/down/");
		WpGridA down = Ui.next(quick, WpGridA.class);
		Ui.waitFor(() -> down.nameArrayList == null);
		// Clearing earlier started screens lets the null check below show that this tap started
		// none.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		down.findViewById(R.id.WpGridATV1_1).performClick();
		assertEquals("[稍等。。。正在取得图片名字。。。]", Ui.toast());
		assertNull(Shadows.shadowOf(down).getNextStartedActivity());

		// With the host restored, the next grid gets names and pictures again.
		mysp.set(quick, "host", "http://www.app-server.example/");
		WpGridA grid = Robolectric.buildActivity(WpGridA.class).setup().get();
		String cache = mysp.get(grid, "AppSavePathWpJunshi");
		Ui.waitFor(() -> MyFile.fileExist(cache + "109/1"));
		grid.findViewById(R.id.WpGridATVNextPics).performClick();
		// both pages' pictures in, so no request of theirs is still on its way
		Ui.waitFor(() -> cached(cache, 97, 120));
		// page 1 again with its pictures not cached, and on to page 2 before they come
		for (int n = 109; n <= 120; n++) {
			new File(cache + n + "/1").delete();
		}
		grid.findViewById(R.id.WpGridATVLastPics).performClick();
		grid.findViewById(R.id.WpGridATVNextPics).performClick();
		// page2 is the background page 2's first cell had before page 1's late pictures arrive.
		Drawable page2 = grid.findViewById(R.id.WpGridATV1_1).getBackground();
		Ui.waitFor(() -> cached(cache, 109, 120));
		// the late pictures of page 1 went to the cache, not over page 2's cells
		assertSame(page2, grid.findViewById(R.id.WpGridATV1_1).getBackground());
	}

	@Test
	public void oldWallpaperStepsCacheEachPictureUnderItsNumber() {
		WpMeinvA list = fromTile("旧版美女壁纸", WpMeinvA.class);
		ListView lv = (ListView) list.findViewById(R.id.WpMeinvALv);
		Ui.waitFor(() -> lv.getAdapter().getCount() == 3);
		Shadows.shadowOf(lv).performItemClick(1);
		WpMeinvPicA pics = Ui.next(list, WpMeinvPicA.class);
		// The second row's count is stored under num, and its pictures go in cache folder 2.
		assertEquals("4", mysp.get(pics, "num"));
		String cache = mysp.get(pics, "AppSavePathWpMeinv") + "2/";
		Ui.waitFor(() -> MyFile.fileExist(cache + "1"));
		// Two quick taps must cache pictures 2 and 3 as separate files.
		tap(pics.findViewById(R.id.WpMeinvPicATVNext));
		tap(pics.findViewById(R.id.WpMeinvPicATVNext));
		Ui.waitFor(() -> MyFile.fileExist(cache + "2") && MyFile.fileExist(cache + "3"));
	}
}
