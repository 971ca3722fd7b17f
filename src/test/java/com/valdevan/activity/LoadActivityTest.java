/*
 * Checks the splash screen's timing and hand-off: nothing starts at 1.8 s, the book list starts at
 * 2 s and the splash finishes. The list built from that Intent must then show 11 rows.
 */
package com.valdevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.norronex.activity.BookListActivity;
import com.norronex.activity.BookListActivityTest;
import com.norronex.modles.BookVo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher, as the README says, and prints the book list's rows. */
@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

	@Test
	public void splashOpensTheBookListAfterTwoSeconds() throws Exception {
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		// peek leaves the Intent queued, so the later getNextStartedActivity still finds it.
		assertNull(shadowOf(load).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(load).getNextStartedActivity();
		assertEquals(BookListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());

		ListView rows = BookListActivityTest.waitForRows(Robolectric.buildActivity(BookListActivity.class, next).setup().get());
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			BookVo book = (BookVo) rows.getAdapter().getItem(i);
			// The printout has no effect on the result; only the count assertion decides it.
			System.out.println("row " + i + ": " + book.getName() + " | " + book.getTitle() + " | " + book.getIntroduction());
		}
		assertEquals(11, rows.getAdapter().getCount());
	}
}
