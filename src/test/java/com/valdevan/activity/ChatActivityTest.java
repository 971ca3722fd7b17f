/*
 * Robolectric tests of the chat screen opened for partner "6": sending text, the reply that
 * follows, the profile link, no-network handling, and the teach and back buttons. send() types the
 * text, clicks and then waits until the adapter holds the expected number of messages.
 */
package com.valdevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renroria.rqxs1.MainLooper;
import com.renroria.rqxs1.R;
import com.valdevan.bean.ChatMessage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	private ChatActivity open() {
		return Robolectric.buildActivity(ChatActivity.class,
				new Intent().putExtra("user_id", "6")).setup().get();
	}

	/**
	 * Returns the adapter even if the count is never reached; with expectedMessages 0 the wait
	 * ends at once.
	 */
	private ListAdapter send(ChatActivity chat, String text, int expectedMessages) throws InterruptedException {
		((EditText) chat.findViewById(R.id.text_editor)).setText(text);
		chat.findViewById(R.id.send_button).performClick();
		ListAdapter messages = ((ListView) chat.findViewById(R.id.chatting_history_lv)).getAdapter();
		MainLooper.idleUntil(() -> messages.getCount() >= expectedMessages);
		return messages;
	}

	private static String content(ListAdapter messages, int position) {
		return ((ChatMessage) messages.getItem(position)).getContent();
	}

	@Test
	public void sentTextIsShownAndTheFailedPostAnswers() throws Exception {
		ChatActivity chat = open();
		// " 你好\n吗 " is shown as 你好嗎: the outer spaces and the line break are gone, and in the
		// default locale 吗 becomes 嗎. The post fails, so message 1 is the failure reply, and
		// afterwards the send button is enabled again.
		ListAdapter messages = send(chat, " 你好\n吗 ", 2);
		assertEquals("你好嗎", content(messages, 0));
		assertEquals("我累了，想休息一下，待會再聊好吧O(∩_∩)O~", content(messages, 1));
		assertTrue(chat.findViewById(R.id.send_button).isEnabled());

		// a tap on the partner's head opens her profile
		messages.getView(1, null, null).findViewById(R.id.chatting_head).performClick();
		Intent profile = shadowOf(chat).getNextStartedActivity();
		assertEquals(DetailInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("6", profile.getStringExtra("user_id"));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void emptyTextIsIgnoredAndNoNetworkIsAnsweredInSimplified() throws Exception {
		ChatActivity chat = open();
		// Whitespace-only text adds no message.
		assertEquals(0, send(chat, " \r\n\t ", 0).getCount());

		ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes Utilities.checkNetwork report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		ListAdapter messages = send(chat, "hi", 1);
		// the answer comes 3 s later, without holding up the click
		assertEquals(1, messages.getCount());
		// The button stays disabled while the delayed reply is pending.
		assertFalse(chat.findViewById(R.id.send_button).isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Under zh-rCN the no-network reply is in simplified form.
		assertEquals("网络信号不是很好，请检查您的网络。", content(messages, 1));
	}

	@Test
	public void teachAndBackButtons() {
		ChatActivity chat = open();
		// The teach screen receives the same user_id as the chat.
		chat.findViewById(R.id.teach_button).performClick();
		Intent teach = shadowOf(chat).getNextStartedActivity();
		assertEquals(TeachActivity.class.getName(), teach.getComponent().getClassName());
		assertEquals("6", teach.getStringExtra("user_id"));
		chat.findViewById(R.id.back_button).performClick();
		assertTrue(chat.isFinishing());
	}
}
