/*
 * Holds one category's id and name; toString prints both for logging.
 */
package com.velmemex.educationapp.activity.model;

public class HasSelectedCategoryModel {
	public int categoryId;
	public String categoryName;

	@Override
	public String toString() {
		return "HasSelectedCategoryModel [categoryName=" + categoryName
				+ ", categoryId=" + categoryId + "]";
	}

}
