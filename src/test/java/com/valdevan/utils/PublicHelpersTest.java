/*
 * Unit checks of shared helpers: the books XML parser, path joining, stream reading, CommonUtil's
 * emptiness and number rules, PhoneUtil's preferences and device id, and Solr escaping.
 */
package com.valdevan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norronex.activity.BookListActivity;
import com.norronex.modles.BookVo;
import com.norronex.modles.XmlEntityParser;
import com.valdevan.activity.StreamTools;
import com.valdevan.model.CommonBean;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

	private static ByteArrayInputStream stream(String text) throws Exception {
		return new ByteArrayInputStream(text.getBytes("UTF-8"));
	}

	@Test
	public void parserReadsBookChildrenAndGivesNullForNoOrBrokenXml() throws Exception {
		// Only book children are read, so shelf is skipped. A book without a file gives null for
		// it, and a null stream or unclosed XML gives null instead of a list.
		List<BookVo> books = XmlEntityParser.parserBooks(stream(
				"<books><book><name>甲</name><file>a.txt</file></book><shelf/><book><name>乙</name></book></books>"));
		assertEquals(2, books.size());
		assertEquals("a.txt", books.get(0).getFile());
		assertNull(books.get(1).getFile());
		assertEquals("乙", books.get(1).getName());
		assertNull(XmlEntityParser.parserBooks(null));
		assertNull(XmlEntityParser.parserBooks(stream("<books><book>")));
	}

	@Test
	public void pathsAreJoinedSegmentBySegment() {
		String[] parts = { "a", "b", "c" };
		assertEquals("a/b/c", PathMaker.makePath(parts));
		// BookListActivity's own makePath must agree with PathMaker.
		assertEquals("a/b/c", new BookListActivity().makePath(parts));
	}

	@Test
	public void streamIsReadWholeAsUtf8() throws Exception {
		StringBuilder text = new StringBuilder();
		// 1000 characters of three bytes each in UTF-8, 3000 bytes in all, must come back whole.
		for (int i = 0; i < 500; i++) {
			text.append("春眠");
		}
		assertEquals(text.toString(), StreamTools.streamToStr(stream(text.toString())));
	}

	@Test
	public void emptinessAndNumbersFollowTheirOwnRules() {
		// isEmpty counts blank text and the literal "null" as empty, while isNull does not count a
		// space as null.
		assertTrue(CommonUtil.isEmpty(" "));
		assertTrue(CommonUtil.isEmpty("null"));
		assertFalse(CommonUtil.isNull(" "));
		// A value beyond int range gives -1, and isNumeric accepts "" but rejects a minus sign.
		assertEquals(-1, CommonUtil.stringToInt("3000000000"));
		assertEquals(12, CommonUtil.stringToInt("12"));
		assertTrue(CommonUtil.isNumeric(""));
		assertFalse(CommonUtil.isNumeric("-1"));
	}

	@Test
	public void settingsAreStoredAndEmptyOnesRefused() {
		// saveInt reports success. A blank string is refused and nothing is stored, and a missing
		// int reads as 0.
		assertTrue(PhoneUtil.saveInt("count", 7));
		assertEquals(7, PhoneUtil.loadInt("count"));
		assertFalse(PhoneUtil.saveString("name", " "));
		assertNull(PhoneUtil.loadString("name"));
		assertEquals(0, PhoneUtil.loadInt("missing"));
	}

	@Test
	public void deviceIdFallsBackToTheMacAddress() {
		// getImei must equal the MAC address in this environment.
		assertEquals(PhoneUtil.getLocalMacAddress(), PhoneUtil.getImei());
	}

	@Test
	public void solrMetacharactersAreEscaped() {
		assertEquals("a\\+b\\:\\(c\\) \\&\\& d\\?", CommonBean.transformSolrMetacharactor("a+b:(c) && d?"));
	}
}
