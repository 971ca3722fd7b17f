package com.valdevan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.renroria.rqxs1.R;

/**
 * Shows a fixed layout and closes on the first touch event of any kind, consuming it by returning
 * true.
 */
public class DetailInfoHeadActivity extends Activity {
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.detail_info_head);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
