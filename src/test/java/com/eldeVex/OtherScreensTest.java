/*
 * Checks Test1A's paged picture download, that TestA and ViewTestA open, and what MyView draws,
 * against StubServer started once for the class. Test1A takes its start page and folder name from
 * the mysp keys Link and ModeName and saves pictures under a folder named after ModeName, which
 * delete clears before and after the run so one run's files cannot satisfy the next.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.util.MyFile;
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

import java.io.File;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/**
	 * Deletes depth first because File.delete fails on a folder that still has entries; listFiles
	 * gives null for a plain file, which ends the recursion.
	 */
	static void delete(File f) {
		File[] inside = f.listFiles();
		if (inside != null) {
			for (File g : inside) {
				delete(g);
			}
		}
		f.delete();
	}

	/** The last list page still shows 下一页, without a link: the pages end there. */
	@Test(timeout = 60000)
	public void test1PagesThroughTheSiteAndSavesThePictures() {
		File mode = new File("/mnt/sdcard2/1MyTest/robolectric");
		delete(mode);
		// One call sets both keys, start page and folder name, before the screen is created.
		mysp.set(RuntimeEnvironment.getApplication(), "Link", "http://www.bz1111.com/list/", "ModeName", "robolectric");
		ActivityController<Test1A> c = Robolectric.buildActivity(Test1A.class).create();
		Test1A t = c.get();
		ListView pages = (ListView) t.findViewById(R.id.lv1);
		// the pages are read off the UI thread: none is listed before their reply is handed on
		assertEquals(0, pages.getAdapter().getCount());
		c.start().resume().visible();
		// Only once the screen is resumed does the reply reach the list, which then holds two
		// pages.
		Ui.waitFor(() -> pages.getAdapter().getCount() == 2);
		assertEquals("http://www.bz1111.com/list/2.html", ((Map<?, ?>) pages.getAdapter().getItem(1)).get("Link"));
		try {
			Shadows.shadowOf(pages).performItemClick(0);
			Ui.waitFor(() -> MyFile.fileExist(mode + "/夏天/2.jpg"));
			// 秋天 has two pages of two pictures, 夏天 one page
			for (String saved : new String[] { "秋天/1.jpg", "秋天/4.jpg", "夏天/2.jpg" }) {
				assertTrue(saved, MyFile.fileExist(mode + "/" + saved));
			}
			// 夏天 has only one page, so no third picture, and 冬天 gets no folder.
			assertTrue(!MyFile.fileExist(mode + "/夏天/3.jpg"));
			assertTrue(!MyFile.dirExist(mode + "/冬天"));
		} finally {
			delete(mode);
			// The now empty parent folders are removed too; delete on a folder that still has
			// entries just fails.
			mode.getParentFile().delete();
			mode.getParentFile().getParentFile().delete();
		}
	}

	@Test
	public void testScreensOpen() {
		Robolectric.buildActivity(TestA.class).setup();
		ViewTestA v = Robolectric.buildActivity(ViewTestA.class).setup().get();
		SurfaceView surface = (SurfaceView) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(surface instanceof ViewTestA.MyView);
		// The view registers itself as its holder's one callback.
		assertEquals(1, Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks().size());
		// the surface goes and comes back, as when the user leaves the screen and returns
		SurfaceHolder holder = surface.getHolder();
		// Two rounds check that a create after a destroy still works.
		for (int i = 0; i < 2; i++) {
			((SurfaceHolder.Callback) surface).surfaceCreated(holder);
			((SurfaceHolder.Callback) surface).surfaceDestroyed(holder);
		}
	}

	@Test
	public void myViewDrawsItsShapesInRed() {
		MyView view = new MyView(RuntimeEnvironment.getApplication());
		// In this 420 by 100 bitmap, (40, 40) must be red and (10, 90) not.
		Bitmap b = Bitmap.createBitmap(420, 100, Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(b));
		assertEquals(0xffff0000, b.getPixel(40, 40));
		assertTrue(b.getPixel(10, 90) != 0xffff0000);
		assertTrue(view.getKeepScreenOn());
	}
}
