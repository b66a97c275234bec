// Plain stand-in: a ListView whose item clicks name the list; the pull-to-refresh, footer and item animations that only the older InformationFragment sets do nothing.
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ZrcListView extends ListView {

    public interface OnStartListener {
        void onStart();
    }

    /** 列表项点击, parent 是这个 ZrcListView */
    public interface OnItemClickListener {
        void onItemClick(ZrcListView parent, View view, int position, long id);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadable(SimpleHeader header) {
    }

    public void setFootable(SimpleFooter footer) {
    }

    public void setItemAnimForTopIn(int animResId) {
    }

    public void setItemAnimForBottomIn(int animResId) {
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(ZrcListView.this, view, position, id);
            }
        });
    }

    /**
     * Dropped, so onStart never runs; ZRC's list calls it when the header is pulled far enough to
     * refresh.
     */
    public void setOnRefreshStartListener(OnStartListener listener) {
    }

    public void setRefreshSuccess(String msg) {
    }

    public void setRefreshFail(String msg) {
    }
}
