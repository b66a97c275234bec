/*
 * Shows one course's learning progress for a single content kind chosen by type: a header with
 * overall percent and hours, then a list of chapters, each holding an expandable inner list of
 * sections. initData posts the user token and stored course id, and the reply returns to
 * requestJsonOnSucceed tagged with type. setJson then fills the shared chapter list and the
 * header, and the adapters bind rows through setWareHolder and setPartHolder. A LEARNWARE_ACTION
 * broadcast triggers a reload, deferred through needLoad until setShown reports both this fragment
 * and its parent visible. Tapping a section opens the video, handout or practice screen only when
 * a count parsed from its learnedHour text is above zero.
 */
package com.velmemex.educationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.HandoutsDetailsActivity;
import com.velmemex.educationapp.activity.QuestionActivity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.entity.LearnPartInfoModel;
import com.velmemex.educationapp.entity.LearnWareInfoModel;
import com.velmemex.educationapp.response.LearnCourseResponse;
import com.velmemex.educationapp.response.LearnResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

/**
 * 学习详情
 */

public class LearnWareFragment extends BaseFragment{
    private final static String TAG = "LearnWareFragment";
    //统计名字
    private static final String MTA_NAME = "LearnWareFragment";
    @BindView(R.id.fragment_learn_ware_info_ll)
    LinearLayout infoLl;
    @BindView(R.id.fragment_learn_ware_noinfoview)
    NoInfoView noInfoView;
    @BindView(R.id.learn_item_rpb)
    RoundProgressBar roundProgressBar;              //圆形进度
    @BindView(R.id.learn_item_progress_tv)
    TextView progressTv;                            //当前课程进度
    @BindView(R.id.learn_item_ware_name_tv)
    TextView courseNameTv;                          //课程名字
    @BindView(R.id.learn_item_has_learn_tv)
    TextView hasLearnTv;                            //已学课时
    @BindView(R.id.learn_item_all_title_tv)
    TextView allTableTv;                            //全部课时
    @BindView(R.id.learn_item_all_tv)
    TextView allTv;                                 //全部课时数
    @BindView(R.id.fragment_learn_ware_rlv)
    MeasureRecyclerView recyclerView;               //列表
    private int type;                               //类型 1 标识点播  2表示讲义 3表示练习
    private int courseId;                           //课程id
    private List<LearnWareInfoModel> learnWareInfoModelList; //详情数据
    private CommonAdapter wareAdapter;                      //课程适配器
    private LearnCourseResponse learnCourseResponse;       //课程头的对象
    public final static String LEARNWARE_ACTION = "LearnWareFragmentAction";      //广播的action标识
    private MyBroadcase myBroadcase;                        //广播接收者
    private boolean isShow;                                 //是否属于当前显示，即前台
    /**
     * Set only by setShown; a broadcast reloads at once only when both this and isShow are true.
     */
    private boolean parentShow;
    /**
     * Set by a broadcast that arrived while hidden and cleared when setShown runs the pending
     * load, so several hidden broadcasts lead to a single load.
     */
    private boolean needLoad;                               //是否需要加载
    /**
     * Called from outside with the visibility of this page and of its parent; a load runs here
     * only if a broadcast set needLoad while either was hidden. needLoad is cleared before
     * initData, so a repeat call with the same flags does not post again.
     */
    public void setShown(boolean show,boolean parentShow){//这个是不随懒加载的方法，就是显示隐藏处理
        this.isShow = show;
        this.parentShow = parentShow;
        if(isShow && needLoad && parentShow){//当显示，并且需要加载（即这个会与懒加载同时发生）
            needLoad = false;
            initData();
        }
    }
    /**
     * type is kept in the arguments too, so a restored fragment reads it again in onCreate. type
     * selects the endpoint, labels, icons and click targets (1 video, 2 handouts, 3 practice).
     */
    public static LearnWareFragment getInstance(int couseId, int type) {
        LearnWareFragment learnWareFragment = new LearnWareFragment();
        // courseId is kept only on this instance and not in the arguments; initData reads the
        // course id from shared storage instead.
        learnWareFragment.courseId = couseId;
        learnWareFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        learnWareFragment.setArguments(args);
        return learnWareFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // Falls back to the field's current value when the key is absent, so a fresh instance
            // keeps what getInstance set.
            type = getArguments().getInt("type", type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_learn_ware,null);
        ButterKnife.bind(this,rootView);
        // A non-null receiver means the view is being rebuilt for the same instance; the earlier
        // registration is released before the field is replaced, or the old receiver would stay
        // registered with no way to reach it.
        if(myBroadcase != null){
            startOrStopCase(false);
        }
        myBroadcase = new MyBroadcase();
        // Order matters: the list must exist before initView wraps it in the adapter, and the
        // views must be bound before initData, whose reply writes to the header and list.
        initList();
        initView();
        initData();
        // Registered here and released on the next view creation or in onDestroy; the two calls must stay paired.
        startOrStopCase(true);
        return rootView;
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onCreateView having registered it.
        startOrStopCase(false);
    }


    /**
     * 广播的开启和注销。
     */

    private void startOrStopCase(boolean flag){
        if(flag){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(LEARNWARE_ACTION);
            // Registered without a handler, onReceive runs on the main thread, so getIntentInfo
            // can start a request and later touch views directly.
            mContext.registerReceiver(myBroadcase,intentFilter);
        }else{
            mContext.unregisterReceiver(myBroadcase);
        }
    }

    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retry hook handed to NoInfoUtil; repeats the same request for the current type.
            initData();
        }
    };

    /**
     * 这里请求列表
     */
    private void initData(){
        String url ;             //请求地址
        // type picks the endpoint; any value other than 1 or 2 falls through to the practice list.
        if(type == 1){
            url = "https://api.learning.example/api/Course/GetAppIndexChapterList";
        }else if(type == 2){
            url = "https://api.learning.example/api/Course/GetAppIndexLectureList";
        }else{
            url = "https://api.learning.example/api/Course/GetAppIndexPracticeList";
        }

        showProDialog();
        GetLearnInfoEntity getLearnInfoEntity = new GetLearnInfoEntity();
        // The course id comes from shared storage, not from the courseId field.
        getLearnInfoEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        getLearnInfoEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));

        setHttpParamsHead(url);
        setHttpParams(getLearnInfoEntity);
        // type is passed as the request flag, so it comes back as msgFlag in requestJsonOnSucceed
        // or requestJsonOnError.
        webHttpconnection.jsonPostValueRemoveCache(url,httpParams,type);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // All three flags parse the same response shape; any other flag is ignored here.
        switch (msgFlag) {
            case 1:
            case 2:
            case 3:
                setJson(json);
                break;
            default:
                break;
        }
    }
    @Override//请求错误
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Any request failure switches the area to NoInfoView mode 2, with resetClick as the retry
        // action.
        NoInfoUtil.setNoInfoViewShow(infoLl, noInfoView, 2, resetClick);
    }

    private void setJson(String json) {
        LearnResponse learnResponse = (LearnResponse) getTByJsonString(json, LearnResponse.class);
        // Data is used only when the result code passes ResultCode.checkCode and the msg flag is
        // true; otherwise mode 3 is shown.
        if (ResultCode.checkCode(learnResponse.getResultCode(), mContext) && learnResponse.isMsg()) {
            learnCourseResponse = learnResponse.getInfo();
            setHeadShow(learnCourseResponse);
            // The list is cleared and refilled in place because the chapter adapter holds this
            // same list object; assigning a new list would leave the adapter showing the old rows.
            learnWareInfoModelList.clear();
            learnWareInfoModelList.addAll(learnCourseResponse.getChapterList());
            if(learnWareInfoModelList.size() != 0){    //如果有数据则把第一条设置为展开状态
                // Only the first chapter gets isFirst, which binds it expanded and with
                // item_learn_fragment_first_view invisible.
                learnWareInfoModelList.get(0).setFirst(true);
                NoInfoUtil.setNoInfoViewShow(infoLl, noInfoView, 4, resetClick);
                wareAdapter.notifyDataSetChanged();
            }else{
                // With no chapters the adapter is not notified; only the info area switches to
                // mode 1.
                NoInfoUtil.setNoInfoViewShow(infoLl, noInfoView, 1, resetClick);
            }
        } else {              //错误信息提示
            NoInfoUtil.setNoInfoViewShow(infoLl, noInfoView, 3, resetClick);
        }
    }

    /**
     * 设置头部数据
     */

    private void setHeadShow(LearnCourseResponse learnCourseResponse){
        // Progress is read as a percent out of 100, e.g. 35 fills 35 of 100 and shows "35%";
        // exactly 0 draws the ring in view_back, any other value in title_bg_common.
        roundProgressBar.setMax(100);
        if(learnCourseResponse.getLearnProgress() == 0){
            roundProgressBar.setCircleProgressColor(ContextCompat.getColor(mContext,R.color.view_back));
        }else{
            roundProgressBar.setCircleProgressColor(ContextCompat.getColor(mContext,R.color.title_bg_common));
        }
        roundProgressBar.setProgress(learnCourseResponse.getLearnProgress());
        progressTv.setText(learnCourseResponse.getLearnProgress() + "%");
        allTv.setText(learnCourseResponse.getTotalLearnHour());
        hasLearnTv.setText(learnCourseResponse.getAlreadyLearned());
        courseNameTv.setText(ShareInfoUtils.getCourseName(shareUtil));
    }

    private void initList() {
        learnWareInfoModelList = new ArrayList<>();
    }

    private void initView() {
        roundProgressBar.setMax(100);
        roundProgressBar.setProgress(50);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(myLayoutManager());
        recyclerView.setAdapter(getWareAdapter());
        if(type == 3){
            allTableTv.setText(getString(R.string.all_learn_text1));
        }else if(type == 1){
            allTableTv.setText(getString(R.string.all_learn_text));
        }else{
            allTableTv.setText(getString(R.string.all_learn_text2));
        }
    }

    /**
     * 返回一个单列的网格布局
     */

    private GridLayoutManager myLayoutManager(){
        // A one-column grid lays rows out like a vertical list; it is used for the chapter list
        // and for each inner section list.
        return new GridLayoutManager(mContext, 1);
    }

    /**
     * 获取所有课程的适配器
     */

    private CommonAdapter getWareAdapter(){
        // The adapter keeps the learnWareInfoModelList reference, which setJson refills in place.
        wareAdapter = new CommonAdapter<LearnWareInfoModel>(mContext,R.layout.item_learn_fragment,learnWareInfoModelList) {
            @Override
            public void convert(ViewHolder holder, LearnWareInfoModel learnWareInfoModel) {
                setWareHolder(holder,learnWareInfoModel);
            }
        };
        return wareAdapter;
    }


    /**
     * 设置课程的holder
     */

    private void setWareHolder(final ViewHolder holder, LearnWareInfoModel learnWareInfoModel){
        holder.setText(R.id.item_learn_include_name_tv,learnWareInfoModel.getChapterName());          //标题
        holder.setText(R.id.item_learn_include_time_tv,learnWareInfoModel.getLearnedHour());          //时间
        holder.setText(R.id.item_learn_inclue_count_tv,learnWareInfoModel.getPeopleCount());          //人数
        holder.setProgress(R.id.item_learn_include_progressbar,learnWareInfoModel.getLearnProgress(),100); //进度

        if(learnWareInfoModel.isFirst()){     //来个最顶上的view是否显示
            holder.setViewShowOrGone(R.id.item_learn_fragment_first_view,View.INVISIBLE);
        }else{
            holder.setViewShowOrGone(R.id.item_learn_fragment_first_view,View.VISIBLE);
        }

        // Handouts hide the people count at chapter level as well as for sections.
        if(isHandouts()){
            holder.setViewShowOrGone(R.id.item_learn_inclue_count_tv,View.GONE);
        }else {
            holder.setViewShowOrGone(R.id.item_learn_inclue_count_tv,View.VISIBLE);
        }

        // Each bind builds a new section adapter for the row's inner list, so a recycled row shows
        // the sections of the chapter it is bound to now.
        final MeasureRecyclerView partRlv = (MeasureRecyclerView) holder.getView(R.id.item_learn_fragment_rlv);
        partRlv.setFocusable(false);
        partRlv.setLayoutManager(myLayoutManager());
        partRlv.setAdapter(getPartAdapter(learnWareInfoModel.getSectionList()));

        holder.setOnClickListener(R.id.item_learn_fragment_click_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the inner list and arrow icon of this row only; the open or closed state
                // lives in the view, not in the model.
                setHolderViewShow(holder,partRlv);
            }
        });
        // Visibility is reset from isFirst on every bind, so a row that was toggled and is bound
        // again returns to its default: expanded only for the first chapter.
        if(learnWareInfoModel.isFirst()){         //判断这条数据是否显示，并设置图标的转换
            partRlv.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.item_learn_fragment_img,R.drawable.icon_zhankai_blue);
        }else{
            partRlv.setVisibility(View.GONE);
            holder.setImageResource(R.id.item_learn_fragment_img,R.drawable.icon_shouqi_blue);
        }


    }

    private boolean isHandouts(){
        return type == 2;
    }

    /**
     * Decides from the current visibility: GONE becomes VISIBLE with icon_zhankai_blue, anything
     * else becomes GONE with icon_shouqi_blue.
     */
    private void setHolderViewShow(ViewHolder holder,MeasureRecyclerView partRlv){
        if(partRlv.getVisibility() == View.GONE){
            partRlv.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.item_learn_fragment_img,R.drawable.icon_zhankai_blue);
        }else{
            partRlv.setVisibility(View.GONE);
            holder.setImageResource(R.id.item_learn_fragment_img,R.drawable.icon_shouqi_blue);
        }
    }

    /**
     * 获取章节的适配器
     */
    private CommonAdapter getPartAdapter(List<LearnPartInfoModel> list){
        // list is the chapter's getSectionList result, handed to the adapter as is.
        CommonAdapter<LearnPartInfoModel> partAdapter = new CommonAdapter<LearnPartInfoModel>(mContext,R.layout.item_learn_second,list) {
            @Override
            public void convert(ViewHolder holder, LearnPartInfoModel learnPartInfoModel) {
               setPartHolder(holder,learnPartInfoModel);
            }
        };
        return partAdapter;
    }

    private void setPartHolder(ViewHolder holder, LearnPartInfoModel learnPartInfoModel){
        TextView textView = (TextView) holder.getView(R.id.item_learn_include_name_tv);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_color));
        holder.setText(R.id.item_learn_include_name_tv,learnPartInfoModel.getSectionName());               //name
        holder.setText(R.id.item_learn_include_time_tv,learnPartInfoModel.getLearnedHour());               //time
        holder.setText(R.id.item_learn_inclue_count_tv,learnPartInfoModel.getPeopleCount());               //count
        holder.setProgress(R.id.item_learn_include_progressbar,learnPartInfoModel.getLearnProgress(),100);//holder进度条

        // Handouts show neither the section icon nor the people count; the other types let
        // setIconShow decide the icon's visibility and size, then pick its image by type.
        if(isHandouts()){
            holder.setViewShowOrGone(R.id.item_learn_second_icon_img,View.GONE);
            holder.setViewShowOrGone(R.id.item_learn_inclue_count_tv,View.GONE);
        }else{
            holder.setViewShowOrGone(R.id.item_learn_inclue_count_tv,View.VISIBLE);
            setIconShow(holder,learnPartInfoModel);
            if(type == 1){
                holder.setImageResource(R.id.item_learn_second_icon_img,R.drawable.fragment_demand_tables_pause_icon);
            }else{
                holder.setImageResource(R.id.item_learn_second_icon_img,R.drawable.item_learn_second_practice_icon);
            }
        }
        // Click handling is attached for every type, handouts included.
        setHolderClick(holder,learnPartInfoModel);
    }

    /**
     * The icon shows only when the count parsed from learnedHour is above zero; type 1 trims two
     * trailing characters before parsing, the others trim one, and a shown icon is resized through
     * getParams.
     */
    private void setIconShow(ViewHolder holder,LearnPartInfoModel learnPartInfoModel){
        if(type == 1){
            if(checkCount(getCount(learnPartInfoModel.getLearnedHour(),2))){
                holder.setViewShowOrGone(R.id.item_learn_second_icon_img,View.VISIBLE);
                holder.getView(R.id.item_learn_second_icon_img).setLayoutParams(
                        getParams(holder.getView(R.id.item_learn_second_icon_img),type));
            }else{
                holder.setViewShowOrGone(R.id.item_learn_second_icon_img,View.GONE);
            }
        }else{
            if(checkCount(getCount(learnPartInfoModel.getLearnedHour(),1))){
                holder.setViewShowOrGone(R.id.item_learn_second_icon_img,View.VISIBLE);
                holder.getView(R.id.item_learn_second_icon_img).setLayoutParams(
                        getParams(holder.getView(R.id.item_learn_second_icon_img),type));
            }else{
                holder.setViewShowOrGone(R.id.item_learn_second_icon_img,View.GONE);
            }
        }
    }

    /*设置holder的监听， 1为视频播放，2为讲义，3为练习*/
    private void setHolderClick(ViewHolder holder, final LearnPartInfoModel learnPartInfoModel){
        // A type other than 1, 2 or 3 makes the click do nothing.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1){
                   toDemandActivity(learnPartInfoModel);
                }else if(type == 2){
                    toHandoutsActivity(learnPartInfoModel);
                }else if(type == 3){
                    toPractice(learnPartInfoModel);
                }
            }
        });
    }

    private void toHandoutsActivity(LearnPartInfoModel learnPartInfoModel){
        // Uses the same check as the icon: the handout opens only when the parsed count is above
        // zero, otherwise a short toast is shown.
        if(checkCount(getCount(learnPartInfoModel.getLearnedHour(),1))){
            Bundle bundle = new Bundle();
            bundle.putInt("SectionId",learnPartInfoModel.getSectionId());
            bundle.putString("TitleContent",learnPartInfoModel.getSectionName());
            startNextActivity(bundle,HandoutsDetailsActivity.class);
        }else{
            ToastorByShort(R.string.learn_no_handouts_toast);
        }

    }

    private void toPractice(LearnPartInfoModel learnPartInfoModel){
        String learnedHour = learnPartInfoModel.getLearnedHour();
        // Practice opens with the section id as the request id, under the same above-zero check as
        // the icon.
        if(checkCount(getCount(learnedHour,1))){
            Bundle bundle = new Bundle();
            bundle.putInt("QuestionActivityType",QuestionActivity.WARE_TYPE);
            bundle.putInt("QuestionRequestId",learnPartInfoModel.getSectionId());
            startNextActivity(bundle,QuestionActivity.class);
        }else{
            ToastorByShort(R.string.no_practice);
        }
    }

    /**
     * Returns the text after the first occurrence of the slash string resource, minus endSize
     * trailing characters. For a 6-character input with the separator at index 1 and endSize 2,
     * substring(2, 4) keeps characters 2 and 3. Without a separator indexOf gives -1, so the start
     * is 0. The input must be non-null and reach at least endSize characters past the separator,
     * or substring throws StringIndexOutOfBoundsException.
     */
    private String getCount(String countString,int endSize){
        return countString.substring((countString.indexOf(getString(R.string.slash)) + 1)
                ,(countString.length() - endSize));
    }

    /**
     * Any parse failure, such as an empty string or one with spaces, yields false, as do zero and
     * negative numbers; e.g. "12" gives true and "0" gives false.
     */
    private boolean checkCount(String countStr){
        try{
            if(Integer.parseInt(countStr) > 0){
                return true;
            }
        }catch (Exception e){}
        return false;
    }

    /**
     * Video opens with both the section id and the stored course id; two trailing characters are
     * trimmed before the count check, matching setIconShow for type 1.
     */
    private void toDemandActivity(LearnPartInfoModel learnPartInfoModel){
        if(checkCount(getCount(learnPartInfoModel.getLearnedHour(),2))){
            Bundle bundle = new Bundle();
            bundle.putInt("SectionId",learnPartInfoModel.getSectionId());
            bundle.putInt("CourseId",ShareInfoUtils.getCourseId(shareUtil));
            startNextActivity(bundle,DemandActivity.class);
        }else{
            ToastorByShort(R.string.learn_no_video_toast);
        }
    }


    /**
     * Changes and returns the view's own LayoutParams object, so the new size belongs to that
     * view; the type parameter shadows the field of the same name.
     */
    private ViewGroup.LayoutParams getParams(View view,int type){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(type == 1){        //当等于一的时候，则是视频显示的，需要变小的
            params.height = getResources().getDimensionPixelSize(R.dimen.px_to_dip_21);
            params.width = getResources().getDimensionPixelSize(R.dimen.px_to_dip_18);
        }else{
            params.height = getResources().getDimensionPixelSize(R.dimen.px_to_dip_26);
            params.width = getResources().getDimensionPixelSize(R.dimen.px_to_dip_28);
        }
        return params;
    }

    /**
     * Registered for LEARNWARE_ACTION only; every intent it receives goes to getIntentInfo.
     */
    class MyBroadcase extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }

    private void getIntentInfo(Intent intent){
        // Reloads at once when both this page and its parent are shown; otherwise it marks
        // needLoad so that setShown loads once both become visible.
        if(intent.getAction().equals(LEARNWARE_ACTION)){
            if(isShow && parentShow){
                initData();
            }else{
                needLoad = true;
            }
        }
    }
}
