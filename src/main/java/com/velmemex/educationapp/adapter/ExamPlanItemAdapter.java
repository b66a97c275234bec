/*
 * Binds exam plan entries to reused rows. Each ExamPlanChildModel supplies a start and an end
 * date, each split into a day part and a month/year part, plus a top tag and a bottom title.
 * ViewHolder caches the six TextViews, so findViewById runs only when a row is first inflated. The
 * adapter reads the list it was given by reference and keeps no other state.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.ExamPlanChildModel;

import java.util.List;

public class ExamPlanItemAdapter extends BaseAdapter {
	private Context context;
	private List<ExamPlanChildModel> list;

	public ExamPlanItemAdapter(Context context, List<ExamPlanChildModel> list) {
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
		final ExamPlanChildModel map = list.get(position);
		ViewHolder holder = null;
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// holder is stored as the view's tag. A reused row gets its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_exam_plan_child, null);
			holder = new ViewHolder();
			holder.StartDate = (TextView) convertView.findViewById(R.id.item_exam_plan_child_tvNum1);
			holder.EndDate = (TextView) convertView.findViewById(R.id.item_exam_plan_child_tvNum2);
			holder.StartDay = (TextView) convertView.findViewById(R.id.item_exam_plan_child_tvDate1);
			holder.EndDay = (TextView) convertView.findViewById(R.id.item_exam_plan_child_tvDate2);
			holder.TopTitle=(TextView) convertView.findViewById(R.id.item_exam_plan_child_tvTag1);
			holder.BottomTitle=(TextView) convertView.findViewById(R.id.item_exam_plan_child_tvTitle1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// String.valueOf makes the day values bind as text. An int passed straight to setText
		// would be looked up as a string resource id.
		holder.StartDate.setText(String.valueOf(map.StartDate));
		holder.EndDate.setText(String .valueOf(map.EndDate));
		holder.StartDay.setText(map.StartDay);
		holder.EndDay.setText(map.EndDay);
		holder.TopTitle.setText(map.TopTitle);
		holder.BottomTitle.setText(map.BottomTitle);

		return convertView;
	}

	public class ViewHolder {
		TextView StartDate;  //起始日期天，格式：天
		TextView EndDate;    //结束日期天，格式：天
		TextView StartDay;   //起始日期时间，格式：月/年
		TextView EndDay;     //结束日期时间，格式：月/年
		TextView TopTitle;   //顶部标题
		TextView BottomTitle;  //底部标题

	}

}
