// Replacement doing the real work: a ListView with pull-to-refresh (header drawn on top, OnStartListener, refresh result).
package zrc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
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

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_RESULT = 3;

    private SimpleHeader header;
    private OnStartListener onRefreshStartListener;
    private int state = STATE_NORMAL;
    private String resultText;
    private float downY = -1;
    private int pullHeight;
    private final int refreshHeight;

    public ZrcListView(Context context) {
        this(context, null);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ZrcListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeadable(SimpleHeader header) {
        this.header = header;
    }

    /** 没有加载更多的监听者，列表底部不画任何东西 */
    public void setFootable(SimpleFooter footer) {
    }

    /** 列表项不带动画出现 */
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

    public void setOnRefreshStartListener(OnStartListener listener) {
        onRefreshStartListener = listener;
    }

    /** 开始刷新：显示“正在刷新”并通知OnStartListener */
    public void refresh() {
        state = STATE_REFRESHING;
        pullHeight = refreshHeight;
        invalidate();
        if (onRefreshStartListener != null) {
            onRefreshStartListener.onStart();
        }
    }

    public void setRefreshSuccess(String msg) {
        showResult(msg);
    }

    public void setRefreshFail(String msg) {
        showResult(msg);
    }

    private void showResult(String msg) {
        state = STATE_RESULT;
        resultText = msg;
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_RESULT) {
                    state = STATE_NORMAL;
                    pullHeight = 0;
                    invalidate();
                }
            }
        }, 800);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header != null && onRefreshStartListener != null && state != STATE_REFRESHING) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = isAtTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0 && isAtTop()) {
                        downY = ev.getY();
                    }
                    if (downY >= 0) {
                        int pull = (int) ((ev.getY() - downY) / 2);
                        if (pull > 0) {
                            state = STATE_PULL;
                            pullHeight = pull;
                            invalidate();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    if (state == STATE_PULL) {
                        if (pullHeight >= refreshHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                            refresh();
                        } else {
                            state = STATE_NORMAL;
                            pullHeight = 0;
                            invalidate();
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (header == null || state == STATE_NORMAL) {
            super.dispatchDraw(canvas);
            return;
        }
        int height = Math.max(pullHeight, refreshHeight);
        canvas.save();
        canvas.translate(0, Math.min(pullHeight, refreshHeight));
        super.dispatchDraw(canvas);
        canvas.restore();
        String text;
        if (state == STATE_PULL) {
            text = pullHeight >= refreshHeight ? "松开刷新" : "下拉刷新";
        } else if (state == STATE_REFRESHING) {
            text = "正在刷新...";
        } else {
            text = resultText == null ? "" : resultText;
        }
        header.draw(canvas, getWidth(), Math.min(height, refreshHeight), text, state == STATE_REFRESHING);
    }
}
