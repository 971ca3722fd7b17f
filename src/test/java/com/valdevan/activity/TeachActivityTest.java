/*
 * Robolectric tests of the teach form: validation messages, a submission that shows a loading
 * dialog and ends in a failure toast, and the offline message. Every message is read from the
 * custom toast view's tvTextToast.
 */
package com.valdevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renroria.rqxs1.MainLooper;
import com.renroria.rqxs1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeachActivityTest {

	private static String submit(TeachActivity teach, String question, String answer) {
		((EditText) teach.findViewById(R.id.teaching_text_editor_question)).setText(question);
		((EditText) teach.findViewById(R.id.teaching_text_editor_answer)).setText(answer);
		teach.findViewById(R.id.submit_button).performClick();
		return toast();
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTextToast)).getText().toString();
	}

	@Test
	public void submitChecksFieldsThenPostsAndReportsTheFailure() throws Exception {
		TeachActivity teach = Robolectric.buildActivity(TeachActivity.class).setup().get();
		// An answer of a single space counts as empty.
		assertEquals("問句和答句都不能為空哦~", submit(teach, "你好", " "));
		// 51 copies of one character, one over the 50-character limit.
		String longText = new String(new char[51]).replace('\0', '字');
		assertEquals("問句和答句每個都不能超過50個字哦~", submit(teach, longText, "好"));

		((EditText) teach.findViewById(R.id.teaching_text_editor_question)).setText("你好");
		teach.findViewById(R.id.submit_button).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The dialog stays up until the post's failure callback arrives on the main looper.
		MainLooper.idleUntil(() -> !loading.isShowing());
		assertFalse(loading.isShowing());
		assertEquals("提交失敗", toast());
		// The question text is kept after the failure.
		assertEquals("你好", ((EditText) teach.findViewById(R.id.teaching_text_editor_question)).getText().toString());
	}

	@Test
	public void submitWithoutNetworkSaysSo() {
		TeachActivity teach = Robolectric.buildActivity(TeachActivity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) teach.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// Under the default locale the offline message is in traditional form.
		assertEquals("網絡信號不是很好，請檢查您的網絡。", submit(teach, "你好", "好"));
	}
}
