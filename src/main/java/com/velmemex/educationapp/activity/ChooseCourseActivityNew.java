/*
 * Shows the courses from ClassUtil as a pager of overlapping books. When a book is tapped, it
 * plays a flip animation over it, then saves the current page's course and closes. initData must
 * run before initWidget, because initAdapter builds the adapter from courseList. The pager opens
 * on the course flagged as selected, touches on the outer layout are forwarded to the pager, and
 * the close image finishes without saving.
 */
package com.velmemex.educationapp.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CoursePagerAdapter;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.MyYAnimation;
import com.velmemex.educationapp.view.ClipViewPager;

import java.util.List;

public class ChooseCourseActivityNew extends BaseYActivity {
    private static final String TAG = "ChooseCourseActivityNew";
    private static final String MTA_NAME = "ChooseCourseActivityNew";
    @BindView(R.id.choose_course_vp)
    ClipViewPager courseVp;
    @BindView(R.id.rl_home_shuf)
    RelativeLayout outRl;
    @BindView(R.id.choose_course_close_img)
    ImageView closeImg;
    private List<LearnCourseInfoModel> courseList;
    /**
     * Supplies courseList and stores the chosen course when the flip animation ends.
     */
    private ClassUtil classUtil;

    private CoursePagerAdapter coursePagerAdapter;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_fancy);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        classUtil = ClassUtil.getInstance(aty, shareUtil);
        courseList = classUtil.getCourseList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initAdapter() {
        coursePagerAdapter = new CoursePagerAdapter(this, courseList);
        coursePagerAdapter.setOnPageSelectListener(new CoursePagerAdapter.OnPageSelectListener() {
            @Override
            public void select(int position) {
                Log.i(TAG, "select: " + position);
                // The adapter reports a page choice back here, and the pager jumps to that page.
                courseVp.setCurrentItem(position);
            }
        });
        courseVp.setAdapter(coursePagerAdapter);
        // The adapter also listens for page changes, so it sees every page switch.
        courseVp.addOnPageChangeListener(coursePagerAdapter);
        // A margin of minus 100 pixels makes neighbouring books overlap, and the offscreen limit
        // keeps up to nine pages on each side alive.
        courseVp.setOffscreenPageLimit(9);
        courseVp.setPageMargin(-100);
        setCurrentItem();


        courseVp.setOnCourseClickedListener(new ClipViewPager.onCourseClickedListener() {
            @Override
            public void onCourseClicked(int leftMargin, int topMargin, int width, int height, int item, String name) {
                int[] location = new int[2];
                outRl.getLocationOnScreen(location);
                // 在点击位置叠加一本课程书的视图，用于播放翻转动画
                final View showView = LayoutInflater.from(aty).inflate(R.layout.item_course, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
                layoutParams.leftMargin = leftMargin;
                // outRl's screen y is subtracted from the top offset, while the left offset is
                // used as given. For example, a top of 400 with outRl at y 75 gives a margin of
                // 325.
                layoutParams.topMargin = topMargin - location[1];
                layoutParams.width = width;
                layoutParams.height = height;
                showView.setLayoutParams(layoutParams);
                ImageView courseBgImg = new ImageView(aty);
                courseBgImg.setImageResource(R.drawable.bg_course);
                courseBgImg.setScaleType(ImageView.ScaleType.FIT_XY);
                courseBgImg.setLayoutParams(layoutParams);
                courseBgImg.setPadding(10, 2, 6, 25);
                // The background image is added before the book so the book draws on top of it;
                // when the animation ends, only the book view is removed.
                outRl.addView(courseBgImg, layoutParams);
                outRl.addView(showView, layoutParams);

                RelativeLayout fancyRl = (RelativeLayout) showView.findViewById(R.id.item_fancy_rl);
                // Colours cycle every three items: items 0, 3 and 6 are blue, 1 and 4 yellow, and
                // 2 and 5 white.
                if (item % 3 == 0) {
                    fancyRl.setBackgroundResource(R.drawable.bg_book_blue);
                } else if (item % 3 == 1) {
                    fancyRl.setBackgroundResource(R.drawable.bg_book_yellow);
                } else {
                    fancyRl.setBackgroundResource(R.drawable.bg_book_white);
                }
                TextView courseNameTv = (TextView) showView.findViewById(R.id.item_fancy_tv);
                courseNameTv.setText(name);
                courseNameTv.setTextSize(12);
                MyYAnimation myYAnimation = new MyYAnimation();
                myYAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.i(TAG, "onAnimationStart: ");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.i(TAG, "onAnimationEnd: ");
                        outRl.removeView(showView);
                        // The saved course is the pager's current page, not the tapped item index
                        // passed to this listener.
                        classUtil.setCourseChange(courseList.get(courseVp.getCurrentItem()));
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        Log.i(TAG, "onAnimationRepeat: ");
                    }
                });
                showView.startAnimation(myYAnimation);
            }
        });
        outRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches anywhere on outRl are passed to the pager, and the pager's result
                // decides whether the touch is consumed.
                return courseVp.dispatchTouchEvent(motionEvent);
            }
        });
    }

    /**
     * 设置当前课程
     */
    private void setCurrentItem() {
        // The loop does not stop at the first match, so if several courses are flagged, the last
        // one becomes the current page; if none is flagged, the pager keeps its default page.
        for (LearnCourseInfoModel model : courseList) {
            if (model.isIsShow()) {
                courseVp.setCurrentItem(courseList.indexOf(model));
            }
        }
    }

    @OnClick({R.id.choose_course_close_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_course_close_img:
                // Closing here skips setCourseChange, so the stored course stays as it was.
                finish();
                break;
        }
    }
}
