/*
 * Shows news items as rows with a title, source, date and picture, and opens
 * InformationInfoActivity for the tapped item. getView reuses rows through ViewHolder, loads the
 * picture through FinalBitmap and sets a fresh click listener on every bind. A reused row
 * therefore always opens the item it currently shows. The detail screen receives the id, title,
 * full time and source as extras, under keys defined by InformationInfoActivity.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.InformationInfoActivity;
import com.velmemex.educationapp.adapter.model.InfomationInfoModel;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class HomeLayoutZixunAdapter extends BaseAdapter {
	private Context context;
	private List<InfomationInfoModel> list;
	private FinalBitmap finalBitmap;

	public HomeLayoutZixunAdapter(Context context, List<InfomationInfoModel> list) {
		this.list = list;
		this.context = context;
		// One FinalBitmap instance serves all rows and loads each picture into its ImageView
		// asynchronously.
		finalBitmap = FinalBitmap.create(context);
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
		final InfomationInfoModel map = list.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_exam_information, null);
			holder.bottomLl = (LinearLayout) convertView.findViewById(R.id.bottom_ll);
			holder.img = (ImageView) convertView.findViewById(R.id.item_fragment_exam_information_img);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_fragment_exam_information_title_tv);
			holder.fromTv = (TextView) convertView.findViewById(R.id.item_fragment_exam_information_from_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.item_fragment_exam_information_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleTv.setText(map.InfoTitle);
		holder.fromTv.setText(map.InfoFrom);
		// Only the first ten characters of InfoTime are shown, but the full value is still passed
		// to the detail screen. A shorter string throws StringIndexOutOfBoundsException.
		String time = map.InfoTime.substring(0, 10);
		holder.timeTv.setText(time);
		finalBitmap.display(holder.img, map.InfoPhotoUrl);
		// The listener covers the whole row and captures this position's model, not the position
		// itself.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,InformationInfoActivity.class);
				intent.putExtra(InformationInfoActivity.INFOID, map.InfoId);
				intent.putExtra(InformationInfoActivity.TITLE, map.InfoTitle);
				intent.putExtra(InformationInfoActivity.TIME, map.InfoTime);
				intent.putExtra(InformationInfoActivity.FROM, map.InfoFrom);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		LinearLayout bottomLl;
		ImageView img;
		TextView titleTv, fromTv, timeTv;
	}

}
