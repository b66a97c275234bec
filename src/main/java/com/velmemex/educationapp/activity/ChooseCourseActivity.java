/*
 * Lets the user pick one class and one course from the stored class list and submits that pair to
 * the server. initInfo fills classInfoEntityList from the stored SaveClassEntity and marks the
 * saved class and course. The outer adapter binds each class row with a nested course adapter, and
 * tapping a course moves the selection held in mClassInfoEntity and mLearnCourseInfoModel. The
 * save title button, the back title button and the back key compare that selection with the stored
 * ids: an unchanged choice just finishes, and a changed one is submitted directly on save or after
 * a confirm dialog on back.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.entity.SubmitClassAndCourseEntity;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.response.SubmitCourseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selreza.com.cn.utils.CommonDialog;

/**
 * 选课界面的Activity
 */
public class ChooseCourseActivity extends BaseYActivity {
    private static final String TAG = "ChooseCourseActivity";
    private static final String MTA_NAME = "ChooseCourseActivity";
    /**
     * Codes passed to titleOnclick so that one listener factory serves both title buttons;
     * setClick maps each code back to its action.
     */
    private static final int SAVE_CLICK = 0x01;
    private static final int BACK_CLICK = 0x02;
    @BindView(R.id.activity_choose_course_titleview)
    TitleView titleView;
    @BindView(R.id.activity_choose_course_srl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    //列表的集合
    private List<ClassInfoEntity> classInfoEntityList;

    /**
     * Currently selected class; it stays null until initInfo finds the saved class or the user
     * taps a course.
     */
    private ClassInfoEntity mClassInfoEntity;
    //选中的课程
    private LearnCourseInfoModel mLearnCourseInfoModel;
    /**
     * Outer adapter over classInfoEntityList; setListChange refreshes it to redraw the selection
     * marks.
     */
    private CommonAdapter classCommonAdapter;

    /**
     * Created on the first showDialog call and reused on later back presses.
     */
    private CommonDialog commonDialog;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_choose_course);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        // initList must run before initInfo, which adds into the list that initList creates.
        super.initData();
        //初始化二级列表
        initList();
        //初始化当前显示的
        initInfo();
    }

    @Override
    public void initWidget() {
        // getClassAdapter passes classInfoEntityList, so initData must have created the list
        // before this runs.
        super.initWidget();
        initView();
        setTitleClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking begins here and ends in onPause, once for each period the screen is
        // visible.
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void setTitleClick() {
        titleView.setRightTvClickListener(titleOnclick(SAVE_CLICK));
        titleView.setLeftClickListener(titleOnclick(BACK_CLICK));
    }

    private View.OnClickListener titleOnclick(final int type) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick(type);
            }
        };
        return click;
    }

    private void setClick(int type) {
        switch (type) {
            case SAVE_CLICK:
                saveClassAndCourse();
                break;
            case BACK_CLICK:
                toBack();
                break;
            default:
                break;
        }
    }

    /**
     * An unchanged choice finishes without a request. The else branch is reached only when both
     * selection fields are non-null, because the check returns true when either one is null.
     */
    private void saveClassAndCourse() {
        if (checkClassAndCoursChange()) {
            setActivityFinish();
        } else {
            submitClassAndCourse();
        }
    }

    /**
     * Uses the same check as save, but a changed choice asks for confirmation through showDialog
     * instead of submitting at once.
     */
    private void toBack() {
        if (checkClassAndCoursChange()) {
            setActivityFinish();
        } else {
            showDialog();
        }
    }

    //检查选课是否未变化（与已保存的班级和课程一致时返回true）
    private boolean checkClassAndCoursChange() {
        // When mClassInfoEntity or mLearnCourseInfoModel is unset, no choice counts as changed.
        // initInfo sets them only when the saved class id and course id are both found.
        if (mClassInfoEntity == null || mLearnCourseInfoModel == null) {
            return true;
        }
        // Example: with stored class 5 and course 12, a selection of class 5 and course 12 returns
        // true and the screen just closes, while a selection of course 13 returns false.
        if (mClassInfoEntity.getClassId() == ShareInfoUtils.getClassId(shareUtil) && mLearnCourseInfoModel.getCourseId() == ShareInfoUtils.getCourseId(shareUtil)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化二级列表
     */
    private void initList() {
        classInfoEntityList = new ArrayList<>();
    }

    /**
     * 初始化显示
     */
    private void initInfo() {
        // When nothing is stored, the method returns with an empty list and both selection fields
        // null, so save and back simply finish.
        SaveClassEntity entity = ShareInfoUtils.getClassList(shareUtil);
        //将所有科目班级添加进来
        if (entity != null) {
            classInfoEntityList.addAll(entity.getAllClassList());
        } else {
            return;
        }

        if (classInfoEntityList.size() == 0) {
            return;
        }
        // The label lets the inner break leave both loops once the saved course is found. If the
        // saved class matches but no course id matches, scanning goes on over the remaining
        // classes and mLearnCourseInfoModel stays null.
        wel:
        for (ClassInfoEntity classEntity : classInfoEntityList) {
            //判断是否显示
            if (classEntity.getClassId() == ShareInfoUtils.getClassId(shareUtil)) {
                // setShow expands the row, as read by isShow in setClassHolder, while setIsShow
                // marks it selected; the saved class gets both flags.
                classEntity.setShow(true);
                //类选中1
                classEntity.setIsShow(true);
                mClassInfoEntity = classEntity;

                // The course is searched in entity.getCourseList(), not in
                // classEntity.getCourseList(), which is the list the nested adapter displays.
                for (LearnCourseInfoModel courseModel : entity.getCourseList()) {
                    if (courseModel.getCourseId() == ShareInfoUtils.getCourseId(shareUtil)) {
                        courseModel.setIsShow(true);
                        mLearnCourseInfoModel = courseModel;
                        break wel;
                    }
                }
            }
        }

    }

    private void initView() {
        //初始化列表适配器
        mySwipeRefreshLayout.setRefreshEnabled(false);
        mySwipeRefreshLayout.setAdapter(getClassAdapter());
    }

    /**
     * 获取classAdapter
     */
    private CommonAdapter getClassAdapter() {
        classCommonAdapter = new CommonAdapter<ClassInfoEntity>(aty, R.layout.item_choose_course_first, classInfoEntityList) {
            @Override
            public void convert(final ViewHolder holder, final ClassInfoEntity classInfoEntity) {
                setClassHolder(holder, classInfoEntity);
            }
        };
        return classCommonAdapter;
    }

    /**
     * 设置科目item
     */
    private void setClassHolder(final ViewHolder holder, final ClassInfoEntity classInfoEntity) {
        //设置班级
        holder.setText(R.id.item_choose_course_first_name_tv, classInfoEntity.getClassName());
        // Each bind gives the nested list a fresh layout manager and adapter over this class's
        // courses. That is why notifyDataSetChanged on the outer adapter redraws every course
        // check mark.
        MeasureRecyclerView recycleView = (MeasureRecyclerView) holder.getView(R.id.item_choose_course_first_rlv);
        if (classInfoEntity.isShow()) {
            holder.setViewShowOrGone(R.id.item_choose_course_first_view, View.GONE);
            holder.setViewShowOrGone(R.id.item_choose_course_first_ll, View.VISIBLE);
            holder.setImageResource(R.id.item_choose_course_first_down_img, R.drawable.activity_collection_up_icon);
        } else {
            holder.setViewShowOrGone(R.id.item_choose_course_first_view, View.VISIBLE);
            holder.setViewShowOrGone(R.id.item_choose_course_first_ll, View.GONE);
            holder.setImageResource(R.id.item_choose_course_first_down_img, R.drawable.activifty_collection_down_icon);
        }
        recycleView.setFocusable(false);
        recycleView.setLayoutManager(getLayoutManager());
        recycleView.setAdapter(getCourseAdapter(classInfoEntity, classInfoEntity.getCourseList()));
        holder.setOnClickListener(R.id.item_choose_course_first_click_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the current visibility rather than the flag, then writes the
                // flag so that a later rebind restores the same expanded state.
                if (holder.getView(R.id.item_choose_course_first_ll).getVisibility() == View.GONE) {
                    classInfoEntity.setShow(true);
                    holder.setViewShowOrGone(R.id.item_choose_course_first_view, View.GONE);
                    holder.setViewShowOrGone(R.id.item_choose_course_first_ll, View.VISIBLE);
                    holder.setImageResource(R.id.item_choose_course_first_down_img, R.drawable.activity_collection_up_icon);
                } else {
                    classInfoEntity.setShow(false);
                    holder.setViewShowOrGone(R.id.item_choose_course_first_view, View.VISIBLE);
                    holder.setViewShowOrGone(R.id.item_choose_course_first_ll, View.GONE);
                    holder.setImageResource(R.id.item_choose_course_first_down_img, R.drawable.activifty_collection_down_icon);
                }

            }
        });
    }

    private GridLayoutManager getLayoutManager() {
        // One column, so the courses stack vertically.
        return new GridLayoutManager(aty, 1);
    }

    private CommonAdapter getCourseAdapter(final ClassInfoEntity classInfoEntity, List<LearnCourseInfoModel> list) {
        CommonAdapter<LearnCourseInfoModel> courseAdapter = new CommonAdapter<LearnCourseInfoModel>(aty, R.layout.item_choose_course_second, list) {
            @Override
            public void convert(ViewHolder holder, LearnCourseInfoModel learnCourseInfoModel) {
                // Captures the owning class so that a tap can select the class and the course
                // together.
                setCourseHolder(classInfoEntity, holder, learnCourseInfoModel);
            }
        };
        return courseAdapter;
    }

    private void setCourseHolder(final ClassInfoEntity classInfoEntity, ViewHolder holder, final LearnCourseInfoModel learnCourseInfoModel) {
        holder.setText(R.id.item_choose_course_second_name_tv, learnCourseInfoModel.getCourseName());
        // isIsShow is the selection flag. Unselected rows hide the check image with INVISIBLE
        // rather than GONE, so the row keeps its space.
        if (learnCourseInfoModel.isIsShow()) {
            //选中
            holder.setTextColor(R.id.item_choose_course_second_name_tv, R.color.title_bg_common);
            holder.setViewShowOrGone(R.id.item_choose_course_second_img, View.VISIBLE);
        } else {
            holder.setTextColor(R.id.item_choose_course_second_name_tv, R.color.main_text_color);
            holder.setViewShowOrGone(R.id.item_choose_course_second_img, View.INVISIBLE);
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListChange(classInfoEntity, learnCourseInfoModel);
            }
        });
    }

    private void setListChange(ClassInfoEntity classInfoEntity, LearnCourseInfoModel learnCourseInfoModel) {
        // Tapping the course that is already selected does nothing. Otherwise the old class and
        // course lose their flags, the new pair is flagged and stored, and the whole outer list is
        // redrawn.
        if (!learnCourseInfoModel.isIsShow()) {
            if (mClassInfoEntity != null) {
                mClassInfoEntity.setIsShow(false);
            }
            if (mLearnCourseInfoModel != null) {
                mLearnCourseInfoModel.setIsShow(false);
            }
            classInfoEntity.setIsShow(true);
            learnCourseInfoModel.setIsShow(true);
            mClassInfoEntity = classInfoEntity;
            mLearnCourseInfoModel = learnCourseInfoModel;

            classCommonAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 提交选课信息
     */
    private void submitClassAndCourse() {
        // Reached only with both selection fields set, through saveClassAndCourse or the dialog
        // opened by toBack. The request is sent with flag 1, which requestJsonOnSucceed uses to
        // route the reply to setJson.
        showProDialog();
        SubmitClassAndCourseEntity submitEntity = new SubmitClassAndCourseEntity();
        submitEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitEntity.setClassId(mClassInfoEntity.getClassId());
        submitEntity.setCourseId(mLearnCourseInfoModel.getCourseId());
        setHttpParamsHead("http://api.example/api/Course/SubmitSelectedCourse");
        setHttpParams(submitEntity);
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/Course/SubmitSelectedCourse", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Only flag 1 is handled here; any other flag is ignored.
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
            default:
                break;
        }
    }

    private void setJson(String json) {
        SubmitCourseResponse response = (SubmitCourseResponse) getTByJsonString(json, SubmitCourseResponse.class);
        // The screen closes only when the result code passes and msg is true; every other outcome
        // shows the server message and leaves the screen open.
        if (ResultCode.checkCode(response.getResultCode(), aty)) {
            if (response.isMsg()) {
                setActivityFinish();
            } else {
                ToastorByShort(response.getMessage());
            }
        } else {
            ToastorByShort(response.getMessage());
        }
    }

    private void setActivityFinish() {
        finish();
    }

    private void showDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        // After show, the dialog hides its progress, refuses dismissal by back key or outside
        // touch, and sets its two buttons: confirm submits the changed choice, and cancel discards
        // it and finishes.
        commonDialog.setCancel(true, getString(R.string.claa_changed));
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(getString(R.string.chooseclasssave));
        commonDialog.setcancelDialog_text(getString(R.string.cancel));
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitClassAndCourse();
                // Dismissed right after the request starts; the screen closes only when setJson
                // sees a successful reply.
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                setActivityFinish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default finish cannot bypass the
        // unsaved-change check in toBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            toBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
