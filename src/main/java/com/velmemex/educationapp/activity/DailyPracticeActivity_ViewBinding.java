/*
 * Fills DailyPracticeActivity's two bound view fields from the source view by resource id, and
 * clears them again on unbind. Each lookup is required, so a view that is missing or of the wrong
 * type fails construction with an error naming the field. unbind nulls the fields and the target,
 * so a second call throws IllegalStateException.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class DailyPracticeActivity_ViewBinding<T extends DailyPracticeActivity> implements Unbinder {

    protected T target;

    @UiThread
    public DailyPracticeActivity_ViewBinding(T target,View source){
        this.target = target;
        target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_daily_practice_srl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
        target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_daily_practice_noinfoview, "field 'noInfoView'", NoInfoView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mySwipeRefreshLayout = null;
        target.noInfoView = null;

        this.target = null;
    }
}
