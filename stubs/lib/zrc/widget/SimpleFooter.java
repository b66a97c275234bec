// Replacement doing the real work: the load-more footer of ZrcListView; no caller loads more, so it only keeps its colour.
package zrc.widget;

import android.content.Context;

public class SimpleFooter {

    private int circleColor = 0xff33bbee;

    public SimpleFooter(Context context) {
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
