/*
 * Splash screen that fixes the orientation and sets a 32-bit dithered window, then shows the load
 * layout. After LOAD_DISPLAY_TIME milliseconds it opens BookListActivity and finishes itself, so
 * Back does not return to it.
 */
package com.valdevan.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.norronex.activity.BookListActivity;
import com.renroria.rqxs1.R;

public class LoadActivity extends Activity {
	/* 启动界面显示的时间 */
	private static final int LOAD_DISPLAY_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不随传感器旋转屏幕
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		// 抖动处理，使颜色过渡更平滑
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

		setContentView(R.layout.load);

		// The Handler is created on the main thread in onCreate, so the Runnable runs there 2000
		// ms later.
		new Handler().postDelayed(new Runnable() {

			public void run() {
				Intent mainIntent = new Intent(LoadActivity.this, BookListActivity.class);
				LoadActivity.this.startActivity(mainIntent);
				LoadActivity.this.finish();
			}

		}, LOAD_DISPLAY_TIME);
	}
}
