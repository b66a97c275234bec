/*
 * Carries one page of news entries plus a flag that tells whether another page follows.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class NewsInfoChangeModel implements Serializable {

	/**
	 * False when never set, which reads as no further page.
	 */
	private boolean HasNextPage;
	
	private List<NewsInfoModel> NewsList;

	public boolean isHasNextPage() {
		return HasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		HasNextPage = hasNextPage;
	}

	public List<NewsInfoModel> getNewsList() {
		return NewsList;
	}

	public void setNewsList(List<NewsInfoModel> newsList) {
		NewsList = newsList;
	}

	@Override
	public String toString() {
		// Includes NewsList through the list's own toString, and a null list prints as null.
		return "NewsInfoChangeModel [HasNextPage=" + HasNextPage
				+ ", NewsList=" + NewsList + "]";
	}
	
	
	
}
