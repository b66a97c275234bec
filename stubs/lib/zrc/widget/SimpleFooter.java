// Plain stand-in: the load-more footer of ZrcListView; no caller loads more, so it does nothing.
package zrc.widget;

import android.content.Context;

public class SimpleFooter {

    public SimpleFooter(Context context) {
    }

    public void setCircleColor(int color) {
    }
}
