/*
 * Checks the news lists and article screens against StubServer, started once for the class.
 * quickStart builds welcomea before QuickStart1A, whose tiles open the lists; row reads one column
 * of a list row, each row a Map, and shown waits until an article screen's WebView has been given
 * HTML through loadDataWithBaseURL and returns that HTML. The chosen news source, the tapped link
 * and the read mode pass between screens through mysp keys, so a test sets them on one screen and
 * reads them back on the next.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.util.mysp;
import com.velretor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	static QuickStart1A quickStart() {
		// The welcomea screen is built and dropped so its setup has run before QuickStart1A is
		// created.
		Robolectric.buildActivity(welcomea.class).setup();
		return Robolectric.buildActivity(QuickStart1A.class).setup().get();
	}

	/**
	 * A row without key throws NullPointerException, which fails the test without a message.
	 */
	static String row(ListView lv, int i, String key) {
		return ((Map<?, ?>) lv.getAdapter().getItem(i)).get(key).toString();
	}

	/** What the article screen, whose only view is its WebView, shows once loaded. */
	static String shown(Activity a) {
		WebView wv = (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// The HTML comes after a background load, so the wait polls until the shadow has recorded
		// a loadDataWithBaseURL call.
		Ui.waitFor(() -> Shadows.shadowOf(wv).getLastLoadDataWithBaseURL() != null);
		return Shadows.shadowOf(wv).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void techNewsListPagesAndOpensAnItem() {
		QuickStart1A quick = quickStart();
		Ui.byText(quick, "科技新闻").performClick();
		// The intent the tile started is passed in, so NewsListA gets the same extras as a real
		// launch.
		ActivityController<NewsListA> c = Robolectric.buildActivity(NewsListA.class,
				Shadows.shadowOf(quick).getNextStartedActivity());
		NewsListA news = c.setup().get();
		ListView lv = (ListView) news.findViewById(R.id.lv1);
		// The list is newest first: row 0 is item 25 and the first page holds 10 rows.
		assertEquals("科技新闻25", row(lv, 0, "c4"));
		// at the end of the list the older ones are added
		news.onScroll(lv, 5, 5, 10);
		assertEquals(20, lv.getAdapter().getCount());
		assertEquals("科技新闻6", row(lv, 19, "c4"));
		// Position 2 counted from item 25 is item 23, which the content screen then shows.
		Shadows.shadowOf(lv).performItemClick(2);
		NewsContentA content = Ui.next(news, NewsContentA.class);
		assertEquals("科技新闻23", mysp.get(content, "title"));
		WebView wv = (WebView) content.findViewById(R.id.NewsContentAWV);
		Ui.waitFor(() -> Shadows.shadowOf(wv).getLastLoadDataWithBaseURL() != null);
		assertTrue(Shadows.shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("第23条科技新闻的正文"));
	}

	@Test
	public void fiveSitesListAndArticlesAreCut() {
		// Each site's tile label and the Source value its tile stores; every site's list must
		// parse into the same three items.
		String[][] sites = { { "太平洋电脑", "PCONLINE" }, { "36氪", "36KR" }, { "中关村在线", "ZOL" },
				{ "engadget", "ENGADGET" }, { "cnbeta", "CNBETA" } };
		QuickStart1A quick = quickStart();
		for (String[] site : sites) {
			Ui.byText(quick, site[0]).performClick();
			SingleWebNewsListA list = Ui.next(quick, SingleWebNewsListA.class);
			assertEquals(site[1], mysp.get(list, "Source"));
			ListView lv = (ListView) list.findViewById(R.id.lv_web_read);
			Ui.waitFor(() -> lv.getAdapter() != null);
			// The Source value is the failure message, naming the site whose parsing broke.
			assertEquals(site[1], 3, lv.getAdapter().getCount());
			assertEquals(site[1], "新款平板电脑发布", row(lv, 1, "title"));
			assertTrue(site[1], row(lv, 1, "link").endsWith("/a/2.html"));
			Shadows.shadowOf(lv).performItemClick(1);
			SingleWebNewsDetailA detail = Ui.next(list, SingleWebNewsDetailA.class);
			String body = shown(detail);
			assertTrue(site[1] + body, body.contains("这款平板更轻更薄"));
			// The article body is cut out of the page, so the page's header and footer must not
			// reach the WebView.
			assertFalse(site[1] + body, body.contains("footer") || body.contains("header"));
		}
	}

	@Test
	public void siteNewsTimesAndReadMode() {
		QuickStart1A quick = quickStart();
		Ui.byText(quick, "cnbeta").performClick();
		SingleWebNewsListA list = Ui.next(quick, SingleWebNewsListA.class);
		ListView lv = (ListView) list.findViewById(R.id.lv_web_read);
		Ui.waitFor(() -> lv.getAdapter() != null);
		// Each row shows its time as year-month-day hour:minute.
		assertEquals("2013-10-22 08:15", row(lv, 2, "time"));
		Shadows.shadowOf(lv).performItemClick(0);
		SingleWebNewsDetailA detail = Ui.next(list, SingleWebNewsDetailA.class);
		assertTrue(shown(detail).contains("一周的手机电池"));
		WebView wv = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
		// a fresh install reads in night mode
		assertEquals(android.graphics.Color.GRAY, Shadows.shadowOf(wv).getBackgroundColor());
		// a long press closes the list
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		assertTrue(list.isFinishing());

		// 设置 shows 夜间 checked; 白天 switches the reader to day mode
		Ui.byText(quick, "设置").performClick();
		CfgA cfg = Ui.next(quick, CfgA.class);
		// The radio button reflects the stored read mode; clicking the day button writes "Day" to
		// ReadMode.
		assertTrue(((RadioButton) cfg.findViewById(R.id.CfgARBReadModeNight)).isChecked());
		cfg.findViewById(R.id.CfgARBReadModeDay).performClick();
		assertEquals("Day", mysp.get(cfg, "ReadMode"));
		// A detail screen reads ReadMode when it is built, so only one opened after the change
		// shows the white background.
		detail = Robolectric.buildActivity(SingleWebNewsDetailA.class).setup().get();
		wv = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(android.graphics.Color.WHITE, Shadows.shadowOf(wv).getBackgroundColor());
	}

	@Test
	public void cnbetaNewsFromTheMenu() {
		CalcWhichCheapActivity cheap = Robolectric.buildActivity(CalcWhichCheapActivity.class).setup().get();
		STNewsA news = Ui.next(Ui.tapMenu(cheap, R.string.STNewsA), STNewsA.class);
		ListView lv = (ListView) news.findViewById(R.id.lv_web_read);
		Ui.waitFor(() -> lv.getAdapter() != null);
		assertEquals("开源系统迎来大更新", row(lv, 2, "title"));
		Shadows.shadowOf(lv).performItemClick(2);
		STNewsDetailA detail = Ui.next(news, STNewsDetailA.class);
		// The tapped row's link is stored under "link" for the detail screen to load.
		assertEquals("http://www.cnbeta.com/a/3.html", mysp.get(detail, "link"));
		assertTrue(shown(detail).contains("更快的启动速度"));
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		assertTrue(news.isFinishing());
	}

	@Test
	public void browserLoadsTheTypedAddress() {
		MyIEA ie = Robolectric.buildActivity(MyIEA.class).setup().get();
		((EditText) ie.findViewById(R.id.MyIEAETWeb)).setText("http://www.36kr.com/a/1.html");
		ie.findViewById(R.id.MyIEABGoWeb).performClick();
		WebView wv = (WebView) ie.findViewById(R.id.MyIEAWVWebContent);
		// The typed address is loaded as a URL, not as HTML data.
		assertEquals("http://www.36kr.com/a/1.html", Shadows.shadowOf(wv).getLastLoadedUrl());
	}
}
