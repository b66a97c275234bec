/*
 * Binds the six child views of a finished-download row to the fields of its holder by resource ID,
 * and clears those fields again on unbind. The constructor fills every field from the inflated row
 * view; unbind nulls each field and then drops the target reference, so a binding is released
 * once.
 */
package com.velmemex.educationapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class DownloadFinishAdapter$MyViewHolder_ViewBinding<T extends DownloadFinishAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DownloadFinishAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent from source or belongs to another view
        // type; the quoted field name is used in that error.
        target.courseImg = Utils.findRequiredViewAsType(source, R.id.item_download_course_finish_img, "field 'courseImg'", ImageView.class);
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.item_download_course_state_finish_img, "field 'stateImg'", ImageView.class);
        target.courseRl = Utils.findRequiredViewAsType(source, R.id.item_download_course_finish_rl, "field 'courseRl'", RelativeLayout.class);
        target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.item_download_course_name_finish_tv, "field 'courseNameTv'", TextView.class);
        target.teacherTv = Utils.findRequiredViewAsType(source, R.id.item_download_teacher_tv, "field 'teacherTv'", TextView.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.item_download_delete_finish_img, "field 'deleteImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.courseImg = null;
        target.stateImg = null;
        target.courseRl = null;
        target.courseNameTv = null;
        target.teacherTv = null;
        target.deleteImg = null;

        this.target = null;
    }
}
