/*
 * Lists education categories. Tapping a row makes it the current category: it writes chedked2 and
 * the static category fields on HomeLayoutActivity, then asks that activity to refresh its title
 * and content. The highlighted row is the one whose CategoryId equals chedked2, so the highlight
 * follows chedked2 rather than each model's isCheck flag.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.HomeLayoutActivity;
import com.velmemex.educationapp.adapter.model.AllCategorymodel;

import java.util.List;

/**
 * 切换教育类别：每行一个类别，点选后首页换成该类别
 */
public class HasSelectedCategoryAdapter extends BaseAdapter {
	private Context context;
	private List<AllCategorymodel> list;
	/**
	 * 当前选中类别的CategoryId
	 */
	public int chedked2;

	public HasSelectedCategoryAdapter(Context context, List<AllCategorymodel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AllCategorymodel model = list.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_selected_category_lv, null);
		}
		TextView nameTv = (TextView) convertView.findViewById(R.id.item_selected_category_lv_name_tv);
		nameTv.setText(model.Name);
		// Selection is recomputed on every bind, so a recycled row never keeps another row's
		// highlight.
		nameTv.setSelected(model.CategoryId == chedked2);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isCheck is cleared on every model first, so after the click exactly one model in
				// the list has it set.
				for (AllCategorymodel m : list) {
					m.isCheck = false;
				}
				model.isCheck = true;
				chedked2 = model.CategoryId;
				// The static fields are written before setTitleTv and updateAdapter run, so those
				// calls see the new category.
				HomeLayoutActivity.categoryId = model.CategoryId;
				HomeLayoutActivity.categoryName = model.Name;
				HomeLayoutActivity.setTitleTv();
				HomeLayoutActivity.updateAdapter();
			}
		});
		return convertView;
	}
}
