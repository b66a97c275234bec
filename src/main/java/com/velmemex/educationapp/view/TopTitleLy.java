/*
 * Title bar built entirely in code as a horizontal row: a back button, a title that takes all
 * spare width, and a right-hand group with an image, a text and a count label. By default the back
 * button finishes the hosting Activity. The public fields let callers replace click handlers,
 * icons and texts directly.
 */
package com.velmemex.educationapp.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * 标题栏: 左边返回 (默认关闭所在的Activity), 中间标题, 右边图标/文字/数字角标
 */
public class TopTitleLy extends LinearLayout {

    public LinearLayout backLl;
    public LinearLayout nextLl;
    public ImageView bookImg;
    public TextView bookTv;
    public TextView numTv;
    private TextView titleTv;

    public TopTitleLy(Context context) {
        super(context);
        initView(context);
    }

    public TopTitleLy(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * context is final because the back click handler captures it.
     */
    private void initView(final Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backLl = new LinearLayout(context);
        ImageView backImg = new ImageView(context);
        backImg.setImageResource(R.drawable.icon_left);
        backLl.addView(backImg);
        backLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context is finished; with any other context the back button
                // does nothing unless a caller sets a new listener on backLl.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(backLl);

        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 gives the title all the space the two side groups leave, so
        // it stays between them with its text centred.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        nextLl = new LinearLayout(context);
        nextLl.setGravity(Gravity.CENTER_VERTICAL);
        bookImg = new ImageView(context);
        nextLl.addView(bookImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bookTv = new TextView(context);
        nextLl.addView(bookTv);
        numTv = new TextView(context);
        // The count label starts hidden and nothing here shows it, so callers set numTv visible
        // themselves.
        numTv.setVisibility(GONE);
        nextLl.addView(numTv);
        addView(nextLl);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    /**
     * @param bgColor   标题栏背景色
     * @param textColor 标题文字颜色
     */
    public void setBack(int bgColor, int textColor) {
        // Only the title colour changes; the texts on the right keep their own colours.
        setBackgroundColor(bgColor);
        titleTv.setTextColor(textColor);
    }

    /**
     * 右边显示下载图标
     */
    public void setDownShow() {
        bookImg.setImageResource(R.drawable.icon_down_play);
        // Sets the image visible as well, so calling this after hiding the image brings it back.
        bookImg.setVisibility(VISIBLE);
    }

    public void setBookTvTest(String text) {
        bookTv.setText(text);
        // Making the text visible here undoes any earlier hiding of bookTv.
        bookTv.setVisibility(VISIBLE);
    }
}
