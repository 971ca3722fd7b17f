/*
 * Holds one book's fields, filled through setters and passed whole between activities as an Intent
 * extra, which is why it is Serializable.
 */
package com.norronex.modles;

import java.io.Serializable;

/**
 * 书籍信息，由XmlEntityParser从books.xml读出
 */
public class BookVo implements Serializable {

	/**
	 * Serialization rejects objects that were written with a different value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * File name that ReadActivity appends to the locale folder to find the book's text.
	 */
	private String file;
	private String cover;
	/**
	 * Shown as the reader's title and as the row label in the book list.
	 */
	private String name;
	private String title;
	private String introduction;
	private String author;
	private String key;

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
