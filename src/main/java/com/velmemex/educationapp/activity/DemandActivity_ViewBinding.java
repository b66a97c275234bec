/*
 * Connects DemandActivity's view fields and its single click handler to the views of a source
 * layout. The constructor looks up eighteen fields by id and attaches a debouncing click listener
 * to eight views. Every listener forwards to target.btnClick, which must tell the clicks apart by
 * the view it receives. The raw View of each clickable is kept in a private field for unbind,
 * which nulls every target field, detaches every listener and drops the target. unbind can
 * therefore run only once, and only after the constructor has completed.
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

public class DemandActivity_ViewBinding<T extends DemandActivity> implements Unbinder {

    protected T target;

    /**
     * These hold the views that received listeners, only so that unbind can detach them. The back
     * view has no field in the target, so this is its only reference.
     */
    private View shareLlView;
    private View videoViewRlView;
    private View webTvView;
    private View tableTvView;
    private View descTvView;
    private View evaluationTvView;
    private View replayImgView;
    private View backLlView;

    @UiThread
    public DemandActivity_ViewBinding(final T target, View source){
        this.target = target;
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_demand_title_rl, "field 'titleRl'", RelativeLayout.class);
        // Clickable views are first fetched as a plain View so that the same reference can carry
        // the listener. castView then checks the type for the field. The description string is
        // used in the error if either the lookup or the cast fails.
        View view = Utils.findRequiredView(source, R.id.activity_demand_share_ll, "field 'shareLl' and method 'btnClick'");
        target.shareLl = Utils.castView(view, R.id.activity_demand_share_ll, "field 'shareLl'", LinearLayout.class);
        shareLlView = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives before a previous
        // click has been handled. p0 is the clicked view, passed through so that btnClick can
        // branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // Fields without a click handler use a single typed lookup, and no View is kept for them.
        target.shareAllLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_share_all_ll, "field 'shareAllLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_demand_videoview_rl, "field 'videoViewRl' and method 'btnClick'");
        target.videoViewRl = Utils.castView(view, R.id.activity_demand_videoview_rl, "field 'videoViewRl'", RelativeLayout.class);
        videoViewRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.activity_demand_videoview, "field 'txCloudVideoView'", TXCloudVideoView.class);
        target.noVideoImg = Utils.findRequiredViewAsType(source, R.id.activity_demand_no_video_img, "field 'noVideoImg'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_demand_viewpager, "field 'viewPager'", ViewPager.class);
        target.cursorImg = Utils.findRequiredViewAsType(source, R.id.activity_demand_cursor_img, "field 'cursorImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_demand_web_tv, "field 'webTv' and method 'btnClick'");
        target.webTv = Utils.castView(view, R.id.activity_demand_web_tv, "field 'webTv'", TextView.class);
        webTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_demand_table_tv, "field 'tableTv' and method 'btnClick'");
        target.tableTv = Utils.castView(view, R.id.activity_demand_table_tv, "field 'tableTv'", TextView.class);
        tableTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_demand_desc_tv, "field 'descTv' and method 'btnClick'");
        target.descTv = Utils.castView(view, R.id.activity_demand_desc_tv, "field 'descTv'", TextView.class);
        descTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_demand_evaluation_tv, "field 'evaluationTv' and method 'btnClick'");
        target.evaluationTv = Utils.castView(view, R.id.activity_demand_evaluation_tv, "field 'evaluationTv'", TextView.class);
        evaluationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.loadingLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_loading_ll, "field 'loadingLl'", LinearLayout.class);
        target.tablesLl = Utils.findRequiredViewAsType(source, R.id.activity_demand_tables_ll, "field 'tablesLl'", LinearLayout.class);
        target.touristTv = Utils.findRequiredViewAsType(source, R.id.activity_demand_tourist_tv, "field 'touristTv'", TextView.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.activity_demand_progress_rl, "field 'bottomRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_demand_replay_img, "field 'replayImg' and method 'btnClick'");
        target.replayImg = Utils.castView(view, R.id.activity_demand_replay_img, "field 'replayImg'", ImageView.class);
        replayImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // The back view only gets a listener, with no field and no cast, so its description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.activity_demand_back_ll, "method 'btnClick'");
        backLlView = view;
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
        // target is nulled at the end of this method, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every view field is released before the listeners are detached.
        target.titleRl = null;
        target.shareLl = null;
        target.shareAllLl = null;
        target.videoViewRl = null;
        target.txCloudVideoView = null;
        target.noVideoImg = null;
        target.viewPager = null;
        target.cursorImg = null;
        target.webTv = null;
        target.tableTv = null;
        target.descTv = null;
        target.evaluationTv = null;
        target.bottomLl = null;
        target.loadingLl = null;
        target.tablesLl = null;
        target.touristTv = null;
        target.bottomRl = null;
        target.replayImg = null;

        // Removing each listener stops the views from keeping a path to the target through the
        // captured listeners after unbind.
        shareLlView.setOnClickListener(null);
        shareLlView = null;
        videoViewRlView.setOnClickListener(null);
        videoViewRlView = null;
        webTvView.setOnClickListener(null);
        webTvView = null;
        tableTvView.setOnClickListener(null);
        tableTvView = null;
        descTvView.setOnClickListener(null);
        descTvView = null;
        evaluationTvView.setOnClickListener(null);
        evaluationTvView = null;
        replayImgView.setOnClickListener(null);
        replayImgView = null;
        backLlView.setOnClickListener(null);
        backLlView = null;

        // This is cleared last, and it also marks the binding as used for the check above.
        this.target = null;
    }
}
