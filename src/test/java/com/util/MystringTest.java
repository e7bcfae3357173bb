/*
 * Cuts a page of three class "c" divs, the outer two empty. getClassDivers should list all three,
 * getEvenClassDivers should start with the middle div's inner link, and getOddClassDivers should
 * give two.
 */
package com.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The div cutting the site readers rest on. */
@RunWith(RobolectricTestRunner.class)
public class MystringTest {
	@Test(timeout = 10000)
	public void emptyDivsAreListedAndPassed() {
		String page = "<div class=\"c\"></div><div class=\"c\"><a href=\"/1\">一</a></div><div class=\"c\"></div>";
		assertEquals(3, mystring.getClassDivers(page, "c").size());
		assertEquals("<a href=\"/1\">一</a>", mystring.getEvenClassDivers(page, "c").get(0).get("ClassDiver"));
		assertEquals(2, mystring.getOddClassDivers(page, "c").size());
	}
}
