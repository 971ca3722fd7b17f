/*
 * Robolectric tests of the book list: rows per locale, the partner row's dialog, saving and
 * reopening the last book, the menu popup and the back key. Each test builds its own activity and
 * waits through MainLooper for the worker that fills the list, so no assertion runs against an
 * empty adapter. Inside a test, the recentlybook preference written by one activity is read by a
 * later one, so step order matters.
 */
package com.norronex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norronex.modles.BookVo;
import com.renroria.rqxs1.MainLooper;
import com.renroria.rqxs1.R;
import com.valdevan.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {

	/** Waits for the list's worker thread and the UI runnable that it posts. */
	public static ListView waitForRows(BookListActivity activity) throws InterruptedException {
		ListView rows = (ListView) activity.findViewById(R.id.booklist_listview);
		// idleUntil gives up silently after its retry limit, so a list that never fills shows up
		// later as a failed count or name assertion, not here.
		MainLooper.idleUntil(() -> rows.getAdapter().getCount() > 0);
		return rows;
	}

	/**
	 * Reads the BookVo behind a row; partner rows and book rows are both BookVo.
	 */
	static String name(ListView rows, int position) {
		return ((BookVo) rows.getAdapter().getItem(position)).getName();
	}

	@Test
	public void listsPartnersThenBooksFromTheLocalesFile() throws Exception {
		ListView rows = waitForRows(Robolectric.buildActivity(BookListActivity.class).setup().get());
		// Eleven rows: row 0 is a partner and row 9 a book, so partners come first.
		assertEquals(11, rows.getAdapter().getCount());
		assertEquals("雪兒", name(rows, 0));
		assertEquals("靜夜思", name(rows, 9));
		ImageView cover = (ImageView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.itemImage);
		// getCreatedFromResId compares by resource id, so row 1's cover must come from
		// R.drawable.head4 itself.
		assertEquals(R.drawable.head4, shadowOf(cover.getDrawable()).getCreatedFromResId());

		// Under zh-rCN a new activity reads the CN files, so the same partner name comes back in
		// simplified form, 雪儿 instead of 雪兒.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		rows = waitForRows(Robolectric.buildActivity(BookListActivity.class).setup().get());
		assertEquals("雪儿", name(rows, 0));
	}

	@Test
	public void partnerRowOffersChatAndPrivacyPolicy() throws Exception {
		BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
		ListView rows = waitForRows(activity);

		// Row 3 is a partner: item 0 of its dialog starts ChatActivity with user_id "8".
		rows.performItemClick(null, 3, 3);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("8", chat.getStringExtra("user_id"));

		// Item 1 of row 0's dialog opens the privacy policy as an ACTION_VIEW Intent.
		rows.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent policy = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertEquals("http://www.appsite.example/policy/PrivacyPolicy.html", policy.getDataString());

		// Row 5 also shows a chooser. Its negative button dismisses it without starting anything,
		// and the looper is idled so the dismissal runs before isShowing is checked.
		rows.performItemClick(null, 5, 5);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		chooser.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(chooser.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void bookRowIsSavedReadAndSelectedOnTheNextLaunch() throws Exception {
		BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
		// Clicking row 10, a book, stores position 10 under recentlybook in the config preferences
		// and starts ReadActivity.
		waitForRows(activity).performItemClick(null, 10, 10);
		assertEquals(10, activity.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("recentlybook", 0));
		Intent read = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());

		// The reader is built from the started Intent, so the BookVo extra arrives as it does in
		// the app.
		ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, read).setup().get();
		TextView text = (TextView) reader.findViewById(R.id.read_content);
		// The text loads on an AsyncTask, so the test waits for it. In the default locale the
		// traditional text is shown.
		MainLooper.idleUntil(() -> text.getText().length() > 0);
		assertEquals("春曉", ((TextView) reader.findViewById(R.id.read_name)).getText().toString());
		assertTrue(text.getText().toString().contains("春眠不覺曉"));

		// A new list selects the saved position 10, which shows that the preference is read at
		// launch.
		ListView rows = waitForRows(Robolectric.buildActivity(BookListActivity.class).setup().get());
		assertEquals(10, rows.getSelectedItemPosition());
	}

	@Test
	public void menuPopupTogglesAndOffersAboutAndExit() throws Exception {
		BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
		ListView rows = waitForRows(activity);
		// A long click on any row opens the menu popup, which is then found as the application's
		// latest popup window.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());

		// menuBtn2 closes the popup and shows the about message.
		popup.getContentView().findViewById(R.id.menuBtn2).performClick();
		assertFalse(popup.isShowing());
		assertEquals(activity.getString(R.string.about_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The menu key reopens the popup, and scrolling the list closes it again.
		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertTrue(popup.isShowing());
		rows.scrollListBy(50);
		assertFalse(popup.isShowing());

		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// With the popup showing, back only closes it and the activity stays open.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(popup.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// menuBtn3 closes the popup and finishes the activity.
		popup.getContentView().findViewById(R.id.menuBtn3).performClick();
		assertFalse(popup.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithoutPopupFinishes() throws Exception {
		BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
		// Back with no popup showing finishes at once.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
