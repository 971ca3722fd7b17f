package com.spreada.utils.chinese;

import com.luhuiguo.chinese.ChineseUtils;

/**
 * Stand-in for the outside Chinese converter: hands the work on to com.luhuiguo:chinese-utils.
 * Type 0 converts to traditional, 1 to simplified.
 */
public class ZHConverter {
	public static final int TRADITIONAL = 0;

	public static String convert(String text, int converterType) {
		return converterType == TRADITIONAL ? ChineseUtils.toTraditional(text) : ChineseUtils.toSimplified(text);
	}
}
