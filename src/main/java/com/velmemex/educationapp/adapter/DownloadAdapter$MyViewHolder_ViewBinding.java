/*
 * Connects a download row holder's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each view by id in source and casts it to the field's type,
 * failing if the view is absent or of another class. unbind nulls the same nine fields and then
 * drops the target, so calls must go constructor first and unbind at most once, on the UI thread.
 */
package com.velmemex.educationapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.SpringProgressView;

public class DownloadAdapter$MyViewHolder_ViewBinding<T extends DownloadAdapter.MyViewHolder>implements Unbinder {
  protected T target;
  @UiThread
  public DownloadAdapter$MyViewHolder_ViewBinding(T target,View source){
    this.target = target;
    // Each quoted string names the field in the error raised when the view is missing or has the
    // wrong class.
    target.courseImg= Utils.findRequiredViewAsType(source, R.id.item_download_course_img, "field 'courseImg'", ImageView.class);
    target.courseRl=Utils.findRequiredViewAsType(source, R.id.item_download_course_rl, "field 'courseRl'", RelativeLayout.class);
    target.courseNameTv=Utils.findRequiredViewAsType(source, R.id.item_download_course_name_tv, "field 'courseNameTv'", TextView.class);
    target.progressbar=Utils.findRequiredViewAsType(source, R.id.item_download_course_progressbar, "field 'progressbar'", SpringProgressView.class);
    target.deleteImg=Utils.findRequiredViewAsType(source, R.id.item_download_delete_img, "field 'deleteImg'", ImageView.class);
    target.stateTv=Utils.findRequiredViewAsType(source, R.id.item_download_state_tv, "field 'stateTv'", TextView.class);
    target.stateBtnTv=Utils.findRequiredViewAsType(source, R.id.item_download_state_btn_ll, "field 'stateBtnTv'", LinearLayout.class);
    target.speedTv=Utils.findRequiredViewAsType(source, R.id.item_net_speed_tv, "field 'speedTv'", TextView.class);
    target.startTv=Utils.findRequiredViewAsType(source, R.id.item_download_start_tv, "field 'startTv'", TextView.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.courseImg=null;
    target.courseRl=null;
    target.courseNameTv=null;
    target.progressbar=null;
    target.deleteImg=null;
    target.stateTv=null;
    target.stateBtnTv=null;
    target.speedTv=null;
    target.startTv=null;
    // Clearing the target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
