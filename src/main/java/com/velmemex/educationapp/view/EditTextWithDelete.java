/*
 * Shows a delete icon at the right end only while the field has focus and contains text, keeping
 * any other compound drawables. Releasing a tap over the icon area clears the text. Construction,
 * text changes and focus changes all call setDeleteShow to refresh the icon.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击清空
 */
public class EditTextWithDelete extends EditText {

    private Drawable deleteDrawable;

    public EditTextWithDelete(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Uses the system delete icon at its own size. Bounds are needed because
        // setCompoundDrawables uses them as given.
        deleteDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDeleteShow();
            }
        });
        // Text from XML was set in the super constructor, before this watcher existed, so the
        // initial state is set once here.
        setDeleteShow();
    }

    private void setDeleteShow() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables are kept; only the right one is swapped.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDeleteShow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon counts as showing whenever any right drawable is set. The hit area is the
        // icon's width inside the right padding, at any height. For example, width 400, padding 20
        // and an icon of 48 mean x ≥ 332.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()) {
            setText("");
            // Consumes the release so the normal click and cursor handling does not run for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
