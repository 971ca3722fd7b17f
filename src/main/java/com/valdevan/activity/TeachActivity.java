/*
 * Lets the user submit a question and answer pair for the id from the user_id extra, defaulting to
 * "1", by posting it to the add-knowledge URL. submit checks the network first, then that both
 * fields are non-empty, then a 50-character limit. Each failed check shows a toast built from the
 * inflated custom layout. Before each accepted post, an interstitial ad is shown if loaded,
 * otherwise another load is requested; the ad is also reloaded when closed. A PhoneUtil loading
 * dialog opens before the post and both callbacks close it.
 */
package com.valdevan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renroria.rqxs1.R;
import com.valdevan.utils.CommonUtil;
import com.valdevan.utils.Constants;
import com.valdevan.utils.PathMaker;
import com.valdevan.utils.PhoneUtil;
import com.valdevan.utils.StringUtils;
import com.valdevan.utils.Utilities;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class TeachActivity extends Activity {
	private EditText txtQuestion;
	private EditText txtAnswer;
	private String user_id;

	private View layout;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach);

		LayoutInflater inflater = getLayoutInflater();
		// Inflated once here and reused by every PhoneUtil.showToast call in this activity.
		layout = inflater.inflate(R.layout.custom, (ViewGroup)this.findViewById(R.id.llToast));
		initViews();
		// 传递好友的id
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			user_id = extras.getString("user_id");
		}
		if (StringUtils.isEmpty(user_id)) {
			user_id = "1";
		}

		mInterstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Request for Ads
		requestNewInterstitial();
		// Set an AdListener to be notified of important events.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				requestNewInterstitial();
			}
		});
		// Check the AD is ready, and start the Ad
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}

	}



	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void initViews() {
		txtQuestion = (EditText) findViewById(R.id.teaching_text_editor_question);
		txtAnswer = (EditText) findViewById(R.id.teaching_text_editor_answer);
	}

	// 返回键
	public void back(View v) {
		finish();
	}

	// 提交教它回答的內容
	public void submit(View v) {
		if (!Utilities.checkNetwork(this)) {
			PhoneUtil.showToast(this, layout, false, "網絡信號不是很好，請檢查您的網絡。");
		} else if (!CommonUtil.isEmpty(txtQuestion.getText().toString()) && !CommonUtil.isEmpty(txtAnswer.getText().toString())) {
			// The limit counts Java chars. A 51-character question is rejected with a toast and
			// nothing is posted, even when the answer is short.
			if (txtQuestion.getText().toString().length() > 50 || txtAnswer.getText().toString().length() > 50) {
				PhoneUtil.showToast(this, layout, false, "問句和答句每個都不能超過50個字哦~");
				return;
			}

			// Check the AD is ready, and start the Ad
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				requestNewInterstitial();
			}

			// 提交內容到服务器
			AjaxParams params = new AjaxParams();
			params.put("user_id", user_id);
			params.put("question", txtQuestion.getText().toString());
			params.put("answer", txtAnswer.getText().toString());
			params.put("expression", "normal");
			params.put("sign", "default");
			// 显示加载框
			PhoneUtil.showLoading(this, "正在提交");
			FinalHttp fh = new FinalHttp();
			fh.post(PathMaker.makePath(Constants.URL_ADD_KNOWLEDGE), params, new AjaxCallBack<String>() {
				@Override
				public void onLoading(long count, long current) {
				}

				@Override
				public void onSuccess(String t) {
					PhoneUtil.closeLoading();
					// initViews looks up the same two EditTexts again before they are cleared.
					initViews();
					PhoneUtil.showToast(TeachActivity.this, layout, true, "提交成功");
					// Fields are cleared only on success, so a failed post keeps the text for
					// another attempt.
					txtQuestion.setText("");
					txtAnswer.setText("");
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					// The dialog is closed on failure too, otherwise it would stay open after the
					// error toast.
					PhoneUtil.closeLoading();
					PhoneUtil.showToast(TeachActivity.this, layout, false, "提交失敗");
				}
			});
		} else {
			PhoneUtil.showToast(this, layout, false, "問句和答句都不能為空哦~");
		}
	}

	// 暂停
	@Override
	protected void onPause() {
		super.onPause();
	}

	// 恢复
	@Override
	protected void onResume() {
		super.onResume();
	}

}
