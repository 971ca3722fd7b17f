/*
 * Runs a chat screen. Typed text is cleaned and shown at once as a sent message, then escaped
 * through CommonBean and posted to the answer URL. The server's answer, or a fixed fallback text,
 * is added three seconds later. The messages list is shared with ChattingAdapter, so each change
 * is followed by notifyDataSetChanged. The send button is disabled when a question is shown and
 * re-enabled only when a reply is shown, which allows one pending question at a time; an AdView
 * banner follows the activity lifecycle.
 */
package com.valdevan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.renroria.rqxs1.R;
import com.valdevan.adapter.ChattingAdapter;
import com.valdevan.bean.ChatMessage;
import com.valdevan.bean.Memory;
import com.valdevan.model.CommonBean;
import com.valdevan.utils.Constants;
import com.valdevan.utils.PathMaker;
import com.valdevan.utils.StringUtils;
import com.spreada.utils.chinese.ZHConverter;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 聊天界面
 * */

public class ChatActivity extends Activity {
	private ListView chatHistoryLv;
	private Button sendBtn;
	private EditText textEditor;
	/**
	 * Backing list for ChattingAdapter; items are added from the click handler and from the
	 * Runnable posted in outputMessageFrom.
	 */
	private List<ChatMessage> messages = new ArrayList<ChatMessage>();
	private ChattingAdapter chatHistoryAdapter;
	private String user_id;
	/**
	 * Country code of the device locale; "CN" selects ZHConverter mode 1 for displayed text, and
	 * any other value or null selects mode 0.
	 */
	private String language;
	private TextView mAnsweringView;

	private View.OnClickListener btnClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getId() == sendBtn.getId()) {
				String str = textEditor.getText().toString();
				textEditor.setText("");
				if (str != null) {
					// 替换字符串里的换行符，提交问题时去掉换行符
					str = str.trim().replaceAll("\r", "").replaceAll("\t", "").replaceAll("\n", "").replaceAll("\f", "");
					// Whitespace-only input is empty after trim and the removals above, so nothing
					// is shown or sent.
					if (str.length() != 0) {
						// The answering indicator stays visible until the delayed Runnable in
						// outputMessageFrom hides it.
						mAnsweringView.setVisibility(View.VISIBLE);
						// The text is displayed before escaping, so the history shows what was
						// typed rather than the escaped form.
						outputMessageTo(str);
						str = CommonBean.transformSolrMetacharactor(str);
						if (CommonBean.IsHaveInternet(ChatActivity.this)) {
							getAnswer(str);
						} else {
							// Offline, the fallback text takes the same delayed path, which also
							// re-enables the button that outputMessageTo just disabled.
							outputMessageFrom("網絡信號不是很好，請檢查您的網絡。");
						}
					}
				}
			}
		}
	};
	// 广告条
	AdView mAdView;
	InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.chatting);
		mAnsweringView = (TextView) findViewById(R.id.answering);
		chatHistoryLv = (ListView) findViewById(R.id.chatting_history_lv);
		sendBtn = (Button) findViewById(R.id.send_button);
		sendBtn.setOnClickListener(btnClick);
		textEditor = (EditText) findViewById(R.id.text_editor);
		// Only the country part of the locale is kept, e.g. a zh_CN locale gives "CN" and zh_TW
		// gives "TW".
		language = this.getResources().getConfiguration().locale.getCountry();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			user_id = extras.getString("user_id");
		}
		// With no extras, or an id that StringUtils.isEmpty accepts, the chat falls back to id
		// "2".
		if (StringUtils.isEmpty(user_id)) {
			user_id = "2";
		}
		// The adapter must exist before any click, because outputMessageTo and the delayed
		// Runnable both call notifyDataSetChanged on it.
		setAdapterForThis();
		sendBtn.setEnabled(true);

		// Look up the AdView as a resource and load a request.
		mAdView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * 从服务器获取聊天内容
	 * 
	 * */
	private void getAnswer(String str) {
		AjaxParams params = new AjaxParams();
		params.put("user_id", user_id);
		// The question is always sent after mode 1 conversion, whatever the device country; only
		// the displayed text depends on language.
		params.put("question", ZHConverter.convert(str, 1));
		params.put("public_key", "boy");
		params.put("sign", "default");
		FinalHttp fh = new FinalHttp();
		fh.post(PathMaker.makePath(Constants.URL_GET_ANSWER), params, new AjaxCallBack<String>() {

			@Override
			public void onLoading(long count, long current) {
			}

			@Override
			public void onSuccess(String t) {
				try {
					Gson gson = new Gson();
					Memory memory = gson.fromJson(t, Memory.class);
					// The reply is shown only if the JSON parses into Memory; else the failure answers.
					outputMessageFrom(memory.getAnswer());
				} catch (Exception e) {
					// Invalid JSON throws, and an empty body gives a null Memory whose getAnswer
					// call throws; both cases reach onFailure and show the fallback text.
					onFailure(e, 0, t);
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				outputMessageFrom("我累了，想休息一下，待會再聊好吧O(∩_∩)O~");
			}
		});
	}

	private void outputMessageTo(String str) {
		if (language != null && language.equals("CN")) {
			messages.add(new ChatMessage(1, ZHConverter.convert(str, 1)));
		} else {
			messages.add(new ChatMessage(1, ZHConverter.convert(str, 0)));
		}

		chatHistoryAdapter.notifyDataSetChanged();
		// Re-enabled only in the Runnable posted by outputMessageFrom.
		sendBtn.setEnabled(false);
	}

	private void outputMessageFrom(String str) {
		final ChatMessage reply;
		if (language != null && language.equals("CN")) {
			reply = new ChatMessage(ChatMessage.MESSAGE_FROM, ZHConverter.convert(str, 1));
		} else {
			reply = new ChatMessage(ChatMessage.MESSAGE_FROM, ZHConverter.convert(str, 0));
		}
		/**
		 * 延时三秒发送
		 * */
		// The main looper shows the reply 3000 ms later; the calling thread does not wait.
		mAnsweringView.postDelayed(new Runnable() {
			public void run() {
				mAnsweringView.setVisibility(View.GONE);
				messages.add(reply);
				chatHistoryAdapter.notifyDataSetChanged();
				sendBtn.setEnabled(true);
			}
		}, 3000);
	}

	private void setAdapterForThis() {
		chatHistoryAdapter = new ChattingAdapter(this, messages, user_id);
		chatHistoryLv.setAdapter(chatHistoryAdapter);
		initMessages();
	}

	/**
	 * Adds no starting messages, so the history begins empty.
	 */
	private void initMessages() {
	}

	// 返回键
	public void back(View v) {
		finish();
	}

	// 去调教我
	public void goTeach(View view) {
		// Passes this chat's user_id on, so TeachActivity submits pairs under the same id.
		Intent intentTeach = new Intent(this, TeachActivity.class);
		intentTeach.putExtra("user_id", user_id);
		startActivity(intentTeach);
	}

	@Override
	protected void onResume() {
		// The banner is resumed, paused and destroyed together with the activity.
		mAdView.resume();
		super.onResume();
	}

	// 暂停
	@Override
	protected void onPause() {
		mAdView.pause();
		super.onPause();
	}

	// 销毁
	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

}
