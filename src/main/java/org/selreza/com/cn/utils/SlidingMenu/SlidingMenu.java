/*
 * A layout that takes over an Activity's content view and slides it sideways to reveal a menu
 * placed beneath it. Calls must come in order: setMode and setBehindOffsetRes before setMenu,
 * because the menu's margin is fixed when it is added. attachToActivity and setMenu must both come
 * before setStatic, which moves content and toggles menu. The showing flag decides touch handling:
 * while closed, slide() watches for a drag; while open, a tap outside the menu closes it.
 */
package org.selreza.com.cn.utils.SlidingMenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 侧滑菜单. attachToActivity 把 Activity 的界面移进这个布局, setMenu 的菜单放在界面下面.
 * mode: 0 菜单在左侧, 1 在右侧. 触摸模式 1: 在界面上向菜单一侧滑动打开菜单; 其他模式不能滑动打开.
 * 菜单打开时点界面露出的部分关闭菜单.
 */
public class SlidingMenu extends RelativeLayout {

    /**
     * Compared with touchMode; every other value turns swipe-to-open off.
     */
    private static final int TOUCHMODE_FULLSCREEN = 1;
    private int mode;
    private int touchMode;
    private int behindOffset;
    private View content;
    private View menu;
    private boolean showing;
    private float downX;
    /**
     * The system's minimum drag distance in pixels; shorter moves do not count as a swipe.
     */
    private final int touchSlop;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    /**
     * 菜单打开时界面露出的宽度
     */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    /**
     * @param slideStyle 0 移动整个窗口的内容, 1 只移动 android.R.id.content 的内容
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == 0 ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        // A view can have only one parent, so it is removed before addView, which would otherwise
        // throw IllegalStateException.
        parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (mode == 1) {
            params.leftMargin = behindOffset;
        } else {
            params.rightMargin = behindOffset;
        }
        menu.setVisibility(GONE);
        // Index 0 draws the menu beneath the content; the margin keeps behindOffset pixels free on
        // the side where the content stays visible.
        addView(menu, 0, params);
    }

    /**
     * true 打开菜单, false 关闭菜单回到界面
     */
    public void setStatic(boolean show) {
        showing = show;
        menu.setVisibility(show ? VISIBLE : GONE);
        // For example, with width 1080 and offset 200 the content moves 880 right in mode 0, or
        // 880 left in mode 1, so 200 pixels of it stay visible.
        int width = getWidth() - behindOffset;
        content.setTranslationX(show ? (mode == 1 ? -width : width) : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (showing) {
            // While open, a DOWN outside the menu is intercepted so onTouchEvent receives the
            // gesture and closes the menu on UP; touches inside the menu still reach the menu's
            // children.
            return ev.getAction() == MotionEvent.ACTION_DOWN && !inMenu(ev.getX());
        }
        // While closed, the gesture is intercepted once slide opens the menu, which takes it away
        // from the content's children.
        return slide(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!showing) {
            slide(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !inMenu(ev.getX())) {
            setStatic(false);
        }
        // Always returns true, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * @return 这次滑动是否打开了菜单
     */
    private boolean slide(MotionEvent ev) {
        if (touchMode != TOUCHMODE_FULLSCREEN || menu == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // Mode 0 needs a rightward drag beyond the slop and mode 1 a leftward one; with a slop
            // of 16, dx = 20 opens the menu in mode 0.
            if (mode == 1 ? dx < -touchSlop : dx > touchSlop) {
                setStatic(true);
                return true;
            }
        }
        return false;
    }

    private boolean inMenu(float x) {
        // The menu spans 0 to width minus offset in mode 0, and offset to width in mode 1; with
        // width 1080 and offset 200 in mode 0, x = 880 still counts as inside.
        return mode == 1 ? x >= behindOffset : x <= getWidth() - behindOffset;
    }
}
