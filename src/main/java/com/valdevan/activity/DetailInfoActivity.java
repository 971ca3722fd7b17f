/*
 * Shows a profile page for the id passed as the user_id extra, defaulting to "1". The page has a
 * portrait, a name, a trait text and three thumbnails, all chosen by that id. Drawables are found
 * by name at run time through getIdentifier. Names and traits come from fixed if-chains over the
 * even ids 2 to 18. Layout-bound handlers open the chat or the photo guide with the id, or a large
 * head view without it.
 */
package com.valdevan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renroria.rqxs1.R;
import com.valdevan.utils.StringUtils;

/**
 * 人物详细资料
 * */

public class DetailInfoActivity extends Activity {
	private String user_id;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.detail_info);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			user_id = extras.getString("user_id");
		}
		if (StringUtils.isEmpty(user_id)) {
			// This default differs from ChatActivity's "2"; "1" matches no branch in the name and
			// trait chains, so both texts stay empty.
			user_id = "1";
		}

		// 設置頭像
		ImageView portrait_img = (ImageView) findViewById(R.id.add_friend);
		// The resource name is "head" plus the id, e.g. id "4" looks up drawable head4;
		// getIdentifier returns 0 when no such drawable exists.
		portrait_img.setImageResource(getResources().getIdentifier("head" + user_id, "drawable", getPackageName()));
		// 點擊頭像看大圖
		portrait_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No id is passed, so DetailInfoHeadActivity shows only its fixed layout.
				startActivity(new Intent(DetailInfoActivity.this, DetailInfoHeadActivity.class));
			}
		});
		// 設置名字
		TextView name_txt = (TextView) findViewById(R.id.friend_name);
		String name = "";
		// Only even ids 2 to 18 have a name, and id n reads girl(n-1): "2" gives girl1 and "4"
		// gives girl3. Any other id leaves the name empty.
		if ("2".equals(user_id)) {
			name = getResources().getString(R.string.girl1);
		} else if ("4".equals(user_id)) {
			name = getResources().getString(R.string.girl3);
		} else if ("6".equals(user_id)) {
			name = getResources().getString(R.string.girl5);
		} else if ("8".equals(user_id)) {
			name = getResources().getString(R.string.girl7);
		} else if ("10".equals(user_id)) {
			name = getResources().getString(R.string.girl9);
		} else if ("12".equals(user_id)) {
			name = getResources().getString(R.string.girl11);
		} else if ("14".equals(user_id)) {
			name = getResources().getString(R.string.girl13);
		} else if ("16".equals(user_id)) {
			name = getResources().getString(R.string.girl15);
		} else if ("18".equals(user_id)) {
			name = getResources().getString(R.string.girl17);
		}
		name_txt.setText(name);

		// 設置特征
		TextView character_txt = (TextView) findViewById(R.id.character_word);
		String character = "";
		// Same mapping as the name chain: id n reads word(n-1), and other ids leave the trait
		// empty.
		if ("2".equals(user_id)) {
			character = getResources().getString(R.string.word1);
		} else if ("4".equals(user_id)) {
			character = getResources().getString(R.string.word3);
		} else if ("6".equals(user_id)) {
			character = getResources().getString(R.string.word5);
		} else if ("8".equals(user_id)) {
			character = getResources().getString(R.string.word7);
		} else if ("10".equals(user_id)) {
			character = getResources().getString(R.string.word9);
		} else if ("12".equals(user_id)) {
			character = getResources().getString(R.string.word11);
		} else if ("14".equals(user_id)) {
			character = getResources().getString(R.string.word13);
		} else if ("16".equals(user_id)) {
			character = getResources().getString(R.string.word15);
		} else if ("18".equals(user_id)) {
			character = getResources().getString(R.string.word17);
		}
		character_txt.setText(character);

		// 設置寫真集
		ImageView image_item1 = (ImageView) findViewById(R.id.xh_head_img1);
		// Thumbnail names follow small_<id>_01 to _03, e.g. id "6" gives small_6_01, small_6_02
		// and small_6_03.
		image_item1.setImageResource(getResources().getIdentifier("small_" + user_id + "_01", "drawable", getPackageName()));
		ImageView image_item2 = (ImageView) findViewById(R.id.xh_head_img2);
		image_item2.setImageResource(getResources().getIdentifier("small_" + user_id + "_02", "drawable", getPackageName()));
		ImageView image_item3 = (ImageView) findViewById(R.id.xh_head_img3);
		image_item3.setImageResource(getResources().getIdentifier("small_" + user_id + "_03", "drawable", getPackageName()));
	}

	public void back(View v) {
		finish();
	}

	public void startChat(View v) {
		Intent intentChat = new Intent(this, ChatActivity.class);
		intentChat.putExtra("user_id", user_id);
		startActivity(intentChat);
	}

	// 打开写真集页面
	public void showPhotos(View view) {
		// The id travels on under the same user_id key this activity reads.
		Intent intentPhotos = new Intent(this, GuideActivity.class);
		intentPhotos.putExtra("user_id", user_id);
		startActivity(intentPhotos);
	}
}
