/*
 * Looks up the fragment's views by id, assigns them to its fields, and wires the clickable layout
 * to btnClick through a debouncing listener. findRequiredView and findRequiredViewAsType fail if
 * an id is missing or has the wrong type, so the layout must already be inflated. unbind reverses
 * this by nulling the fields and clearing the click listener. A second unbind throws
 * IllegalStateException because target has already been cleared.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.MyScrollview;
import com.velmemex.educationapp.view.NoInfoView;

public class EvaluationFragment_ViewBinding<T extends EvaluationFragment> implements Unbinder {
    protected T target;

    /**
     * The clickable view is kept so unbind can detach its listener.
     */
    private View view2131231121;

    @UiThread
    public EvaluationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.myScrollview = Utils.findRequiredViewAsType(source, R.id.fragment_demand_evaluation_scll, "field 'myScrollview'", MyScrollview.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_demand_evaluation_rlv, "field 'recyclerView'", MeasureRecyclerView.class);
        target.bigRatingBar = Utils.findRequiredViewAsType(source, R.id.fragment_demand_evaluation_big_rb, "field 'bigRatingBar'", RatingBar.class);
        target.smallBar = Utils.findRequiredViewAsType(source, R.id.fragment_demand_evaluation_small_bar, "field 'smallBar'", RatingBar.class);
        target.allCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_evaluation_count_tv, "field 'allCountTv'", TextView.class);
        target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_demand_evaluation_no_view, "field 'noInfoView'", NoInfoView.class);
        view = Utils.findRequiredView(source, R.id.fragment_demand_evaluation_click_ll, "method 'btnClick'");
        view2131231121 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so btnClick runs once for a burst of
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.myScrollview = null;
        target.recyclerView = null;
        target.bigRatingBar = null;
        target.smallBar = null;
        target.allCountTv = null;
        target.noInfoView = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the fragment.
        view2131231121.setOnClickListener(null);
        view2131231121 = null;

        // Nulling target marks the bindings as released, which the check at the top of unbind
        // enforces on any further call.
        this.target = null;
    }
}
