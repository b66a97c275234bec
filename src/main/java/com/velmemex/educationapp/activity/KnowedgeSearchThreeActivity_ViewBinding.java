/*
 * Fills the activity's three annotated view fields from the inflated layout, and clears them again
 * on unbind. The constructor looks each view up by id and type. unbind nulls the fields and then
 * the target, so a second unbind call throws IllegalStateException.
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
import com.velmemex.educationapp.view.TitleView;

public class KnowedgeSearchThreeActivity_ViewBinding<T extends KnowedgeSearchThreeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public KnowedgeSearchThreeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, if the id is absent or the view has a different
        // type.
        target.itleview = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'itleview'", TitleView.class);
        target.knowledgeSearchRecyclerViewThree = Utils.findRequiredViewAsType(source, R.id.knowledge_search_recyclerView_three, "field 'knowledgeSearchRecyclerViewThree'",
                MySwipeRefreshLayout.class);
        target.knowledgeSearchThreeNoInfoNv = Utils.findRequiredViewAsType(source, R.id.knowledge_search_three_no_info_nv, "field 'knowledgeSearchThreeNoInfoNv'",
                NoInfoView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.itleview = null;
        target.knowledgeSearchRecyclerViewThree = null;
        target.knowledgeSearchThreeNoInfoNv = null;
        this.target = null;
    }
}
