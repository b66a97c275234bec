/*
 * Feeds a list of CustomerLogo items to a GridView, one CustomerLogoView per item.
 */
package com.velmemex.educationapp.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

	private Context cxt;
	private List<CustomerLogo> logos;
	public GridViewAdapter(Context cxt,List<CustomerLogo> logos){
		this.cxt = cxt;
		this.logos = logos;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no cells are drawn.
		return logos == null ? 0 : logos.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Builds a new view on every call and does not reuse the recycled view argument.
		return new CustomerLogoView(cxt, logos.get(position));
	}

}
