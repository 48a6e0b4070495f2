/*
 * Holds one list row's image resource id, name and detail text; only the detail can change after
 * construction.
 */
package com.bixolon.android;

class ListAndDeatil
{
	private int image;
	private String name;
	private String detail;

	int  getimage() {
		return image;
	}

	String getname() {
		return name;
	}

	String getdetail() {
		return detail;
	}

	void setDetail(String detail) {
		this.detail = detail;
	}


	ListAndDeatil( String listname, String listdetail, int listimage )
	{
		image = listimage;
		name = listname;
		detail = listdetail;
	}

}
