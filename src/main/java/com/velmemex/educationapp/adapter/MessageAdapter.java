/*
 * Binds chat messages into two row layouts. Entries whose isMsgType is true use the left layout,
 * and the others use the right one. getViewTypeCount and getItemViewType tell the list about the
 * two kinds, so it only hands back a recycled row of the matching layout. getView relies on that
 * when it looks up the name, content and avatar views by the ids of one layout.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.ChatMsgEntity;
import com.velmemex.educationapp.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 聊天列表：收到的消息在左，自己发的在右
 */
public class MessageAdapter extends BaseAdapter {

    private Context context;
    private List<ChatMsgEntity> list;

    public MessageAdapter(Context context, List<ChatMsgEntity> list) {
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the left layout (isMsgType true) and type 1 is the right. Values must stay
        // within 0 to getViewTypeCount() minus 1.
        return list.get(position).isMsgType() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMsgEntity entity = list.get(position);
        boolean isComMsg = entity.isMsgType();
        if (convertView == null) {
            // The layout is chosen once, when the row is inflated. Reuse works only because
            // getItemViewType keeps left and right rows apart. Otherwise the lookups below would
            // search a row of the other layout for ids it does not contain.
            convertView = LayoutInflater.from(context).inflate(isComMsg ? R.layout.item_fragment_live_chat_left
                    : R.layout.item_fragment_live_chat_right, parent, false);
        }
        TextView nameTv = (TextView) convertView.findViewById(isComMsg ? R.id.item_fragment_live_user_name
                : R.id.item_fragment_live_my_user_name);
        TextView contentTv = (TextView) convertView.findViewById(isComMsg ? R.id.item_fragment_live_chat_left_content_tv
                : R.id.item_fragment_live_chat_right_content_tv);
        ImageView headImg = (ImageView) convertView.findViewById(isComMsg ? R.id.item_fragment_live_chat_left_head_rimg
                : R.id.item_fragment_live_chat_right_head_rimg);
        nameTv.setText(entity.getName());
        contentTv.setText(entity.getMsgContent());
        // The avatar loads by URL, with options from ImageLoaderUtil built around user_avatar_def.
        ImageLoader.getInstance().displayImage(entity.getUserImg(), headImg,
                ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.user_avatar_def));
        return convertView;
    }
}
