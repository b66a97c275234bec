/*
 * Shows one question's answer options as checkboxes and keeps the static MockExamActivity.idList
 * of selected option ids in step with taps. Each model's isCheck flag remembers the selection
 * across view recycling. Once MockExamActivity.isFinish is set, the boxes are disabled and options
 * marked as answers take the top_title_back1 color.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.MockExamActivity;
import com.velmemex.educationapp.adapter.model.ExamOptionModel;

import java.util.Iterator;
import java.util.List;

/**
 * 考试页面选项adapter
 *
 */
public class ExamOptinsAdapter extends BaseAdapter{

	private Context context;
	public List<ExamOptionModel> list;

	public ExamOptinsAdapter(Context context,List<ExamOptionModel> optionsList){
		this.context=context;
		this.list=optionsList;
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
		final ExamOptionModel model=list.get(position);
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_mistake_title_options_lv, null);
			holder.box=(CheckBox)convertView.findViewById(R.id.item_mistake_title_options_lv_box);
			// The layout's original colors are saved once, so non-answer rows can return to them
			// after a recycled view was recolored.
			holder.textColors=holder.box.getTextColors();
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		//如果改项被选中,则选中....
		if(model.isIsCheck()){
			holder.box.setChecked(true);
			MockExamActivity.idList.add(model.getOptionId());
		}else{
			holder.box.setChecked(false);
		}
		//如果交卷，则checkbox不可选中,正确答案改变字体颜色
		if(MockExamActivity.isFinish){
			holder.box.setEnabled(false);
			if(model.isIsAnswer()){
				holder.box.setTextColor(context.getResources().getColor(R.color.top_title_back1));
			}else{
				holder.box.setTextColor(holder.textColors);
			}
		}
		holder.box.setText(model.getOptionContent());
		//点击checkbox时,将答案id添加到idlist里...
		holder.box.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// By the time onClick runs, the box has already toggled, so isChecked is its new
				// state.
				CheckBox cb=(CheckBox)v;
				if(cb.isChecked()){
					MockExamActivity.idList.add(model.getOptionId());
					model.setIsCheck(cb.isChecked());
				}else{
					model.setIsCheck(cb.isChecked());
					// Unchecking removes every copy of this option's id, including duplicates
					// added during rebinding.
					for(Iterator<Integer>it=MockExamActivity.idList.iterator();it.hasNext();){
						int optionId=it.next();
						if(model.getOptionId()==optionId){
							it.remove();
						}
					}
				}
			}
		});
		return convertView;
	}
	/**
	 * Shared by all rows and reassigned on each getView call; rows keep their own holder in the
	 * view tag.
	 */
	public ViewHolder holder;
	public class ViewHolder{
		public CheckBox box;
		public ColorStateList textColors;
	}
}
