/*
 * Panel inside DemandVideoActivity showing a course's teacher: name, teaching features,
 * description and a round portrait. onAttach keeps the host activity, and onCreateView inflates
 * the layout, binds the views through ButterKnife and then sets the host's
 * courseBriefFragmentBuild flag. setText fills the views from a DemandCourseWareInfoModel and
 * needs those bound views, so it can only run after onCreateView has set that flag.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.adapter.model.DemandCourseWareInfoModel;

import org.kymjs.kjframe.widget.RoundImageView;
import org.selreza.com.cn.BaseV4Fragment;

/**
 * Description : 授课老师讲解;
 */
public class FragmentCourseBrief extends BaseV4Fragment {
    @Bind(R.id.demand_frag_teacher_name_tv)
    TextView teacherTv;
    @Bind(R.id.demand_frag_teacher_feature_tv)
    TextView featurerTv;
    @Bind(R.id.demand_frag_teacher_briefinfo_tv)
    TextView contentTv;
    @Bind(R.id.demand_imageView1)
    RoundImageView roundedImageView;
    private DemandVideoActivity demandVideoActivity;

    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if attached to any other activity; the reference is kept so
        // that onCreateView can set the flag.
        demandVideoActivity = (DemandVideoActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_course_brief,
                container, false);
        ButterKnife.bind(this, viewRoot);
        // Set only after ButterKnife.bind, so a true value means the text and image fields are
        // non-null and setText can run.
        demandVideoActivity.courseBriefFragmentBuild = true;
        return viewRoot;
    }

    public void setText(DemandCourseWareInfoModel model) {
        teacherTv.setText(model.getTeacherName());
        // The features label is added here, so the model supplies only the feature text; a null
        // value shows as the word null after the label.
        featurerTv.setText("讲课特点：" + model.getCourseFeatures());
        contentTv.setText(model.getTeacherDescription());
        // The default teacher image is shown while loading, for an empty URI and on failure, so
        // the view always has a picture. Results are cached in memory and on disk, and
        // resetViewBeforeLoading clears the previous portrait first.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true)
                .showImageOnLoading(R.drawable.img_teacher_default)
                .showImageForEmptyUri(R.drawable.img_teacher_default)
                .showImageOnFail(R.drawable.img_teacher_default)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                .build();
        ImageLoader.getInstance().displayImage(model.getTeacherImg(),
                roundedImageView, options);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
