package com.wc.photo.editor;

// a promoted app of the exit dialog: its picture and its store page
public class AppInfo {

	/**
	 * Both fields start unset, as 0 and null, until the setters run.
	 */
	private int img;
	private String url;

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
