/*
 * Binds the views of MainActivity's layout to the activity's fields and sends clicks on nine views
 * to its onClick method. The constructor finds each view by id under the given source view, casts
 * it to the field's type and stores it on the target. Clickable views are also kept in this
 * object's private fields, so unbind can detach their listeners later. unbind may be called only
 * once after construction: it nulls each view field on the activity, removes every listener set
 * here and drops the target reference.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.DragLayout;
import com.velmemex.educationapp.view.MyRelativeLayout;

import org.kymjs.kjframe.widget.RoundImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind call is detected.
     */
    protected T target;

    /**
     * Each private View field keeps a view that got a click listener in the constructor, so unbind
     * can remove that listener without looking the view up again.
     */
    private View view2131231529;

    private View view2131231524;

    private View view2131231523;

    private View view2131231526;

    private View view2131231527;

    private View view2131230891;

    private View view2131230880;

    private View view2131230887;

    private View view2131230883;

    /**
     * Reads the view hierarchy and sets listeners, so it is marked to run on the UI thread. target
     * is final so the anonymous listeners can capture it. Every lookup is required: if an id is
     * missing under source, ButterKnife's Utils throws IllegalStateException naming the field or
     * method in the quoted text. A view of the wrong class fails the cast the same way, leaving
     * the activity only partly bound.
     */
    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.MainActivityDragLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_draglayout, "field 'MainActivityDragLayout'", DragLayout.class);
        // One local variable is reused for each clickable view. The view is cast into the target
        // field and also saved in a private field before its listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.nav_user_info, "field 'userInfo' and method 'onClick'");
        target.userInfo = Utils.castView(view, R.id.nav_user_info, "field 'userInfo'", LinearLayout.class);
        view2131231529 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap reaches onClick once. p0 is the clicked view, which lets the single onClick
        // tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_message_ll, "field 'navMessage' and method 'onClick'");
        target.navMessage = Utils.castView(view, R.id.nav_message_ll, "field 'navMessage'", LinearLayout.class);
        view2131231524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view bound with findRequiredViewAsType only fills a field and gets no listener, so
        // unbind only needs to null it.
        target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.nav_message_num, "field 'messageCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_date_ll, "field 'navDate' and method 'onClick'");
        target.navDate = Utils.castView(view, R.id.nav_date_ll, "field 'navDate'", LinearLayout.class);
        view2131231523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_off_ll, "field 'navOff' and method 'onClick'");
        target.navOff = Utils.castView(view, R.id.nav_off_ll, "field 'navOff'", LinearLayout.class);
        view2131231526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_setting_ll, "field 'navSetting' and method 'onClick'");
        target.navSetting = Utils.castView(view, R.id.nav_setting_ll, "field 'navSetting'", LinearLayout.class);
        view2131231527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.outRl = Utils.findRequiredViewAsType(source, R.id.activity_main_out_rl, "field 'outRl'", MyRelativeLayout.class);
        target.navUserIcon = Utils.findRequiredViewAsType(source, R.id.nav_user_icon, "field 'navUserIcon'", RoundImageView.class);
        target.navUserNameTv = Utils.findRequiredViewAsType(source, R.id.nav_user_name, "field 'navUserNameTv'", TextView.class);
        target.mainImg = Utils.findRequiredViewAsType(source, R.id.activity_main_main_img, "field 'mainImg'", ImageView.class);
        target.mainTv = Utils.findRequiredViewAsType(source, R.id.activity_main_main_tv, "field 'mainTv'", TextView.class);
        target.courseImg = Utils.findRequiredViewAsType(source, R.id.activity_main_course_img, "field 'courseImg'", ImageView.class);
        target.courseTv = Utils.findRequiredViewAsType(source, R.id.activity_main_course_tv, "field 'courseTv'", TextView.class);
        target.liveImg = Utils.findRequiredViewAsType(source, R.id.activity_main_live_img, "field 'liveImg'", ImageView.class);
        target.liveTv = Utils.findRequiredViewAsType(source, R.id.activity_main_live_tv, "field 'liveTv'", TextView.class);
        target.findTv = Utils.findRequiredViewAsType(source, R.id.activity_main_find_tv, "field 'findTv'", TextView.class);
        target.findImg = Utils.findRequiredViewAsType(source, R.id.activity_main_find_img, "field 'findImg'", ImageView.class);
        // These four containers get a click handler but no activity field, so the found view is
        // held only in this object's private field.
        view = Utils.findRequiredView(source, R.id.activity_main_main_ll, "method 'onClick'");
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_course_ll, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_live_ll, "method 'onClick'");
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_find_ll, "method 'onClick'");
        view2131230883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must still run this cleanup.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each binding must be released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the views be freed even while the activity
        // instance is still referenced.
        target.MainActivityDragLayout = null;
        target.userInfo = null;
        target.navMessage = null;
        target.messageCountTv = null;
        target.navDate = null;
        target.navOff = null;
        target.navSetting = null;
        target.outRl = null;
        target.navUserIcon = null;
        target.navUserNameTv = null;
        target.mainImg = null;
        target.mainTv = null;
        target.courseImg = null;
        target.courseTv = null;
        target.liveImg = null;
        target.liveTv = null;
        target.findTv = null;
        target.findImg = null;

        // Removing each listener cuts the link from the view back to the target captured by the
        // anonymous listener. These fields are non-null here because the constructor either sets
        // all nine or throws before this object is returned.
        view2131231529.setOnClickListener(null);
        view2131231529 = null;
        view2131231524.setOnClickListener(null);
        view2131231524 = null;
        view2131231523.setOnClickListener(null);
        view2131231523 = null;
        view2131231526.setOnClickListener(null);
        view2131231526 = null;
        view2131231527.setOnClickListener(null);
        view2131231527 = null;
        view2131230891.setOnClickListener(null);
        view2131230891 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        view2131230883.setOnClickListener(null);
        view2131230883 = null;

        // Clearing target last marks the binding as released for the check at the top.
        this.target = null;
    }
}
