/*
 * Shows the user's courses in a three-column grid so one can be chosen; a tap on the surrounding
 * layout closes the screen. Tapping a course records it through ClassUtil and redraws the grid. A
 * floating copy of the tapped cell is then placed over the layout and animated toward a point near
 * the layout's top right while it fades out. When that animation ends, the copy is removed, result
 * code 10002 is set and the activity finishes with a closing transition. animIsStart guards the
 * whole sequence so only one selection runs at a time.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemCommonAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.utils.ClassUtil;

public class NewChooseCourseActivity extends BaseYActivity{
    private static final String MTA_NAME = "NewChooseCourseActivity";
    private static final String TAG = "NewChooseCourseActivity";
    private static final int ANIM_TIME = 1000;

    @BindView(R.id.choose_course_new_rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.choose_course_new_srl)
    RecyclerView recyclerView;

    /**
     * mMoveX and mMoveY hold the distance from the tapped cell to the end point. mEndX and mEndY
     * cache that end point, with 0 meaning it has not been computed yet.
     */
    private float mMoveX = 0;
    private float mMoveY = 0;
    private float mEndX = 0;
    private float mEndY = 0;
    /**
     * True from a course tap until the animation ends, so taps in between are ignored.
     */
    private boolean animIsStart = false;

    private ClassUtil classUtil;
    /**
     * Floating copy of the tapped cell; it is inflated once and reused for later animations.
     */
    private View view;

    /**
     * Items whose index leaves remainder 2 when divided by 3, such as 2, 5 and 8, use the second
     * cell layout; all others use the first.
     */
    MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport<LearnCourseInfoModel>() {
        @Override
        public int getLayoutId(int itemType) {
            int layoutId = R.layout.item_choose_course_new1;
            switch (itemType) {
                case 1:
                    layoutId = R.layout.item_choose_course_new2;
                    break;
            }
            return layoutId;
        }

        @Override
        public int getItemViewType(int position, LearnCourseInfoModel o) {
            return o.getIndex() % 3 != 2 ? 0 : 1;
        }
    };


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.choose_course_new);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        initInfo();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
    }

    private void initInfo() {
        // ClassUtil supplies the course list that getAdapter reads and records the chosen course.
        classUtil = ClassUtil.getInstance(aty, shareUtil);
    }

    @OnClick({R.id.choose_course_new_rl})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.choose_course_new_rl:
                finish();
                break;
        }
    }


    private void initView() {
        recyclerView.setLayoutManager(myLayoutManager());
        recyclerView.setAdapter(getAdapter());
        
    }

    private MultiItemCommonAdapter getAdapter() {
        MultiItemCommonAdapter multiItemCommonAdapter = new MultiItemCommonAdapter<LearnCourseInfoModel>(aty, classUtil.getCourseList(), multiItemTypeSupport) {
            @Override
            public void convert(final ViewHolder holder, final LearnCourseInfoModel learnCourseInfoModel) {
                setCourseHolder(holder, learnCourseInfoModel);
            }
        };
        return multiItemCommonAdapter;
    }

    private void setCourseHolder(final ViewHolder holder, final LearnCourseInfoModel learnCourseInfoModel) {
        holder.setText(R.id.item_chooose_course_new_name_tv, getShowStr(learnCourseInfoModel.getCourseName()));
        if (learnCourseInfoModel.isIsShow()) {
            holder.setViewBackgroundForDrawableId(R.id.item_chooose_course_new_name_tv, R.drawable.item_choose_course_item_tvback2);
        } else {
            holder.setViewBackgroundForDrawableId(R.id.item_chooose_course_new_name_tv, R.drawable.item_choose_course_item_tvback1);
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!animIsStart) {
                    animIsStart = true;
                    // The choice is recorded and the grid redrawn before the animation starts, so
                    // cell backgrounds show the new selection at once.
                    classUtil.setCourseChange(learnCourseInfoModel);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    initAnimView(holder, learnCourseInfoModel);
                    // The tapped cell is hidden so only the floating copy appears to leave it;
                    // setAnimFinish makes it visible again.
                    v.setVisibility(View.INVISIBLE);
                    initAnim(v);
                }

            }
        });
    }

    /**
     * Example: the 11-character name "ABCDEFGHIJK" is cut to "ABCDEFGH..." and then split into
     * "ABCD", "EFGH" and "..." on three lines. A 6-character name becomes two lines of 4 and 2
     * characters, and names of 4 or fewer characters come back unchanged. A null name throws
     * NullPointerException.
     */
    private String getShowStr(String courseName) {
        if (courseName.length() > 8) {
            courseName = courseName.substring(0, 8) + "...";
        }
        if (courseName.length() > 4) {
            StringBuffer buffer = new StringBuffer(courseName);
            // The break at 8 is inserted first so the later insert at 4 does not shift its
            // position.
            if (courseName.length() > 8)
                buffer.insert(8, "\n");
            buffer.insert(4, "\n");
            courseName = buffer.toString();
        }
        return courseName;
    }

    private void initAnim(final View v) {
        final AnimationSet set = new AnimationSet(true);
        // Relies on initAnimView having run first, since view, mMoveX and mMoveY are set there.
        TranslateAnimation tranAnim = new TranslateAnimation(view.getLeft(), mMoveX, view.getTop(), mMoveY);
        tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        // Only the translation's end is listened for; the set gives both animations the same
        // duration, so this also marks the end of the fade.
        tranAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAnimFinish(v);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        set.addAnimation(tranAnim);
        set.addAnimation(alphaAnim);
        set.setDuration(ANIM_TIME);
        view.startAnimation(set);
    }

    private void setAnimFinish(final View v) {
        relativeLayout.removeView(view);
        v.setVisibility(View.VISIBLE);
        animIsStart = false;
        // The result code is set before finish so it reaches the launching activity.
        setResult(10002);
        finish();
    }

    /**
     * A view can have only one parent, so a reused copy is detached before it is added again.
     */
    private void initAnimView(ViewHolder holder, LearnCourseInfoModel learnCourseInfoModel) {
        if (view == null) {
            view = LayoutInflater.from(aty).inflate(R.layout.item_course_layout, null);
        } else {
            relativeLayout.removeView(view);
        }
        ((TextView) view.findViewById(R.id.item_chooose_course_new_name_tv)).setText(getShowStr(learnCourseInfoModel.getCourseName()));
        int[] params = new int[2];
        View itemLayoutLl = holder.getView(R.id.item_course_layout_ll);
        // getLocationInWindow fills params with the cell's window coordinates, which become the
        // copy's start position and the base for the move distance.
        itemLayoutLl.getLocationInWindow(params);
        int x = params[0];
        int y = params[1];
        initMoveXY(x, y);
        view.setBottom(itemLayoutLl.getBottom());
        view.setX(x);
        // The copy is placed higher than the cell's window y by the px_to_dip_48 dimension.
        view.setY(y - getResources().getDimensionPixelSize(R.dimen.px_to_dip_48));

        relativeLayout.addView(view);
        // The copy was inflated without a parent, so its RelativeLayout params exist only after
        // addView; its width and height are then matched to the tapped cell.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
        p.width = itemLayoutLl.getWidth();
        p.height = itemLayoutLl.getHeight();
        view.setLayoutParams(p);
    }

    /**
     * Example: with the end point at x 900 and a cell at x 100, mMoveX becomes 800. The end point
     * is computed from relativeLayout's position and size only while its field is still 0.
     */
    private void initMoveXY(int x, int y) {
        if (mEndX==0)
            mEndX = relativeLayout.getX() + relativeLayout.getWidth() - getResources().getDimensionPixelSize(R.dimen.px_to_dip_150);
        if (mEndY==0)
            mEndY = relativeLayout.getY() + getResources().getDimensionPixelSize(R.dimen.px_to_dip_150);
        mMoveX = mEndX - x;
        mMoveY = mEndY - y;
    }

    private GridLayoutManager myLayoutManager() {
        // Three columns, laid out in reverse so the first items appear at the bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(aty, 3);
        gridLayoutManager.setReverseLayout(true);
        return gridLayoutManager;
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

    @Override
    public void finish() {
        super.finish();
        // Passing 0 gives no enter animation; the out_close animation plays as this screen leaves.
        overridePendingTransition(0, R.anim.out_close);
    }
}
