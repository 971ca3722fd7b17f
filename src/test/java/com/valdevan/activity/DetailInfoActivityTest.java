/*
 * Robolectric test of the profile for user "4": its head, name, signature word and photo, then the
 * three screens it opens. Each screen is built from the Intent the profile started, so extras
 * arrive as in the app.
 */
package com.valdevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.renroria.rqxs1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailInfoActivityTest {

	private static int drawable(Activity activity, int id) {
		// Compares drawables by the resource id they were created from.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Clicks a button and asserts which activity the next started Intent targets; if nothing was
	 * started, started is null and the call on it throws.
	 */
	private static Intent clickAndGetStarted(Activity activity, int button, Class<?> expected) {
		activity.findViewById(button).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void profileShowsThePartnerAndOpensChatPhotosAndHead() {
		DetailInfoActivity profile = Robolectric.buildActivity(DetailInfoActivity.class,
				new Intent().putExtra("user_id", "4")).setup().get();
		assertEquals(R.drawable.head4, drawable(profile, R.id.add_friend));
		assertEquals("曉雲", ((TextView) profile.findViewById(R.id.friend_name)).getText().toString());
		// Partner 4 shows word3, so the signature string is not simply word plus the user id.
		assertEquals(profile.getString(R.string.word3), ((TextView) profile.findViewById(R.id.character_word)).getText().toString());
		// The third small photo also appears on the profile itself.
		assertEquals(R.drawable.small_4_03, drawable(profile, R.id.xh_head_img3));

		assertEquals("4", clickAndGetStarted(profile, R.id.start_chat_button, ChatActivity.class).getStringExtra("user_id"));

		// GuideActivity gets the same user_id and shows small_4_01 to small_4_03, which matches
		// its name-built lookup.
		Intent photos = clickAndGetStarted(profile, R.id.show_photos_button, GuideActivity.class);
		GuideActivity album = Robolectric.buildActivity(GuideActivity.class, photos).setup().get();
		assertEquals(R.drawable.small_4_01, drawable(album, R.id.xh_head_img1));
		assertEquals(R.drawable.small_4_02, drawable(album, R.id.xh_head_img2));
		assertEquals(R.drawable.small_4_03, drawable(album, R.id.xh_head_img3));

		Intent head = clickAndGetStarted(profile, R.id.add_friend, DetailInfoHeadActivity.class);
		DetailInfoHeadActivity big = Robolectric.buildActivity(DetailInfoHeadActivity.class, head).setup().get();
		// A single ACTION_DOWN at (160, 400) is enough to finish the enlarged head screen; no
		// ACTION_UP is sent.
		long now = SystemClock.uptimeMillis();
		big.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 400, 0));
		assertTrue(big.isFinishing());
	}
}
