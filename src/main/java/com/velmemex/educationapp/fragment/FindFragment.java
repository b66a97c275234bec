/*
 * Shows the find screen, whose two tappable entries each open a different search activity. Page
 * start and end are reported to StatService on resume and pause, keeping the two calls paired with
 * the fragment's visibility. The layout is bound with ButterKnife so the click annotation reaches
 * onClick.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.KnowledgeSearchActivity;
import com.velmemex.educationapp.activity.TitleSerchActivity;

import org.selreza.com.cn.BaseFragment;

public class FindFragment extends BaseFragment {
    private static final String MTA_NAME = "FindFragment";

    public void setShown(boolean isShow) {
        this.isShow = isShow;
    }

    private boolean isShow;
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        contentView = inflater.inflate(R.layout.fragment_find, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
    }


    /**
     * Both ids share one handler, and the switch on the clicked view's id picks which search
     * activity to start; any other id does nothing.
     */
    @OnClick({R.id.title_search, R.id.knowledge_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // 标题搜索
            case R.id.title_search:
                startNextActivity(TitleSerchActivity.class);
                break;
            // 知识搜索
            case R.id.knowledge_search:
                startNextActivity(KnowledgeSearchActivity.class);
                break;
        }
    }
}
