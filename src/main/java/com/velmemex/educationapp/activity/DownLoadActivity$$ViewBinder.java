/*
 * Assigns the list, message text and title bar of DownLoadActivity from the given source by
 * resource id, casting each to its field type. ButterKnife fails the bind when any of the three
 * ids is missing. unbind nulls the same three fields so the activity no longer refers to views
 * from the released layout.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;

public class DownLoadActivity$$ViewBinder<T extends DownLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_download_list, "field 'act_download_list'");
    target.act_download_list = finder.castView(view, R.id.act_download_list, "field 'act_download_list'");
    view = finder.findRequiredView(source, R.id.tv_show_message, "field 'tv_show_message'");
    target.tv_show_message = finder.castView(view, R.id.tv_show_message, "field 'tv_show_message'");
    view = finder.findRequiredView(source, R.id.tt_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.tt_top, "field 'topTitleLy'");
  }

  @Override
  public void unbind(T target) {
    target.act_download_list = null;
    target.tv_show_message = null;
    target.topTitleLy = null;
  }
}
