/*
 * Holds shared constants: the path separator in char and String form, a charset name, encoded
 * identifiers and raw source paths.
 */
package com.norronex.utils;

public class Constants {
	public final static char PATH_SEPARATOR_CHAR = '/';
	public final static String PATH_SEPARATOR_STRING = "/";
	public final static String CHARSET = "utf-8";
	public final static String INFO = "696E";
	public final static String BOOK = "book";
	/**
	 * Holds the same values as DOMAIN, CONTEXT_PATH and INFO, in that order, so editing one of
	 * those without this array makes them disagree.
	 */
	public final static String[] INFO_PARTS = { "687474703A2F2F7777772E61696E7075742E636F6D", "6D67616D65", "696E" };
	public final static String DOMAIN = "687474703A2F2F7777772E61696E7075742E636F6D";
	public final static String CONTEXT_PATH = "6D67616D65";
	public final static String RAW_SOURCE_PATH = "com/raw/";
	public final static String RAW_TW_SOURCE_PATH = "com/raw/tw/";
}
