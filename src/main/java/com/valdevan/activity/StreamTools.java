/*
 * Reads an InputStream to its end in 1024-byte chunks and decodes the bytes as UTF-8, closing the
 * stream in the finally block on every path.
 */
package com.valdevan.activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具类
 * */
public class StreamTools {
	/*
	 * 流转成字符串
	 */
	public static String streamToStr(InputStream is) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			baos.close();
			byte[] result = baos.toByteArray();
			return new String(result, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only after an IOException while reading or decoding, so callers get null instead
		// of text.
		return null;

	}
}
