/*
 * Connects a QuestionActivity to the views in its layout and later detaches them. The constructor
 * looks up each view by resource id under the given source view, casts it to the type of the
 * target's field and stores it straight into that field. Three of the layouts also get debounced
 * click listeners, and all three route to the activity's btnClick. unbind reverses all of this: it
 * nulls every field, removes the three listeners and drops the target, so it can succeed only once
 * after construction.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MViewPager;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a second call.
     */
    protected T target;

    /**
     * The three clickable views are kept here as well as in the target, so unbind can still reach
     * them to clear their listeners after the target's fields are nulled.
     */
    private View collectionLlView;
    private View answerSheetLlView;
    private View delectLlView;

    @UiThread
    public QuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_question_titleview, "field 'titleView'", TitleView.class);
        target.infoRl = Utils.findRequiredViewAsType(source, R.id.activity_question_info_rl, "field 'infoRl'", RelativeLayout.class);
        target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_question_noinfoview, "field 'noInfoView'", NoInfoView.class);
        target.questionTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_question_choose_tv, "field 'questionTypeTv'", TextView.class);
        target.questionNumRl = Utils.findRequiredViewAsType(source, R.id.activity_question_num_rl, "field 'questionNumRl'", RelativeLayout.class);
        target.nowNumTv = Utils.findRequiredViewAsType(source, R.id.activity_question_nownum_tv, "field 'nowNumTv'", TextView.class);
        target.allNumTv = Utils.findRequiredViewAsType(source, R.id.activity_question_allnum_tv, "field 'allNumTv'", TextView.class);
        target.viewPagerRl = Utils.findRequiredViewAsType(source, R.id.activity_question_question_vp_rl, "field 'viewPagerRl'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_question_vp, "field 'viewPager'", MViewPager.class);
        // Clickable items are fetched untyped first and then cast for the field, and the same
        // reference is kept in the matching View field for unbind.
        View view = Utils.findRequiredView(source, R.id.activity_question_collection_ll, "field 'collectionLl' and method 'btnClick'");
        target.collectionLl = Utils.castView(view, R.id.activity_question_collection_ll, "field 'collectionLl'", LinearLayout.class);
        collectionLlView = view;
        // DebouncingOnClickListener ignores clicks that come before the previous one has been
        // handled, so a quick double tap reaches btnClick once; all three views share btnClick,
        // which gets the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.collectionImg = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_img, "field 'collectionImg'", ImageView.class);
        target.collectionTv = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_tv, "field 'collectionTv'", TextView.class);
        // The local view is reused for each clickable item, so the reference must be saved to its
        // own field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.activity_question_answer_sheet_ll, "field 'answerSheetLl' and method 'btnClick'");
        target.answerSheetLl = Utils.castView(view, R.id.activity_question_answer_sheet_ll, "field 'answerSheetLl'", LinearLayout.class);
        answerSheetLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.answerSheetImg = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_img, "field 'answerSheetImg'", ImageView.class);
        target.answerSheetTv = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_tv, "field 'answerSheetTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_question_mistake_click_ll, "field 'delectLl' and method 'btnClick'");
        target.delectLl = Utils.castView(view, R.id.activity_question_mistake_click_ll, "field 'delectLl'", LinearLayout.class);
        delectLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_question_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the null check and every later write use the same reference.
        T target = this.target;
        // A second unbind stops here instead of reaching the listener fields below, which are
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.infoRl = null;
        target.noInfoView = null;
        target.questionTypeTv = null;
        target.questionNumRl = null;
        target.nowNumTv = null;
        target.allNumTv = null;
        target.viewPagerRl = null;
        target.viewPager = null;
        target.collectionLl = null;
        target.collectionImg = null;
        target.collectionTv = null;
        target.answerSheetLl = null;
        target.answerSheetImg = null;
        target.answerSheetTv = null;
        target.delectLl = null;
        target.bottomLl = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the target and would otherwise keep it reachable through its view.
        collectionLlView.setOnClickListener(null);
        collectionLlView = null;
        answerSheetLlView.setOnClickListener(null);
        answerSheetLlView = null;
        delectLlView.setOnClickListener(null);
        delectLlView = null;

        // Cleared last, so any later unbind throws above.
        this.target = null;
    }
}
