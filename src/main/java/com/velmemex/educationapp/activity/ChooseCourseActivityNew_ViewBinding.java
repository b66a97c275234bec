/*
 * Binds the pager, the outer layout and the close image of ChooseCourseActivityNew to its fields
 * and sends clicks on the close image to onViewClicked. unbind reverses this once: it nulls the
 * fields, detaches the listener and clears target, and it throws if called again.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.ClipViewPager;

public class ChooseCourseActivityNew_ViewBinding<T extends ChooseCourseActivityNew> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's closeImg field so that unbind can detach its listener after the
     * fields are nulled.
     */
    private View closeImgView;

    @UiThread
    public ChooseCourseActivityNew_ViewBinding(final T target, View source) {
        this.target = target;

        target.courseVp = Utils.findRequiredViewAsType(source, R.id.choose_course_vp, "field 'courseVp'", ClipViewPager.class);
        target.outRl = Utils.findRequiredViewAsType(source, R.id.rl_home_shuf, "field 'outRl'", RelativeLayout.class);

        // Found as a plain View because it serves both the field and the click binding, and the
        // message names both if the id is missing.
        View view = Utils.findRequiredView(source, R.id.choose_course_close_img, "field 'closeImg' and method 'onViewClicked'");
        target.closeImg = Utils.castView(view, R.id.choose_course_close_img, "field 'closeImg'", ImageView.class);
        closeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.courseVp = null;
        target.outRl = null;
        target.closeImg = null;

        closeImgView.setOnClickListener(null);
        closeImgView = null;


        this.target = null;
    }
}
