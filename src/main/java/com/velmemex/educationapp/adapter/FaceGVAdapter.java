/*
 * Builds one page of the emoji grid from asset file names. Each cell is a LinearLayout created in
 * code. Child 0 is an ImageView holding the bitmap decoded from assets. Child 1 is a hidden
 * TextView holding the full asset path, which whoever handles the click reads back. Both children
 * are found by index, so their order must stay as they are added.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 表情面板一页的表情网格。每个条目是 LinearLayout：第0个子控件显示表情，
 * 第1个（隐藏）TextView 存表情在 assets 中的路径，点击时由调用方读取
 */
public class FaceGVAdapter extends BaseAdapter {

    /**
     * This prefix is joined to each list entry, so "a.png" becomes "face/png/a.png" inside assets.
     */
    private static final String FACE_PATH = "face/png/";
    private List<String> list;
    private Context mContext;

    public FaceGVAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
        if (convertView == null) {
            LinearLayout itemLl = new LinearLayout(mContext);
            itemLl.addView(new ImageView(mContext));
            TextView pathTv = new TextView(mContext);
            // GONE keeps the path out of the layout while callers can still read it through
            // getText.
            pathTv.setVisibility(View.GONE);
            itemLl.addView(pathTv);
            convertView = itemLl;
        }
        ImageView faceImg = (ImageView) ((LinearLayout) convertView).getChildAt(0);
        TextView pathTv = (TextView) ((LinearLayout) convertView).getChildAt(1);
        String path = FACE_PATH + list.get(position);
        pathTv.setText(path);
        try {
            // The asset is decoded on every bind with no caching. On IOException the trace is
            // printed and the ImageView keeps whatever it showed before.
            InputStream is = mContext.getAssets().open(path);
            faceImg.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
