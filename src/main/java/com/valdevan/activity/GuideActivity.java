/*
 * Photo page that fills three image views with drawables found by name from the user_id extra.
 */
package com.valdevan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renroria.rqxs1.R;

/**
 * 写真集
 * */
public class GuideActivity extends Activity {
	private static final int[] PHOTO_VIEWS = { R.id.xh_head_img1, R.id.xh_head_img2, R.id.xh_head_img3 };

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.guide);
		String user_id = getIntent().getStringExtra("user_id");
		for (int i = 0; i < PHOTO_VIEWS.length; i++) {
			ImageView photo = (ImageView) findViewById(PHOTO_VIEWS[i]);
			// For user "4" the names are small_4_01 to small_4_03, since i runs 0..2 and the "0"
			// is fixed.
			photo.setImageResource(getResources().getIdentifier("small_" + user_id + "_0" + (i + 1), "drawable", getPackageName()));
		}
	}

	public void back(View v) {
		finish();
	}
}
