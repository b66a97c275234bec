/*
 * Shows news items in a list with two row layouts. Items flagged by isIsFristInfo use one layout
 * and all others use a second layout, and both are read through the same four view ids.
 * getItemViewType and getViewTypeCount make the list recycle a row only into a position of the
 * same kind. That lets getView pick the layout from the model alone when it inflates a new row.
 * Tapping a row opens InformationInfoActivity with the item's id, title, time and source.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.InformationInfoActivity;
import com.velmemex.educationapp.adapter.model.NewsInfoModel;

import java.util.List;

public class InformationChangeAdapter extends BaseAdapter {

    private Context context;
    private List<NewsInfoModel> list;
    private LayoutInflater mInflater;
    /**
     * Built once in the constructor. It shows the placeholder while loading, on failure or for an
     * empty URL, caches in memory and on disk, and resets the view before each load.
     */
    private DisplayImageOptions options;

    public InformationChangeAdapter(Context context, List<NewsInfoModel> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        getOptions();
    }

    private void getOptions() {
        options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true).showImageOnFail(R.drawable.img_default)
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    /**
     * These are the view-type values. The list requires them to lie between 0 and
     * getViewTypeCount() minus one, which here means 0 and 1.
     */
    public interface IMsgViewType {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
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
    public int getItemViewType(int position) {
        NewsInfoModel model = list.get(position);
        // For example, an item whose isIsFristInfo is true gets type 0 and the
        // item_info_change_lv1 layout. Every other item gets type 1 and the
        // item_fragment_exam_information layout.
        return model.isIsFristInfo() ? IMsgViewType.IMVT_COM_MSG : IMsgViewType.IMVT_TO_MSG;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType returns. With a smaller
        // count, the list could pass getView a recycled view built from the wrong layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewsInfoModel model = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Reached only for new views. A recycled convertView already has the matching layout
            // because of the view types above.
            if (model.isIsFristInfo()) {
                convertView = mInflater.inflate(R.layout.item_info_change_lv1, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_fragment_exam_information, null);
            }
            holder = new ViewHolder();
            // Both layouts are searched with the item_fragment_exam_information ids, so each
            // layout needs views carrying these ids.
            holder.img = (ImageView) convertView.findViewById(R.id.item_fragment_exam_information_img);
            holder.titleTv = (TextView) convertView.findViewById(R.id.item_fragment_exam_information_title_tv);
            holder.fromTv = (TextView) convertView.findViewById(R.id.item_fragment_exam_information_from_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.item_fragment_exam_information_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(model.getInfoTitle());
        holder.fromTv.setText(model.getInfoFrom());
        holder.timeTv.setText(model.getInfoTime());
        ImageLoader.getInstance().displayImage(model.getInfoPhotoUrl(), holder.img, options);
        // A new listener is set on every bind and replaces the one a recycled row held. A tap
        // therefore always opens the item the row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InformationInfoActivity.class);
                // The key constants come from InformationInfoActivity, so the sender and the
                // receiver use the same names.
                intent.putExtra(InformationInfoActivity.INFOID, model.getInfoId());
                intent.putExtra(InformationInfoActivity.TITLE, model.getInfoTitle());
                intent.putExtra(InformationInfoActivity.TIME, model.getInfoTime());
                intent.putExtra(InformationInfoActivity.FROM, model.getInfoFrom());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        TextView timeTv;
        TextView titleTv;
        TextView fromTv;
    }
}
