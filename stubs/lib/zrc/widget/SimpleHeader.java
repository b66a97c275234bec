// Replacement doing the real work: the pull-to-refresh header ZrcListView draws above its first row.
package zrc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SimpleHeader {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SimpleHeader(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff666666);
        circlePaint.setColor(0xff33bbee);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    /** 在高度height的区域内画出提示文字，刷新中时在文字左边画一个圆点 */
    void draw(Canvas canvas, int width, int height, String text, boolean loading) {
        float y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, width / 2f, y, textPaint);
        if (loading) {
            float x = width / 2f - textPaint.measureText(text) / 2 - 12 * density;
            canvas.drawCircle(x, height / 2f, 4 * density, circlePaint);
        }
    }
}
