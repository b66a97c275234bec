/*
 * Shows a learner's study-curve screen: a header with the stored name and a blurred copy of the
 * avatar, three summary figures, a seven-point line chart and a two-level study-history list.
 * initData draws an empty chart, attaches the history adapter and posts one request tagged 1.
 * requestJsonOnSucceed routes that reply to setLearnCurveData, which fills the shared parentList,
 * the summary views, the share link and the three y-value arrays, then redraws the duration curve.
 * The radio buttons redraw the chart from those arrays and running maxima, and scroll events fade
 * the title bar in across the header height. A retry listener on the no-info view re-sends the
 * same request.
 */
package com.velmemex.educationapp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GraphsListBean;
import com.velmemex.educationapp.entity.HistoryListBean;
import com.velmemex.educationapp.entity.LearnCurveBean;
import com.velmemex.educationapp.entity.LearnCurveEntity;
import com.velmemex.educationapp.entity.LearnCurveListBean;
import com.velmemex.educationapp.entity.UserHistoryListBean;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.LearnCurveResponse;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.imageUtils.FastBlur;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 *学习曲线页面
 */

public class LearningCurveActivity extends BaseYActivity implements ScrollViewListener {

    /**
     * Page name passed to both trackBeginPage and trackEndPage, so the two calls must use the same
     * string to pair up.
     */
    private static final String MTA_NAME = "LearningCurveActivity";
    private static final String TAG = "LearningCurveActivity";
    @BindView(R.id.activity_learning_curve_title)
    TitleView title;
    @BindView(R.id.activity_learning_curve_head_background)
    ImageView headBackground;
    @BindView(R.id.activity_learning_curve_head)
    LinearLayout activityLearningCurveHead;
    @BindView(R.id.activity_learning_curve_username_tv)
    TextView UsernameTv;
    @BindView(R.id.activity_learning_curve_avatar_img)
    RoundImageView avatarImg;
    @BindView(R.id.activity_learning_curve)
    MainObservableScrollView mainObservableScrollView;
    @BindView(R.id.activity_learning_curve_exercise_minute_tv)
    TextView exerciseTimeTv;
    @BindView(R.id.activity_learning_curve_answer_count_tv)
    TextView answerCountTv;
    @BindView(R.id.activity_learning_curve_accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.activity_learning_curve_date_tv)
    TextView curveDateTv;
    @BindView(R.id.activity_learning_curve_btn_time)
    RadioButton radioBtnTime;
    @BindView(R.id.activity_learning_curve_btn_answer_count)
    RadioButton radioBtnAnswerCount;
    @BindView(R.id.activity_learning_curve_btn_accuracy)
    RadioButton radioBtnAccuracy;
    @BindView(R.id.activity_learning_curve_line_chart)
    LineChartView chart;

    @BindView(R.id.activity_learning_curve_expandable_list_view)
    MeasureRecyclerView historyExpList;

    @BindView(R.id.activity_learning_curve_no_info_nv)
    NoInfoView noInfoView;

    /**
     * Parent adapter, kept so setLearnCurveData can call notifyDataSetChanged after it changes
     * parentList.
     */
    private CommonAdapter commonAdapter;
    /**
     * Backing list shared by reference with commonAdapter, so it must be created here before
     * initAdapter runs and then only changed in place.
     */
    private ArrayList<UserHistoryListBean> parentList;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque, set by
     * getHeadHeight.
     */
    private int headHeight;
    /**
     * Running maxima of the answer-count and duration curves. They start at 0, only ever grow from
     * the data, and are set to 5 when the matching graph list is empty.
     */
    private float maxAnswerCount;
    private float maxDuration;
    /**
     * All four arrays hold exactly seven slots because setGraph and upChartData index 0 to 6.
     * Until data arrives every label is empty and every value is 0.
     */
    private String[] xAxis = {"", "", "", "", "", "", ""};
    private float[] yAxisDuration = {0, 0, 0, 0, 0, 0, 0};              // 当前显示曲线
    private float[] yAxisAnswerCount = {0, 0, 0, 0, 0, 0, 0};           // 当前显示曲线
    private float[] yAxisAccuracy = {0, 0, 0, 0, 0, 0, 0};              // 当前显示曲线
    /**
     * Set only from a successful response; until then the share button shows a hint instead of
     * opening the share screen.
     */
    private String shareLinkUrl;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_learning_curve);
        // Binds every @BindView field and the @OnClick handler, so no view field may be used
        // before this call.
        ButterKnife.bind(this);
        //设置状态栏
        setStatusBar(STATE_BAR_SHOW,R.color.black);
        // Keeps the nested list from taking focus, so the outer scroll view is not scrolled to the
        // list when it lays out.
        historyExpList.setFocusable(false);
        parentList = new ArrayList<>();
    }


    @Override
    public void initData() {
        super.initData();
        // Draws a placeholder with all values 0 and maxDuration 0, which upChartData lifts to an
        // axis of 0 to 5, before any data has loaded.
        chart.reset();
        getHeadHeight();
        upChartData(maxDuration, xAxis, yAxisDuration);//for init
        // A span count of 1 gives a single-column vertical list.
        historyExpList.setLayoutManager(getLayoutManager(1));
        historyExpList.setAdapter(initAdapter());

        // Starts the load only after the adapter is attached, so the reply can notify an adapter
        // that already exists.
        getLearnCurveInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    //**配置父元素adapter
    private CommonAdapter initAdapter() {
        // Each parent row is bound through setHolder, using the item layout that holds a nested
        // child list.
        commonAdapter = new CommonAdapter<UserHistoryListBean>(aty, R.layout.item_learn_curve_expandable_list_parent, parentList) {
            @Override
            public void convert(ViewHolder holder, UserHistoryListBean userHistoryListBean) {
                setHolder(holder, userHistoryListBean);
            }
        };
        return commonAdapter;
    }

    //**配置父元素的holder
    private void setHolder(ViewHolder holder, UserHistoryListBean userHistoryListBean) {
        // Each parent row shows its study day and hosts its own child list built from that day's
        // history entries.
        holder.setText(R.id.item_learn_curve_study_history_time_tv, userHistoryListBean.getStudyDay());
        final MeasureRecyclerView recycleView = holder.getView(R.id.item_learn_curve_expandable_list_parent_rlv);
        final ImageView imageView = holder.getView(R.id.item_learn_curve_expandablelist_parent_expand);
        // A new layout manager and child adapter are made each time a row is bound, so a recycled
        // row always shows the entries of the item it now holds.
        recycleView.setLayoutManager(getLayoutManager(1));
        recycleView.setAdapter(getChildAdpter(userHistoryListBean.getHistoryList()));
        recycleView.setFocusable(false);
        //设置箭头向上展开
        setImageChange(recycleView, imageView);
        //父元素列表的点击事件
        holder.setOnClickListener(R.id.item_learn_curve_expandable_list_parent_click_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this row's child list, then rotates the arrow to match the new
                // state.
                if (recycleView.getVisibility() == View.GONE) {
                    recycleView.setVisibility(View.VISIBLE);
                } else {
                    recycleView.setVisibility(View.GONE);
                }
                setImageChange(recycleView, imageView);
            }
        });
    }

    //**设置箭头展开
    private void setImageChange(MeasureRecyclerView recycleView, ImageView imageView) {
        // The arrow is turned 180 degrees while the child list is hidden and left at 0 while it is
        // shown.
        if (recycleView.getVisibility() == View.GONE) {
            imageView.setRotation(180);
        } else {
            imageView.setRotation(0);
        }
    }

    //** 返回子元素的adapter
    private CommonAdapter getChildAdpter(List<HistoryListBean> historyList) {
        CommonAdapter<HistoryListBean> childCommonAdapter = new CommonAdapter<HistoryListBean>(aty, R.layout.item_learn_curve_expandable_list_son, historyList) {
            @Override
            public void convert(ViewHolder holder, HistoryListBean historyListBean) {
                setChildHolder(holder, historyListBean);
            }
        };

        return childCommonAdapter;
    }

    /**
     * Fills one history entry: time, course name and a count-or-time detail string, then picks an
     * icon from the entry type.
     */
    private void setChildHolder(ViewHolder holder, HistoryListBean historyListBean) {
        holder.setText(R.id.item_learn_curve_history_son_time_tv, historyListBean.getStudyTime());
        holder.setText(R.id.item_learn_curve_history_son_course_tv, historyListBean.getCourseName());
        holder.setText(R.id.item_learn_curve_history_son_detial_tv, historyListBean.getNumOrTime());

        int learnedType = historyListBean.getLearnedType();
        setIconShow(holder, learnedType);

    }

    private void setIconShow(ViewHolder holder, int learnedType) {
        // Each listed type from 0 to 5 maps to one drawable; any other value sets no image, so the
        // icon view keeps what it already had.
        switch (learnedType) {
            case 0: //0=点播视频，1=练习，2=考试，3=作业,4=日常训练，5=直播回放
                holder.setImageResource(R.id.item_learn_curve_history_son_ico_img, R.drawable.img_learn_curve_play_back);
                break;
            case 1:
                holder.setImageResource(R.id.item_learn_curve_history_son_ico_img, R.drawable.img_learn_curve_practice_test);
                break;
            case 2:
                holder.setImageResource(R.id.item_learn_curve_history_son_ico_img, R.drawable.img_learn_curve_exam);
                break;
            case 3:
                holder.setImageResource(R.id.item_learn_curve_history_son_ico_img, R.drawable.img_learn_curve_exercise);
                break;
            case 4:
                holder.setImageResource(R.id.item_learn_curve_history_son_ico_img, R.drawable.item_learn_date_icon);
                break;
            case 5:
                holder.setImageResource(R.id.item_learn_curve_history_son_ico_img, R.drawable.img_learn_curve_live_streaming);
                break;
        }
    }

    //**返回一列的样式
    private GridLayoutManager getLayoutManager(int size) {
        return new GridLayoutManager(aty, size);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // Starts with a transparent title bar; onScrollChanged raises the alpha as the header
        // scrolls away.
        setTitleAlpha(0f);
        //设置头像毛玻璃效果
        fuzzyProcessing();
        setScrollViewListener();

        //标题右边的分享点击
        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs the link from a successful response; a null or empty link leads to
                // the hint toast.
                if(shareLinkUrl!=null&&!shareLinkUrl.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putString("ShareLink", shareLinkUrl);
                    bundle.putString("ShareTitle", getString(R.string.app_name));
                    bundle.putString("ShareContent", getString(R.string.share_info_learn_curve));
                    startNextActivity(bundle, ShareActivity.class);
                }else{
                    ToastorByShort(R.string.share_tips);
                }
            }
        });
    }

    //** 获取头部布局的高度
    private void getHeadHeight() {
        // The header height less the title-bar height, so the bar becomes fully opaque just as the
        // header scrolls under it.
        headHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_452) - getResources().getDimensionPixelSize(R.dimen.px_to_dip_90);
    }

    private void setScrollViewListener() {
        mainObservableScrollView.setScrollViewListener(this);
    }

    //** 获取学习曲线信息
    private void getLearnCurveInfo() {
        // A progress dialog is shown before the request is posted.
        showProDialog(getResources().getString(R.string.progressdialog_cannotcancel));
        setHttpParamsHead("https://appapi.learning.example/api/User/GetLearnCurves");
        LearnCurveEntity entity = new LearnCurveEntity();
        // Token, class id and institution id all come from stored preferences, so a user who has
        // not signed in sends whatever those lookups return.
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setClassId(ShareInfoUtils.getClassId(shareUtil));
        entity.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        setHttpParams(entity);
        Log.d(TAG, "getLearnCurveInfo");
        // The final argument 1 is the message flag that comes back in requestJsonOnSucceed and
        // requestJsonOnError, so those switches must use the same value.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.learning.example/api/User/GetLearnCurves", httpParams,1);
    }


    @Override
    public void requestJsonOnSucceed(String json,int msgFlag) {
        super.requestJsonOnSucceed(json,msgFlag);
        Log.d(TAG, "requestJsonOnSucceed: " + json);
        // Only flag 1 is handled; any other flag is ignored here after the base class has run.
        switch (msgFlag){
            case 1:
                setLearnCurveData(json);
                break;
        }
    }

    //**设置信息
    private void setLearnCurveData(String json) {
        LearnCurveResponse learnCurveResponse = (LearnCurveResponse) getTByJsonString(json, LearnCurveResponse.class);

        // A failing result code shows the no-info view with state 3. A passing code with isMsg
        // false changes nothing on screen.
        if (ResultCode.checkCode(learnCurveResponse.getResultCode(), aty)) {
            if (learnCurveResponse.isMsg()) {
                LearnCurveBean learnCurveModel = learnCurveResponse.getInfo();
                shareLinkUrl = learnCurveModel.getShareLinkUrl();
                // The history list decides only the no-info state: state 1 when empty, state 4
                // when entries exist. The summary figures and the chart are filled in both cases.
                if (learnCurveModel.getUserHistoryList().size() == 0) {
                    NoInfoUtil.setNoInfoViewShow(historyExpList, noInfoView, 1, resetClick);

                } else {
                    NoInfoUtil.setNoInfoViewShow(historyExpList, noInfoView, 4, resetClick);
                    // New days are put at the head of parentList, and notifyDataSetChanged then
                    // rebuilds every row.
                    parentList.addAll(0, learnCurveModel.getUserHistoryList());
                    commonAdapter.notifyDataSetChanged();

                }
                //设置视图信息
                setViewAfterRequestSucceed(learnCurveModel.getVideoLong(), learnCurveModel.getAnswersCount(),
                        learnCurveModel.getCorrectRate(), learnCurveModel.getTimeSpan());
                // Runs after the list update, so the chart is redrawn with the arrays setGraph has
                // just written.
                setGraph(learnCurveModel);
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(historyExpList, noInfoView, 3, resetClick);
        }
    }

    private void setGraph(LearnCurveBean learnCurveModel) {
        List<GraphsListBean> list = learnCurveModel.getGraphsList();
        // Up to three graph lists are read, and a point missing from a list counts as zero.
        // Every list overwrites xAxis, so the dates of the last list are the ones shown.
        for (int x = 0; x <= 2 && x < list.size(); x++) {
            // The curve type picks the target array: 1 duration, 2 answer count, 3 accuracy. Any
            // other type writes no values but still overwrites xAxis.
            int GraphType = list.get(x).getCurveType();
            for (int i = 0; i <= 6; i++) {
                float yValues = 0;
                // Slots past the end of a list keep yValues 0, so a list of 4 points yields values
                // for slots 0 to 3 and zeros for slots 4 to 6.
                if (i < list.get(x).getLearnCurveList().size()) {
                    xAxis[i] = list.get(x).getLearnCurveList().get(i).getDate();
                    yValues = list.get(x).getLearnCurveList().get(i).getDataCount();
                }
                /**时长对错率数量*/
                switch (GraphType) {
                    case 1:
                        timeLong(list, x, i, yValues);
                        break;
                    case 2:
                        ansCount(list, x, i, yValues);
                        break;

                    case 3:
                        yAxisAccuracy[i] = yValues;
                        break;
                }
            }
        }
        // Only the duration curve is redrawn, whichever radio button is checked.
        chart.reset();
        upChartData(maxDuration, xAxis, yAxisDuration);
    }

    /**
     * Stores one duration point and raises maxDuration when it is larger. For an empty list each
     * of the seven calls sets maxDuration to 5 and leaves yAxisDuration as it was.
     */
    private void timeLong(List<GraphsListBean> list, int x, int i, float yValues) {
        if (list.get(x).getLearnCurveList().size() == 0) {
            maxDuration = 5;
        } else {
            yAxisDuration[i] = yValues;
            if (yAxisDuration[i] > maxDuration) {
                maxDuration = yAxisDuration[i];
            }
        }
    }


    /**
     * Same rule as timeLong, applied to the answer-count array and maxAnswerCount.
     */
    private void ansCount(List<GraphsListBean> list, int x, int i, float yValues) {
        if (list.get(x).getLearnCurveList().size() == 0) {
            maxAnswerCount = 5;
        } else {
            yAxisAnswerCount[i] = yValues;
            if (yAxisAnswerCount[i] > maxAnswerCount) {
                maxAnswerCount = yAxisAnswerCount[i];
            }
        }
    }

    /**
     * Given to the no-info view in every state, so tapping it re-sends the same request.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getLearnCurveInfo();
        }
    };

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag){
            case 1:
                // A network failure for flag 1 shows the no-info view in state 2 with the retry
                // listener.
                NoInfoUtil.setNoInfoViewShow(historyExpList, noInfoView, 2, resetClick);
                break;
        }
    }

    /**
     * Shows the stored real name, or the stored phone number when the name is an empty string,
     * then loads the avatar and blurs it into the header background.
     */
    private void fuzzyProcessing() {
        String headPicUrl = ShareInfoUtils.getUserHeadImg(shareUtil);
        if (!ShareInfoUtils.getUserRealName(shareUtil).equals("")) {
            UsernameTv.setText(ShareInfoUtils.getUserRealName(shareUtil));
        } else {

            UsernameTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
        }
        ImageLoader imageLoader = ImageLoader.getInstance();

        // Clears the loader's memory cache before the load.
        imageLoader.clearMemoryCache();
        // The listener is passed with this load only. The view id checks below limit the blur to
        // the avatar.
        ImageLoadingListener loadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if(view.getId()==avatarImg.getId()) {
                    setBitmap(null);

                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if(view.getId()==avatarImg.getId()) {
                   setBitmap(loadedImage);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        };
        // The placeholder given in the options is drawn until the loaded image arrives.
        avatarImg.setBorderThickness(3);
        imageLoader.displayImage(headPicUrl,avatarImg,ImageLoaderUtil.getHighOptionsWithPic(R.drawable.icon_user_defult),loadingListener);
    }

    /**
     * A loaded avatar is blurred with radius 6. On failure the default avatar drawable is decoded
     * at reduced size and blurred with radius 50. Both results are shown at alpha 0.23 behind the
     * header.
     */
    private void setBitmap(Bitmap loadedImage) {
        if(loadedImage!=null) {
            Bitmap blurBitmap = loadedImage;
            blurBitmap = FastBlur.doBlur(blurBitmap, 6, false);
            headBackground.setImageBitmap(blurBitmap);
            headBackground.setAlpha(0.23f);
        }else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode only reads the drawable's size into options, so the real decode
            // can be sampled down.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_defult, options);
            int width =180;
            int height =125;
            // Requests a decode near 180 by 125 pixels, which keeps the heavy blur that follows
            // small.
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            Bitmap bm;
            bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_defult, options);
            Bitmap blurBitmap = bm;
            blurBitmap = FastBlur.doBlur(blurBitmap, 50, false);
            headBackground.setImageBitmap(blurBitmap);
            headBackground.setAlpha(0.23f);
        }


    }


    /**
     * Returns the larger of the two rounded size ratios. For a 400 by 500 image and a 180 by 125
     * target: widthRatio = round(2.22) = 2, heightRatio = round(4.0) = 4, so 4 is returned. An
     * image within the target on both sides gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    @Override
    @OnClick({R.id.activity_learning_curve_btn_time, R.id.activity_learning_curve_btn_answer_count, R.id.activity_learning_curve_btn_accuracy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each button resets the chart and redraws it from its own array. Accuracy always uses
            // a fixed top of 100, while the other two use the running maxima.
            case R.id.activity_learning_curve_btn_time://时长
                chart.reset();
                upChartData(maxDuration, xAxis, yAxisDuration);
                break;
            case R.id.activity_learning_curve_btn_answer_count://答题数量
                chart.reset();
                upChartData(maxAnswerCount, xAxis, yAxisAnswerCount);
                break;
            case R.id.activity_learning_curve_btn_accuracy://对错率
                chart.reset();
                upChartData(100, xAxis, yAxisAccuracy);
                break;
        }
    }

    private void setViewAfterRequestSucceed(String exerciseTime, int answerCount, String mAccuracy, String curveDate) {
        exerciseTimeTv.setText(exerciseTime);
        // Concatenating with an empty string turns the int into text, so setText receives a String
        // and not a resource id.
        answerCountTv.setText(answerCount + "");
        accuracyTv.setText(mAccuracy);
        curveDateTv.setText(curveDate);
    }

    //**设置图标的样式，时长、数量、对错率
    private void upChartData(float max, String[] xAxis, float[] yAxis) {
        LineSet dataset = new LineSet();
        // Reads exactly seven points, pairing each label in xAxis with the value at the same index
        // in yAxis.
        for (int i = 0; i <= 6; i++) {
            dataset.addPoint(new Point(xAxis[i], yAxis[i]));
        }
        dataset.setThickness(3);
        dataset.setColor(getResources().getColor(R.color.text_blue));
        //渐变效果
        int[] color = {Color.argb(100, 158, 205, 251), Color.argb(80, 158, 205, 251), Color.argb(65, 158, 205, 251), Color.argb(60, 158, 205, 251), Color.argb(40, 158, 205, 251), Color.argb(0, 255, 255, 255)};
        // Six colour stops spread evenly from 0.16 to 1.00, fading from the translucent blue to
        // fully transparent white at the bottom.
        dataset.setGradientFill(color, new float[]{0.16f, 0.32f, 0.48f, 0.64f, 0.80f, 1.00f,});

        //设置坐标轴
        if (max < 5) {
            max = 5;
        }
        if ((int) max % 5 != 0) {
            max = max + (5 - max % 5);
        }
        setChart((int) max);
        chart.addData(dataset);
        chart.show();
    }

    private void setChart(int max) {
        chart.setXAxis(false);
        chart.setYAxis(false);
        //设置网格
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.chart_line));
        //设置坐标文字颜色
        chart.setLabelsColor(getResources().getColor(R.color.main_fragment_ranking_text_corlor));
        // The y axis runs from 0 to max in steps of max / 5, so a top of 15 is labelled in steps
        // of 3.
        chart.setAxisBorderValues(0, max, max / 5);
        chart.setGrid(ChartView.GridType.HORIZONTAL, 5, 1, paint);
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int scrollx, int scrolly, int oldx, int oldy) {
        // Only the vertical offset is used; the horizontal one and the old values are ignored.
        setTitleChange(scrolly);
    }

    //设置滑动的时候标题栏的变化
    private void setTitleChange(int scrolly) {
        // Alpha grows in step with the scroll offset up to headHeight and is held at 1 beyond it.
        // With a headHeight of 362 px, a scroll of 181 px gives alpha 0.5.
        if (scrolly <= headHeight) {
            float scale = (float) (scrolly * 1.0 / headHeight);
            setTitleAlpha(scale);
        } else {
            setTitleAlpha(1);
        }
    }

    private void setTitleAlpha(float alpha) {
        title.setBackLlAlpha(alpha);
    }
}
