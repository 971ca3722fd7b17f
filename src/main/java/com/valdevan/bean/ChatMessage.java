/*
 * One chat line, holding a type that picks the row layout and the text; both are fixed at
 * construction.
 */
package com.valdevan.bean;

/**
 * 聊天消息
 */
public class ChatMessage {
	/** 对方发来的消息 */
	public static final int MESSAGE_FROM = 0;

	private int type;
	private String content;

	public ChatMessage(int type, String content) {
		this.type = type;
		this.content = content;
	}

	public int getType() {
		return type;
	}

	public String getContent() {
		return content;
	}
}
