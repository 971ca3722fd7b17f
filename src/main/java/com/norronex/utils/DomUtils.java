/*
 * DOM helpers that look only one level down: one collects the matching direct children, and the
 * other builds on it to return the first match's text.
 */
package com.norronex.utils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM工具
 */
public abstract class DomUtils {

	/**
	 * 元素下指定标签名的直接子元素，按文档顺序
	 */
	public static List<Element> getChildElementsByTagName(Element ele, String childEleName) {
		List<Element> childEles = new ArrayList<Element>();
		NodeList nl = ele.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			// Only element nodes match, so text, comments and grandchildren are skipped, unlike
			// Element.getElementsByTagName, which searches the whole subtree.
			if (node instanceof Element && childEleName.equals(node.getNodeName())) {
				childEles.add((Element) node);
			}
		}
		return childEles;
	}

	/**
	 * 第一个指定标签名的直接子元素的文本，没有则返回null
	 */
	public static String getChildElementValueByTagName(Element ele, String childEleName) {
		List<Element> childEles = getChildElementsByTagName(ele, childEleName);
		return childEles.isEmpty() ? null : childEles.get(0).getTextContent();
	}
}
