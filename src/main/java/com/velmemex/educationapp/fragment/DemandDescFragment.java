/*
 * Shows the details of one course: its name, head count, teacher name, portrait and descriptions.
 * getInstance puts the course ID in the arguments bundle, and onCreate restores it from there.
 * onCreateView binds the layout's views and then posts a request for the course info. The reply
 * comes back through requestJsonOnSucceed under flag 1 and is parsed into a CourseDescResponse. If
 * the result code passes and the message flag is set, the reply's fields are written into the
 * bound views and the teacher image is loaded. Page tracking starts in onResume and ends in
 * onPause.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.GetCourseDescEntity;
import com.velmemex.educationapp.response.CourseDescInfoModel;
import com.velmemex.educationapp.response.CourseDescResponse;
import com.velmemex.educationapp.utils.ResultCode;

import org.kymjs.kjframe.widget.RoundImageView;
import org.selreza.com.cn.BaseV4Fragment;

public class DemandDescFragment extends BaseV4Fragment {

    /**
     * Page name given to StatService, so the begin and end tracking calls pair up.
     */
    private static final String MTA_NAME = "DemandDescFragment";

    public static final String TAG = "DemandDescFragment";

    @BindView(R.id.fragment_demand_desc_course_name_tv)
    TextView courseNameTv;

    @BindView(R.id.fragment_demand_desc_course_people_count_tv)
    TextView peopleCountTv;

    @BindView(R.id.fragment_demand_desc_roundImageView)
    RoundImageView teacherImg;

    @BindView(R.id.fragment_demand_desc_teacher_name_tv)
    TextView teacherNameTv;

    @BindView(R.id.fragment_demand_desc_course_count_tv)
    TextView courseCountTv;

    @BindView(R.id.fragment_demand_desc_teacher_desc_tv)
    TextView teacherDescTv;

    @BindView(R.id.fragment_demand_desc_course_desc_tv)
    TextView courseDescTv;

    /**
     * ID of the course to describe. getInstance sets it, onCreate reads it back from the
     * arguments, and it is sent as the request body's course ID.
     */
    private int courseId;

    /**
     * courseId goes into both the field and the arguments bundle. When the fragment is recreated
     * through its no-argument constructor, only the arguments survive, and onCreate reads the
     * value back from them.
     */
    public static DemandDescFragment getInstance(int courseId) {
        DemandDescFragment demandDescFragment                     = new DemandDescFragment();
        demandDescFragment.courseId = courseId;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        demandDescFragment.setArguments(args);
        return demandDescFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default if the key is missing. For example, a
            // fragment made with getInstance(42) ends up with 42 on either path.
            courseId = getArguments().getInt("courseId", courseId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand_desc, null);
        // Views must be bound before the request is sent, because the reply writes into these
        // fields.
        ButterKnife.bind(this, view);
        getCourseDesc();
        return view;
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

    private void getCourseDesc() {
        setHttpParamsHead("http://api.learning.example/api/Course/GetCourseInfo");
        GetCourseDescEntity getCourseWareRequest = new GetCourseDescEntity();
        getCourseWareRequest.setCourseId(courseId);
        setHttpParams(getCourseWareRequest);
        // Flag 1 tags this request so requestJsonOnSucceed can send its reply to setJson.
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/Course/GetCourseInfo", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String result, int flag) {
        super.requestJsonOnSucceed(result, flag);
        // Only flag 1 is handled here. Any other flag passes through the base class and is then
        // ignored.
        switch (flag) {
            case 1:
                setJson(result);
                break;
        }
    }

    private void setJson(String json) {
        CourseDescResponse courseDescResponse = (CourseDescResponse) getTByJsonString(json, CourseDescResponse.class);
        // Views are filled only if checkCode accepts the result code (it is also given the
        // activity) and isMsg is true.
        if (ResultCode.checkCode(courseDescResponse.getResultCode(), getActivity())) {
            if (courseDescResponse.isMsg()) {
                setViewShow(courseDescResponse.getInfo());
            }
        }
    }

    private void setViewShow(CourseDescInfoModel info) {
        courseNameTv.setText(info.getCourseName());
        peopleCountTv.setText(info.getPeopleCount());
        teacherNameTv.setText(info.getTeacherName());
        teacherDescTv.setText(info.getTeacherDesc());
        courseDescTv.setText(info.getCourseDesc());
        courseCountTv.setText(info.getStudentAndCourseCount());
        // The default head drawable is shown while loading, on failure and for an empty URL. The
        // image is scaled EXACTLY and cached both in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true)
                .showImageOnFail(R.drawable.head_default)
                .showImageOnLoading(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        ImageLoader.getInstance().displayImage(info.getTeacherHeadUrl(), teacherImg, options);
    }

}
