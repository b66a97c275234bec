// Plain stand-in: the pull-to-refresh header of ZrcListView; nothing pulls, so it draws nothing.
package zrc.widget;

import android.content.Context;

public class SimpleHeader {

    public SimpleHeader(Context context) {
    }

    public void setTextColor(int color) {
    }

    public void setCircleColor(int color) {
    }
}
