/*
 * Static helpers for chat requests: Solr escaping, and a network check passed on to Utilities.
 */
package com.valdevan.model;

import android.content.Context;

import com.valdevan.utils.Utilities;

/**
 * 聊天请求公用方法
 */
public class CommonBean {

	/** Solr查询语法里的特殊字符 */
	private static final String SOLR_METACHARACTORS = "+-&|!(){}[]^\"~*?:\\/";

	/**
	 * 在每个Solr特殊字符前加反斜杠
	 */
	public static String transformSolrMetacharactor(String input) {
		StringBuilder sb = new StringBuilder();
		for (char c : input.toCharArray()) {
			// Each listed character gets its own backslash, so "a+b" becomes a\+b and "&&" becomes
			// \&\&. Spaces and unlisted characters pass through.
			if (SOLR_METACHARACTORS.indexOf(c) >= 0) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * 是否有网络
	 */
	public static boolean IsHaveInternet(Context context) {
		return Utilities.checkNetwork(context);
	}
}
