/*
 * Shows one book: the name is set at once, while the text is read from a classpath resource on a
 * worker thread and placed in the content view when loading ends. The BookVo comes from the
 * launching Intent under Constants.BOOK, and its file name is appended to a folder chosen by
 * locale.
 */
package com.norronex.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.norronex.modles.BookVo;
import com.norronex.utils.AsyncTaskUtils;
import com.norronex.utils.Constants;
import com.renroria.rqxs1.R;
import com.valdevan.activity.StreamTools;

import java.util.Locale;

/**
 * 阅读界面
 */
public class ReadActivity extends Activity {

	private TextView mContentView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read);
		// The Intent must carry the book, since getName() is called on it right away.
		BookVo book = (BookVo) getIntent().getSerializableExtra(Constants.BOOK);
		((TextView) findViewById(R.id.read_name)).setText(book.getName());
		mContentView = (TextView) findViewById(R.id.read_content);

		// The same locale rule as the book list: CN reads com/raw/, any other locale com/raw/tw/.
		String country = getResources().getConfiguration().locale.getCountry();
		String path = Locale.CHINA.getCountry().equals(country) ? Constants.RAW_SOURCE_PATH : Constants.RAW_TW_SOURCE_PATH;
		AsyncTaskUtils.execute(new LoadTextTask(), path + book.getFile());
	}

	private class LoadTextTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... paths) {
			// The path is resolved through the class loader, so the text file must be on the
			// classpath.
			return StreamTools.streamToStr(ReadActivity.class.getClassLoader().getResourceAsStream(paths[0]));
		}

		@Override
		protected void onPostExecute(String text) {
			// This runs on the main thread after the worker returns, so setting the view here is
			// allowed.
			mContentView.setText(text);
		}
	}
}
