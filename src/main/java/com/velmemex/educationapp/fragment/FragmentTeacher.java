/*
 * Shows one teacher's name, feature, introduction and round avatar inside the host
 * LiveVideoActivity. onCreateView binds the views and sets the host's teacherIsbuild flag.
 * setAllText then fills them, so it must not run before onCreateView, while the bound fields are
 * still null. The avatar is fetched through Universal Image Loader.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveVideoActivity;

import org.kymjs.kjframe.widget.RoundImageView;
import org.selreza.com.cn.BaseV4Fragment;

public class FragmentTeacher extends BaseV4Fragment {

    @Bind(R.id.frag_teacher_name_tv)
    TextView teacherTv;
    @Bind(R.id.frag_teacher_feature_tv)
    TextView featureTv;
    @Bind(R.id.frag_teacher_briefinfo_tv)
    TextView infoTv;
    @Bind(R.id.teacher_imageView1)
    RoundImageView roundImageView;

    private LiveVideoActivity liveVideoActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a LiveVideoActivity; onCreateView relies on
        // this reference.
        liveVideoActivity = (LiveVideoActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_teacher, null);

        ButterKnife.bind(this, viewRoot);
        // Set only after bind, so the flag is raised once every field setAllText writes to exists.
        liveVideoActivity.teacherIsbuild = true;
        return viewRoot;
    }

    public void setAllText(String teacherName, String feature, String info, String teacherImgUrl) {
        teacherTv.setText(teacherName);
        // The feature text is prefixed with 特点：, so "calm" shows as 特点：calm.
        featureTv.setText("特点：" + feature);
        infoTv.setText(info);
        // The default teacher drawable is shown while loading, for an empty URL and on failure;
        // images are cached in memory and on disk and decoded to the view's exact size.
        DisplayImageOptions options = new DisplayImageOptions.Builder().
                resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.img_teacher_default)
                .showImageForEmptyUri(R.drawable.img_teacher_default)
                .showImageOnFail(R.drawable.img_teacher_default)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        ImageLoader.getInstance().displayImage(teacherImgUrl, roundImageView,
                options);
    }
}
