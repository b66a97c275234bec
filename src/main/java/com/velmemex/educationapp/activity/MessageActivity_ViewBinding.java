/*
 * Binds the views of MessageActivity's layout to that activity's fields and sends clicks on seven
 * views to its btnClick method. The constructor finds each view by id under the source view and
 * casts it to the field's type. Clickable views are also saved in private fields, so unbind can
 * remove their listeners. unbind is valid once per instance: it nulls each view field on the
 * activity, clears every listener and then drops the target.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velmemex.educationapp.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind. A null value means the binding was
     * already released.
     */
    protected T target;

    /**
     * Each of these keeps one view that received a click listener, so unbind can detach it
     * directly.
     */
    private View view2131231489;

    private View view2131231237;

    private View view2131231597;

    private View view2131230919;

    private View view2131230902;

    private View view2131230900;

    private View view2131231490;

    /**
     * Meant for the UI thread. Each lookup is required, so a missing id or a view of another class
     * throws IllegalStateException with the quoted description, and binding stops there. The final
     * target is captured by every listener below.
     */
    @UiThread
    public MessageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Fields bound this way get no listener, so unbind only nulls them.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        target.noVideoImg = Utils.findRequiredViewAsType(source, R.id.activity_message_no_video_img, "field 'noVideoImg'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ly_img_back, "field 'lyImgBack' and method 'btnClick'");
        target.lyImgBack = Utils.castView(view, R.id.ly_img_back, "field 'lyImgBack'", LinearLayout.class);
        view2131231489 = view;
        // Rapid repeat clicks are dropped by the debouncing listener. btnClick receives the
        // clicked view and can branch on its id, since all seven views share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_all, "field 'imgAll' and method 'btnClick'");
        target.imgAll = Utils.castView(view, R.id.img_all, "field 'imgAll'", ImageView.class);
        view2131231237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'btnClick'");
        target.rlShow = Utils.castView(view, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        view2131231597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_message_bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.cursorImg = Utils.findRequiredViewAsType(source, R.id.activity_message_cursor_img, "field 'cursorImg'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_message_viewpager, "field 'viewPager'", ViewPager.class);
        // The field name talbeTv is used as it stands, because the target must declare exactly
        // this name.
        view = Utils.findRequiredView(source, R.id.activity_message_table_tv, "field 'talbeTv' and method 'btnClick'");
        target.talbeTv = Utils.castView(view, R.id.activity_message_table_tv, "field 'talbeTv'", TextView.class);
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_message_evaluation_tv, "field 'evaluationTv' and method 'btnClick'");
        target.evaluationTv = Utils.castView(view, R.id.activity_message_evaluation_tv, "field 'evaluationTv'", TextView.class);
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_message_course_tv, "field 'courseTv' and method 'btnClick'");
        target.courseTv = Utils.castView(view, R.id.activity_message_course_tv, "field 'courseTv'", TextView.class);
        view2131230900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.loadingLl = Utils.findRequiredViewAsType(source, R.id.activity_message_loading_ll, "field 'loadingLl'", LinearLayout.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_message_title_rl, "field 'titleRl'", RelativeLayout.class);
        // The share container has a click handler but no activity field. Its view is held only in
        // this object's private field.
        view = Utils.findRequiredView(source, R.id.ly_img_share, "method 'btnClick'");
        view2131231490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * CallSuper makes an overriding subclass still run this cleanup.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the activity's view references lets the view tree be freed independently of the
        // activity.
        target.videoView = null;
        target.noVideoImg = null;
        target.imgBack = null;
        target.lyImgBack = null;
        target.imgAll = null;
        target.rlShow = null;
        target.bottomLl = null;
        target.cursorImg = null;
        target.viewPager = null;
        target.talbeTv = null;
        target.evaluationTv = null;
        target.courseTv = null;
        target.loadingLl = null;
        target.titleRl = null;

        // Clearing each listener removes the view's hold on the target captured by the anonymous
        // class. All seven fields are set whenever the constructor returns, so none is null here.
        view2131231489.setOnClickListener(null);
        view2131231489 = null;
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
        view2131231597.setOnClickListener(null);
        view2131231597 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131231490.setOnClickListener(null);
        view2131231490 = null;

        // Nulled last so the check at the top rejects any later call.
        this.target = null;
    }
}
