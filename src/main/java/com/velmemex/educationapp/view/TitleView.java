/*
 * A title bar widget that inflates title_layout into itself, looks up its child views, then reads
 * the TitleView styled attributes from XML and applies them to those views. This setup runs only
 * in the two-argument constructor, the one used when inflating from XML. By default, tapping the
 * left image finishes the hosting Activity, and setLeftClickListener replaces that behaviour.
 * After inflation, the public setters let a screen change the title text, alpha, listeners and the
 * visibility of single children.
 */
package com.velmemex.educationapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

import org.selreza.com.cn.utils.StatusBarCompat;

/**
 * Description:标题栏视图
 */

public class TitleView extends LinearLayout {
    /**
     * 标题
     */
    TextView titleTv;
    /**
     * 标题背景Rl
     */
    RelativeLayout titleRl;
    /**
     * 标题字符串
     */
    private String titleStr;
    /**
     * 标题背景颜色
     */
    private int bgColor;
    /**
     * 字体颜色
     */
    private int titleColor;
    /**
     * 标题栏是否延伸到状态栏（顶部留出状态栏高度）
     */
    private boolean isTouchTop;
    /**
     * 左边图标背景
     */
    Drawable leftIcon;
    /**
     * 右边图标背景
     */
    Drawable rightIcon;
    /**
     * 左边图标
     */
    ImageView leftImg, leftRedImg;
    /**
     * 右边图标
     */
    ImageView rightImg;
    /**
     * 左边图标是否可见
     */
    boolean leftVisibility;
    /**
     * 右边文字是否可见
     */
    private boolean rightTvVisiable;
    /**
     * 右边文字控件
     */
    private TextView rightTv;
    /**
     * 右边按钮文字字符串
     */
    private String rightTvStr;
    /**
     * 左右图标切换图标
     */
    private ImageView showImg;
    /**
     * 标题部分布局
     */
    private LinearLayout titleLl;
    /**
     * 返回按钮布局
     */
    private LinearLayout backLl;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this LinearLayout must come first so that getView can find the children by
        // id, and getView must run before getMyResources because setViewDetail writes into the
        // views it found.
        LayoutInflater.from(context).inflate(R.layout.title_layout, this,
                true);
        //初始化控件
        getView();
        //获取自定义属性
        getMyResources(context, attrs);
    }

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Description:初始化控件
     */
    private void getView() {
        leftImg = (ImageView) findViewById(R.id.title_left_img);
        leftRedImg = (ImageView) findViewById(R.id.title_left_red_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightImg = (ImageView) findViewById(R.id.title_right_img);
        titleRl = (RelativeLayout) findViewById(R.id.title_bg_rl);
        rightTv = (TextView) findViewById(R.id.title_right_tv);
        showImg = (ImageView) findViewById(R.id.title_show_img);
        titleLl = (LinearLayout) findViewById(R.id.title_layout_title_ll);
        backLl = (LinearLayout) findViewById(R.id.title_layout_back_ll);

    }

    /**
     * Description:获取自定义属性
     */
    private void getMyResources(final Context context, final AttributeSet attrs) {
        // Attributes are read by position in R.styleable.TitleView, so each numeric index below
        // must match that styleable's declared order; reordering the declaration changes which
        // value each field receives.
        TypedArray tArray = context.obtainStyledAttributes(attrs,
                R.styleable.TitleView);
        titleStr = tArray.getString(6);
        // When the attribute is absent, the colours fall back to the whitesmoke and
        // title_bg_common app colours.
        titleColor = tArray.getColor(7,
                ContextCompat.getColor(context, R.color.whitesmoke));
        bgColor = tArray.getColor(5,
                ContextCompat.getColor(context, R.color.title_bg_common));
        isTouchTop = tArray.getBoolean(8,
                false);
        leftIcon = tArray.getDrawable(0);
        rightIcon = tArray.getDrawable(2);
        // When not set in XML, the left side defaults to shown and the right text to hidden.
        leftVisibility = tArray
                .getBoolean(1, true);
        rightTvVisiable = tArray.getBoolean(
                4, false);
        rightTvStr = tArray.getString(3);
        //设置控件属性
        setViewDetail(context);
        // The TypedArray goes back to the framework only after every value has been copied into
        // fields and applied.
        tArray.recycle();
    }

    /**
     * 设置视图属性
     */
    private void setViewDetail(final Context context) {
        titleTv.setText(titleStr);
        //设置标题字体颜色
        titleTv.setTextColor(titleColor);
        //设置标题背景颜色
        titleRl.setBackgroundColor(bgColor);
        //设置点击事件
        leftImg.setOnClickListener(new OnClickListener() {
            // The default back action casts the construction context to Activity, so this tap
            // needs the view to be inflated with an Activity context.
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // A missing left drawable attribute keeps whatever image title_layout gives leftImg.
        if (leftIcon != null) {
            leftImg.setImageDrawable(leftIcon);
        }
        // The right image is made visible only when an icon is supplied; otherwise its visibility
        // stays as the layout declares it.
        if (rightIcon != null) {
            rightImg.setImageDrawable(rightIcon);
            rightImg.setVisibility(View.VISIBLE);
        }
        if (isTouchTop) {
            // Top padding equal to the status bar height pushes the title content below a status
            // bar that is drawn over the window.
            titleRl.setPadding(0, StatusBarCompat.getStatusBarHeight(context), 0, 0);
        }
        // leftVisibility governs both the image and the enclosing back layout.
        leftImg.setVisibility(leftVisibility ? View.VISIBLE : View.GONE);
        backLl.setVisibility(leftVisibility ? View.VISIBLE : View.GONE);
        rightTv.setVisibility(rightTvVisiable ? View.VISIBLE : View.GONE);
        // A null right text leaves the layout's own text in place.
        if (rightTvStr != null) {
            rightTv.setText(rightTvStr);
        }
    }

    /**
     * 设置标题字符串
     */
    public void setTitleTv(String titleStr) {
        titleTv.setText(titleStr);
    }

    /**
     * 设置背景的透明度   0,1
     */
    public void setBgAlpha(float alphaValue) {
        // Alpha is set on the RelativeLayout as a whole, so any children it holds fade with it,
        // not only the background colour.
        titleRl.setAlpha(alphaValue);
    }

    /**
     * 设置返回按钮的透明度  0,1
     */
    public void setBackLlAlpha(float alpha) {
        // A back layout hidden by leftVisibility false is made visible again first. Calling this
        // with 0 therefore leaves it VISIBLE but fully transparent.
        if (backLl.getVisibility() == GONE) {
            backLl.setVisibility(VISIBLE);
        }
        backLl.setAlpha(alpha);
    }

    /**
     * 设置标题左图标点击事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        // Replaces the default finish-on-tap listener installed in setViewDetail.
        leftImg.setOnClickListener(listener);
    }

    /**
     * 设置标题右图标点击事件
     */
    public void setRightClickListener(OnClickListener listener) {
        rightImg.setOnClickListener(listener);
    }

    /**
     * 设置标题右边文字控件点击事件
     */
    public void setRightTvClickListener(OnClickListener listener) {
        this.rightTv.setOnClickListener(listener);
    }


    /**
     * 设置TitleView 右边imgeView 是否显示
     */
    public void setShowImgShow(boolean isShow) {
        if (isShow) {
            showImg.setVisibility(View.VISIBLE);
        } else {
            showImg.setVisibility(View.GONE);
        }
    }


    /**
     * 设置TitleView 右边imgeView 设置显示图片
     */
    public void setShowImgRes(int drawable) {
        showImg.setImageResource(drawable);
    }

    public void setTitleLlClick(OnClickListener click) {
        titleLl.setOnClickListener(click);
    }

    /**
     * 设置标题栏的点击事件是否有效
     */
    public void setTitleLlClickable(boolean clickable) {
        // setOnClickListener marks a view clickable, so call this after setTitleLlClick to turn
        // its taps off.
        titleLl.setClickable(clickable);
    }

    /**
     * 获取标题栏消息
     */
    public String getTitleMessage() {
        // Returns the trimmed text, or an empty string when the TextView's text is null.
        return titleTv.getText() != null ? titleTv.getText().toString().trim() : "";
    }

    public void setlefRedImgShow(int visility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        leftRedImg.setVisibility(visility);
    }

    public void setLeftPadding(int padding) {
        // Applies the same padding on all four sides of leftImg.
        leftImg.setPadding(padding, padding, padding, padding);
    }


}
