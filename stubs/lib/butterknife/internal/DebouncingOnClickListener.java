// Replacement for ButterKnife's click debouncer, written from the generated binders' calls; re-enables through the main looper.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 防止连击: 一次点击之后, 到主线程处理完当前消息之前的其他点击都被忽略.
 * 用 Handler(Looper.getMainLooper()) 而不用 View.post: 没有 attach 到窗口的 view 的 post 永远不执行.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /** 它还在主线程队列里, 说明还在忽略点击; 队列被清空时也就重新允许点击. */
    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
        }
    };
    private static Handler handler;

    @Override
    public final void onClick(View v) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (!handler.hasCallbacks(ENABLE_AGAIN)) {
            handler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
