/*
 * Shows the learn page's menu as cells with an icon above a name, one cell per IconInfoModel. Each
 * cell is a vertical, centred LinearLayout built in code. It has a square ImageView as child 0 and
 * a TextView as child 1, and binding finds them by that index order. Icons load asynchronously
 * through Universal Image Loader, using options from ImageLoaderUtil built with the loading
 * drawable.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.IconInfoModel;
import com.velmemex.educationapp.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 学习页横向菜单：图标 + 名称
 */
public class LearnMenuAdapter extends BaseAdapter {

    private Context context;
    private List<IconInfoModel> list;

    public LearnMenuAdapter(Context context, List<IconInfoModel> list) {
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
        IconInfoModel model = list.get(position);
        if (convertView == null) {
            LinearLayout itemLl = new LinearLayout(context);
            itemLl.setOrientation(LinearLayout.VERTICAL);
            itemLl.setGravity(Gravity.CENTER);
            // Converts 40 dp to pixels and truncates with the int cast. At density 2.0 this gives
            // 80 px, and at 1.5 it gives 60 px.
            int iconSize = (int) (40 * context.getResources().getDisplayMetrics().density);
            // The explicit square LayoutParams keep every icon the same size whatever the source
            // image size.
            itemLl.addView(new ImageView(context), new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView nameTv = new TextView(context);
            nameTv.setGravity(Gravity.CENTER);
            itemLl.addView(nameTv);
            convertView = itemLl;
        }
        ImageView iconImg = (ImageView) ((LinearLayout) convertView).getChildAt(0);
        TextView nameTv = (TextView) ((LinearLayout) convertView).getChildAt(1);
        nameTv.setText(model.getIconName());
        // This runs on every bind, so the loader retargets a recycled ImageView to the new URL
        // instead of leaving the previous icon.
        ImageLoader.getInstance().displayImage(model.getIconUrl(), iconImg,
                ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.loading));
        return convertView;
    }
}
