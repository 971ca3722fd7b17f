/*
 * Turns a books XML stream into BookVo objects: each book element that DomUtils finds under the
 * root yields one BookVo, filled from the text of its file, cover, name, title, introduction,
 * author and key children. A single DocumentBuilder, made once in the static initializer, is
 * shared by all calls. The result is null when the stream is null or fails to parse, and empty
 * when the root has no book children.
 */
package com.norronex.modles;

import com.norronex.utils.DomUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML解析工具
 */
public abstract class XmlEntityParser {

	/**
	 * If the factory cannot make a builder, this stays null; parse then throws, the exception is
	 * caught in parseDocument2GetRootElement, and null is returned.
	 */
	private static DocumentBuilder docBuilder;
	
	static {
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		try {
			docBuilder = domFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public static final String BOOK = "book";
	public static final String FILE = "file";
	public static final String COVER = "cover";
	public static final String NAME = "name";
	public static final String TITLE = "title";
	public static final String INTRODUCTION = "introduction";
	public static final String AUTHOR = "author";
	public static final String KEY = "key";
	
	public static List<BookVo> parserBooks(InputStream is){
		
		// Stays null unless a root element was parsed, which lets callers tell a failed parse from
		// an empty catalog.
		List<BookVo> books = null;
		Element root = parseDocument2GetRootElement(is);
		if(null != root){
			books = new ArrayList<BookVo>();
			List<Element> items = DomUtils.getChildElementsByTagName(root, BOOK);
			for(Element item : items){
				BookVo book = new BookVo();
				book.setFile(DomUtils.getChildElementValueByTagName(item, FILE));
				book.setCover(DomUtils.getChildElementValueByTagName(item, COVER));
				book.setName(DomUtils.getChildElementValueByTagName(item, NAME));
				book.setTitle(DomUtils.getChildElementValueByTagName(item, TITLE));
				book.setIntroduction(DomUtils.getChildElementValueByTagName(item, INTRODUCTION));
				book.setAuthor(DomUtils.getChildElementValueByTagName(item, AUTHOR));
				book.setKey(DomUtils.getChildElementValueByTagName(item, KEY));
				books.add(book);
			}//end for
		}//end if
		return books;
	}
	
	/**
	 * Returns the document element, or null when is is null or parsing throws.
	 */
	private static synchronized Element parseDocument2GetRootElement(InputStream is){
		Element root = null;
		if(null != is){
			try {
				// A DocumentBuilder is not thread-safe, so calls here are synchronized.
				Document doc = docBuilder.parse(is);
				root = doc.getDocumentElement();
				// The stream is closed here once the document is built.
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}//end if
		return root;
	}
}
