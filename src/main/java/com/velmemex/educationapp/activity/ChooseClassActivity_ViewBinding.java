/*
 * Wires the views of a ChooseClassActivity layout into the target's fields and sends clicks on the
 * two text tabs to the target's onClick. The constructor looks up each required view under source
 * and assigns it. unbind later nulls those same fields, detaches both click listeners and clears
 * target, so it must run once, after the constructor, and never again.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class ChooseClassActivity_ViewBinding<T extends ChooseClassActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The clickable views are kept here, apart from the target's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View leftTvView;
    private View rightTvView;

    @UiThread
    public ChooseClassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.choose_class_title_view, "field 'titleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_class_recy_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_class_recy_view_bottom, "field 'mBottomRecyclerView'", RecyclerView.class);
        target.outRl = Utils.findRequiredViewAsType(source, R.id.choose_class_out_rl, "field 'outRl'", RelativeLayout.class);
        target.leftPoint = Utils.findRequiredViewAsType(source, R.id.choose_class_left_point, "field 'leftPoint'", ImageView.class);

        // Found first as a plain View because it serves both the leftTv field and the click
        // binding, so the message names both for the error case.
        View view = Utils.findRequiredView(source, R.id.choose_class_left_tv, "field 'leftTv' and method 'onClick'");
        target.leftTv = Utils.castView(view, R.id.choose_class_left_tv, "field 'leftTv'", TextView.class);
        leftTvView = view;
        // The debouncing wrapper drops a repeat click that arrives before the previous one has
        // been handled, then passes the clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rightPoint = Utils.findRequiredViewAsType(source, R.id.choose_class_right_point, "field 'rightPoint'", ImageView.class);

         // The right tab reuses the local view variable and forwards to the same onClick as the
         // left tab, so only the clicked view passed in differs.
         view = Utils.findRequiredView(source, R.id.choose_class_right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.choose_class_right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.leftLineView = Utils.findRequiredView(source, R.id.choose_class_left_line_view, "field 'leftLineView'");
        target.rightLineView = Utils.findRequiredView(source, R.id.choose_class_right_line_view, "field 'rightLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call finds target already null and fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.mRecyclerView = null;
        target.mBottomRecyclerView = null;
        target.outRl = null;
        target.leftPoint = null;
        target.leftTv = null;
        target.rightPoint = null;
        target.rightTv = null;
        target.leftLineView = null;
        target.rightLineView = null;

        // Removing the listeners means the views no longer hold the anonymous classes, which
        // capture target.
        leftTvView.setOnClickListener(null);
        leftTvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;

        this.target = null;
    }
}
