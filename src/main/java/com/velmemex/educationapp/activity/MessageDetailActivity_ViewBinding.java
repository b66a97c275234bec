/*
 * Connects MessageDetailActivity's annotated fields to views found by id in the given source view,
 * and sends submit-button clicks to btnClick through a debouncing listener. unbind reverses this
 * by nulling the fields and detaching the listener.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and this field is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept separately so unbind can remove the click listener after target.submitBtn has been
     * nulled.
     */
    private View submitBtnView;

    @UiThread
    public MessageDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.message_detail_titleview, "field 'titleView'", TitleView.class);
        target.infoTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_info_detail_info_title_tv, "field 'infoTitleTv'", TextView.class);
        target.infoContentTv = Utils.findRequiredViewAsType(source, R.id.activity_info_detail_content_tv, "field 'infoContentTv'", TextView.class);
        View view;
        // Looked up as a plain View first because the same view serves both as the submitBtn field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.activity_info_detail_submit_btn, "field 'submitBtn' and method 'btnClick'");
        target.submitBtn = Utils.castView(view, R.id.activity_info_detail_submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, which limits
        // repeated LiveActivity starts or type-2 submits from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick(v);
            }
        });
        target.messageDetailSl = Utils.findRequiredViewAsType(source, R.id.message_detail_sl, "field 'messageDetailSl'", ScrollView.class);
        target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_info_detail_noinfoview, "field 'noInfoView'", NoInfoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of clearing again, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.infoTitleTv = null;
        target.infoContentTv = null;
        target.submitBtn = null;
        target.messageDetailSl = null;
        target.noInfoView = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the activity.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        this.target = null;
    }
}
