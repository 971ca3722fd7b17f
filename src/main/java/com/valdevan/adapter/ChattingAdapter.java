/*
 * List adapter over a caller-owned chat List that picks one of two row layouts by message type.
 * The partner's head drawable and the profile link both come from the user_id given to the
 * constructor, so every incoming row shows the same partner.
 */
package com.valdevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renroria.rqxs1.R;
import com.valdevan.activity.DetailInfoActivity;
import com.valdevan.bean.ChatMessage;

import java.util.List;

/**
 * 聊天记录：对方的消息在左边带头像，自己的在右边
 */
public class ChattingAdapter extends BaseAdapter {
	private Context context;
	private List<ChatMessage> chatMessages;
	private String user_id;

	public ChattingAdapter(Context context, List<ChatMessage> messages, String user_id) {
		this.context = context;
		this.chatMessages = messages;
		this.user_id = user_id;
	}

	@Override
	public int getCount() {
		return chatMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return chatMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// getItemViewType returns the message type unchanged, so types must be 0 or 1, because
		// ListView requires types below this count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return chatMessages.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessage message = chatMessages.get(position);
		// The layout and head listener are set only when a row is first inflated. ListView
		// recycles rows by view type, so a reused row already has the right layout and only its
		// text is refreshed.
		if (null == convertView) {
			if (message.getType() == ChatMessage.MESSAGE_FROM) {
				convertView = LayoutInflater.from(context).inflate(R.layout.chatting_item_from, parent, false);
				ImageView head = (ImageView) convertView.findViewById(R.id.chatting_head);
				// The drawable is found by name: user_id "6" gives head6.
				head.setImageResource(context.getResources().getIdentifier("head" + user_id, "drawable", context.getPackageName()));
				// 点击头像查看她的资料
				head.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, DetailInfoActivity.class);
						intent.putExtra("user_id", user_id);
						context.startActivity(intent);
					}
				});
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.chatting_item_to, parent, false);
			}
		}
		((TextView) convertView.findViewById(R.id.chatting_content)).setText(message.getContent());
		return convertView;
	}
}
