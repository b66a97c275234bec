/*
 * Binds ChooseIndustryActivity's content container, empty-state view, swipe-refresh layout and
 * Next text view from the inflated layout, and each must exist with the expected type. The Next
 * view also gets a DebouncingOnClickListener that forwards to btnClick. Its reference is kept so
 * unbind can detach that listener before nulling the activity's fields and target.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class ChooseIndustryActivity_ViewBinding<T extends ChooseIndustryActivity>
        implements Unbinder {
    protected T target;

    private View nextTvView;

    @UiThread
    public ChooseIndustryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.infoRl = Utils.findRequiredViewAsType(source, R.id.activity_choose_industry_info_rl,
                "field 'infoRl'", RelativeLayout.class);
        target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_choose_industry_noview,
                "field 'noInfoView'", NoInfoView.class);
        target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.activity_choose_industry_msrl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_choose_industry_next_tv,
                "field 'nextTv' and method 'btnClick'");
        target.nextTv = Utils.castView(view, R.id.activity_choose_industry_next_tv,
                "field 'nextTv'", TextView.class);
        // The raw view is kept because the listener was set on it, and unbind must still reach it
        // after target.nextTv has been nulled.
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.infoRl = null;
        target.noInfoView = null;
        target.mySwipeRefreshLayout = null;
        target.nextTv = null;

        nextTvView.setOnClickListener(null);
        nextTvView = null;

        this.target = null;
    }
}
