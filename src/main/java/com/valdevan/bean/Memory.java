/*
 * Has no setter, so only a reflection-based parser can fill answer.
 */
package com.valdevan.bean;

/**
 * 服务器返回的回答（Gson解析）
 */
public class Memory {
	private String answer;

	public String getAnswer() {
		return answer;
	}
}
