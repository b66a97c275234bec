/*
 * Lists the chapters of one practice course, showing each chapter's completion and accuracy as a
 * progress bar and two percentage labels, with a continue label that opens the practice screen.
 * The courseId given to the constructor is shared by all rows and sent with each row's wareId. An
 * Internet helper made once in the constructor is checked at click time, so the practice screen
 * opens only while connected.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.PracticeActivity;
import com.velmemex.educationapp.adapter.model.MyPracticeWareModel;
import org.selreza.com.cn.utils.Internet;

import java.text.DecimalFormat;
import java.util.List;

public class ZhangAdapter extends BaseAdapter {

	private Context context;
	private List<MyPracticeWareModel> list;
	/**
	 * The same for every row; it identifies the course these chapters belong to.
	 */
	private int courseId;
	private Internet internet;

	public ZhangAdapter(Context context, List<MyPracticeWareModel> list, int courseId) {
		super();
		this.context = context;
		this.list = list;
		this.courseId = courseId;
		internet = new Internet(context);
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
		final MyPracticeWareModel model = list.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zhang_lv, null);
			holder.zhangNameTv = (TextView) convertView.findViewById(R.id.item_zhang_lv_name_tv);
			holder.jinduPb = (ProgressBar) convertView.findViewById(R.id.item_zhang_lv_pb);
			holder.jixuTv = (TextView) convertView.findViewById(R.id.item_zhang_lv_jixu_tv);
			holder.wanchengTv = (TextView) convertView.findViewById(R.id.item_zhang_lv_finish_tv);
			holder.zhengqueTv = (TextView) convertView.findViewById(R.id.item_zhang_lv_true_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.zhangNameTv.setText(model.getWareName());// 章名
		// Each count is turned into a float through its string form so the divisions below are
		// floating point, not integer.
		float num = Float.parseFloat(model.getFinishNum() + "");
		float allNum = Float.parseFloat(model.getQuestionsNum() + "");
		float trueNum = Float.parseFloat(model.getTrueNum() + "");
		DecimalFormat df = new DecimalFormat("0.0");
		// Float division by zero does not throw; when allNum is 0 this value is not shown and "0%"
		// is used instead.
		double baifenBi = (num / allNum) * 100;// 求百分比
		// The bar uses raw counts rather than the percentage, e.g. max 20 and progress 5 draw a
		// quarter-filled bar.
		holder.jinduPb.setMax(model.getQuestionsNum());// 题目有多少
		holder.jinduPb.setProgress(model.getFinishNum());// 做完多少
		DecimalFormat df1 = new DecimalFormat("0.0");
		if (allNum == 0) {
			holder.wanchengTv.setText("完成率：" + "0" + "%");
		} else {
			// With 20 questions and 5 finished this shows 25.0, one decimal from the "0.0"
			// pattern.
			holder.wanchengTv.setText("完成率：" + df.format(baifenBi) + "%");
		}
		// Accuracy is measured against finished questions, not all questions: 4 correct of 5
		// finished gives 80.0%.
		double baifenBi1 = (trueNum / num) * 100;// 求百分比
		if (num == 0) {
			holder.zhengqueTv.setText("正确率：" + "0" + "%");
		} else {
			holder.zhengqueTv.setText("正确率：" + df1.format(baifenBi1) + "%");
		}
		holder.jixuTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity is checked on each click, not at bind time, so it reflects the
				// network state when the user taps.
				if (internet.isConnectingToInternet()) {
					Intent intent = new Intent(context, PracticeActivity.class);
					intent.putExtra("wareId", model.getWareId());// 章节试卷Id
					intent.putExtra("courseId", courseId);// 课程Id
					intent.putExtra("where", 1);// 章节练习
					context.startActivity(intent);
				} else {
					Toast.makeText(context, context.getResources().getString(R.string.no_internet_toast_test), Toast.LENGTH_LONG).show();
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		TextView zhangNameTv, jixuTv, wanchengTv, zhengqueTv;
		ProgressBar jinduPb;
	}

}
