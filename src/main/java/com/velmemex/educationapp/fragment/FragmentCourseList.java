/*
 * Shows the ware list of a course and drives playback, progress reporting, practice and offline
 * download from it. getInstance hands over the host activity, the ware list and the audition flag.
 * onCreateView binds the views, and setCourseWareList merges download records into the wares, may
 * auto-play one and attaches WareListAdapter. Picking a ware requests its recorded progress (flag
 * 2), and requestJsonOnSucceed broadcasts that value with the ware's video path; switching wares
 * first reports the previous ware's position (flag 1). The practice and download panels are
 * mutually exclusive modes that change which icons each row shows.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.activity.PracticeActivity;
import com.velmemex.educationapp.activity.SubjectActivity;
import com.velmemex.educationapp.adapter.model.DemandCourseWareInfoModel;
import com.velmemex.educationapp.download.DownLoadUtil;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.request.GetVideoSpeedRequest;
import com.velmemex.educationapp.request.VideoProgressRequest;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.response.VideoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseV4Fragment;

public class FragmentCourseList extends BaseV4Fragment {
    @Bind(R.id.fragment_course_zlv)
    ListView courseLV;//课件列表

    /**
     * Set by both getInstance and onAttach. The video view, user settings, course id, download
     * manager and isStart flag are all read from it, so it must be set before any method here
     * runs.
     */
    DemandVideoActivity demandVideoActivity;//传递过来的Activity
    @Bind(R.id.fragment_practice_rl)
    RelativeLayout practiceRl;
    @Bind(R.id.fragment_down_rl)
    RelativeLayout downRl;
    /**
     * Null until setCourseWareList runs with a successful load; upDateAdapter and btnClick depend
     * on it.
     */
    private WareListAdapter wareListAdapter;//课件列表适配器

    /**
     * wareIdNow is the selected ware. wareIdPrevious is the ware whose progress submitVideoTime
     * reports next, after which it catches up to wareIdNow. Zero means no ware has been chosen
     * yet.
     */
    private int wareIdNow = 0;
    private int wareIdPrevious = 0;
    /**
     * Last player position read by submitVideoTime; it is divided by 1000 before being sent.
     */
    private long nowPosition;
    /**
     * Stays true until a ware is tapped in the list. canPlay auto-plays only while it is true, and
     * the adapter's setPlay lets a tap through while it is true.
     */
    private boolean isFirst = true;//是否是第一次
    /**
     * URL of the selected ware, kept so the flag-2 response can broadcast it once the progress
     * value arrives.
     */
    private String path = "";
    /**
     * The panel mode the rows render in; it is set together with the panel's visibility and read
     * by getView.
     */
    private boolean practiceShow = false;
    private boolean downShow = false;
    @Bind(R.id.fragment_practice_in_tv)
    TextView practiceTv;
    @Bind(R.id.fragment_practice_ll)
    LinearLayout practiceLl;
    @Bind(R.id.fragment_down_ll)
    LinearLayout downLl;
    @Bind(R.id.fragment_practice_out_tv)
    TextView practiceOutTv;
    @Bind(R.id.fragment_down_out_tv)
    TextView downOutTv;
    @Bind(R.id.download_all_tv)
    TextView downLoadAllTv;
    @Bind(R.id.fragment_course_ll)
    LinearLayout practiceAndDownLl;

    /**
     * A panel opens only while the other is hidden, so practice and download modes never show
     * together. Closing a panel clears its flag and redraws the rows so their icons disappear.
     * Both open actions are refused in audition mode.
     */
    @OnClick({R.id.fragment_practice_ll, R.id.fragment_down_ll, R.id.fragment_practice_in_tv, R.id.fragment_practice_out_tv, R.id.fragment_down_out_tv, R.id.download_all_tv})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_practice_ll:
                if (!IsAudition) {
                    if (hasPractice()) {
                        if (downRl.getVisibility() == View.GONE) {
                            practiceRl.setVisibility(View.VISIBLE);
                            practiceShow = true;
                            wareListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastorByLong("该课程没有练习题");
                    }
                } else {
                    ToastorByShort("处于试听阶段，不能进行练习");
                }

                break;
            case R.id.fragment_down_ll:
                if (!IsAudition) {
                    if (hasDownLoadVideo()) {
                        if (practiceRl.getVisibility() == View.GONE) {
                            downRl.setVisibility(View.VISIBLE);
                            downShow = true;
                            wareListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastorByLong("该课程不支持离线下载");
                    }
                } else {
                    ToastorByShort("处于试听阶段，不能进行练习");
                }
                break;
            case R.id.fragment_practice_in_tv:
                if (hasPractice()) {
                    // The industry id is stored under a key built from the user id, for example
                    // user 42 reads "42IndustryId", with a default of 1. The value is parsed as an
                    // int, so it must hold digits.
                    int categoryId = Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 1).toString());
                    Intent intent = new Intent(getActivity(), SubjectActivity.class);
                    intent.putExtra("category", categoryId);
                    startActivity(intent);
                } else {
                    ToastorByShort("该课程没有练习和模拟");
                }
                break;
            case R.id.fragment_practice_out_tv:
                practiceRl.setVisibility(View.GONE);
                practiceShow = false;
                wareListAdapter.notifyDataSetChanged();
                break;
            case R.id.download_all_tv:
                downAll();
                break;
            case R.id.fragment_down_out_tv:
                downRl.setVisibility(View.GONE);
                downShow = false;
                wareListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Starts a download for each ware that has an MP4 path and is neither downloading nor
     * downloaded. Off Wi-Fi, the user setting is checked inside the loop. When downloading is
     * limited to Wi-Fi, nothing starts and the toast is raised once per ware.
     */
    private void downAll() {
        for (int i = 0; i < wareList.size(); i++) {
            if (internet.isWIFI()) {
                if (!wareList.get(i).getMP4Path().equals("")) {
                    if (!wareList.get(i).isDownload() && !wareList.get(i).isHasDownload()) {
                        downloadMP4(wareList.get(i));
                    }
                }
            } else {
                if (!demandVideoActivity.userSettingModel.isNoNetWorkDownload()) {
                    if (!wareList.get(i).getMP4Path().equals("")) {
                        if (!wareList.get(i).isDownload() && !wareList.get(i).isHasDownload()) {
                            downloadMP4(wareList.get(i));
                        }
                    }
                } else {
                    ToastorByLong("您已设置仅在WIFI环境下载");
                }
            }
        }
        // If no ware has an MP4 path, the loop started nothing, and this toast tells the user.
        if (!hasDownLoadVideo()) {
            ToastorByLong("该课程不支持离线下载");
        }

    }

    /**
     * Returns true as soon as one ware has a non-empty MP4 path. An empty list gives false, which
     * btnClick and downAll treat as a course without offline download.
     */
    private boolean hasDownLoadVideo() {
        for (int i = 0; i < wareList.size(); i++) {
            if (!wareList.get(i).getMP4Path().equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any ware has practice. An empty list gives false, so both practice entry
     * points show their toasts.
     */
    private boolean hasPractice() {
        for (int i = 0; i < wareList.size(); i++) {
            if (wareList.get(i).isHasPractice()) {
                return true;
            }
        }
        return false;
    }
    //绑定所在的Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Overwrites the activity stored by getInstance; the cast requires the host to be a
        // DemandVideoActivity.
        demandVideoActivity = (DemandVideoActivity) activity;
    }

    private List<DemandCourseWareInfoModel> wareList;//课程课件列表
    /**
     * When true, the course is in trial mode: progress is not reported, practice and download
     * panels are blocked, and only wares flagged as audition can play.
     */
    private boolean IsAudition;
    /**
     * wareList is kept by reference, and the adapter shares it too, so the play and download flags
     * written on the models show up in the caller's list as well.
     */
    public static FragmentCourseList getInstance(Activity activity, List<DemandCourseWareInfoModel> wareList, boolean isAudition) {
        FragmentCourseList fragmentCourseList = new FragmentCourseList();
        fragmentCourseList.demandVideoActivity = (DemandVideoActivity) activity;
        fragmentCourseList.wareList = wareList;
        fragmentCourseList.IsAudition=isAudition;
        return fragmentCourseList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reports progress for wareIdPrevious, not wareIdNow, then advances wareIdPrevious. Callers
     * that switch wares set wareIdNow first, so the old ware gets its last position. isFinished is
     * true only when a nonzero videoLong has been reached. The position goes out divided by 1000,
     * so 125400 becomes "125".
     */
    public void submitVideoTime() {//提交时间
        if (!IsAudition) {
            nowPosition = demandVideoActivity.videoView.getCurrentPosition();
            long position = nowPosition / 1000;
            if (demandVideoActivity.videoLong != 0) {
                if (nowPosition >= demandVideoActivity.videoLong) {
                    isFinished = true;
                } else {
                    isFinished = false;
                }
            } else {
                isFinished = false;
            }
            VideoProgressRequest videoProgressRequest = new VideoProgressRequest();
            videoProgressRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
            videoProgressRequest.setCourseId(String.valueOf(demandVideoActivity.courseId));
            videoProgressRequest.setIsFinished(String.valueOf(isFinished));
            videoProgressRequest.setWareId(String.valueOf(wareIdPrevious));
            videoProgressRequest.setVideoSpeed(String.valueOf(position));
            wareIdPrevious = wareIdNow;
            setHttpParams(videoProgressRequest);
            Log.i("demand", "submitParams:" + httpParams.getJsonParams());
            // The dialog opened here is closed in requestJsonOnSucceed, which cancels it for every
            // flag; flag 1 gets no other handling.
            uihelp.buildProgressDialog("加载中...");
            webHttpconnection.jsonPostValueRemoveCache("https://api.courses.example/api/video/submitVideoSpeed", httpParams, 1);
        }

    }

    private boolean isFinished;

    private List<DownloadInfo> downloadList;//课件缓存列表
    //设置课件列表信息
    public void setCourseWareList() {
        // Does nothing until the activity reports a successful load. Both branches can read
        // wareList.get(0), so the list must hold at least one ware by then. setListInfo runs
        // before the adapter is built, so the first draw already has the download flags.
        if (demandVideoActivity.isSuccess) {
            if(IsAudition){
                practiceAndDownLl.setVisibility(View.GONE);
            }else{
                practiceAndDownLl.setVisibility(View.VISIBLE);
            }
            setListInfo();
            // getModel runs only after hasLastLearnWare finds a flagged ware, so its empty
            // fallback model is not used here. Without auto-play, the brief shows the first ware
            // and no row is marked as playing.
            if (canPlay()) {
                //播放上次播放的课件(如果有)
                if (demandVideoActivity.LastStudyType && hasLastLearnWare(wareList)) {
                    setPlay(getModel(wareList));
                } else {
                    //播放第一个
                    setPlay(wareList.get(0));
                }
            } else {
                demandVideoActivity.setFragmentCourseBrief(wareList.get(0));
            }
            wareListAdapter = new WareListAdapter(wareList);
            courseLV.setAdapter(wareListAdapter);
        }
    }

    /**
     * Checks whether the server flagged any ware as the last one studied; an empty list gives
     * false.
     */
    private boolean hasLastLearnWare(List<DemandCourseWareInfoModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsLastStudyWareId()) {
                return true;
            }
        }
        return false;
    }

    //自动播放是否打开？
    private boolean canPlay() {
        // All four conditions must hold: no audition, the user's auto-play setting is on, the
        // player has not started, and no ware has been tapped yet.
        return !IsAudition && demandVideoActivity.userSettingModel.isAutoPlay() && !demandVideoActivity.isStart && isFirst;
    }
    //是否能播放或给出提示
    private void setPlay(DemandCourseWareInfoModel model) {
        // Reached only from setCourseWareList, because calls inside the adapter resolve to its own
        // setPlay. It makes wareIdPrevious equal wareIdNow, so the first report belongs to this
        // ware. path is set before the request so the flag-2 response broadcasts this ware's URL.
        // isFirst stays true, so the first list tap still passes the adapter's check.
        if (internet.isWIFI() || demandVideoActivity.userSettingModel.isNoNetworkPlay()) {
            path = model.getVideoUrl();
            model.setPlay(true);
            wareIdNow = model.getCourseWareId();
            wareIdPrevious = wareIdNow;
            getVideoSpeed();
            demandVideoActivity.setFragmentCourseBrief(model);
        } else {
            ToastorByShort("您已设置不能在移动网络下播放");
        }
    }
    //查找上次学习的课件
    private DemandCourseWareInfoModel getModel(List<DemandCourseWareInfoModel> list) {
        // If several wares are flagged, the last one wins; with none, a new empty model is
        // returned.
        DemandCourseWareInfoModel model = new DemandCourseWareInfoModel();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsLastStudyWareId()) {
                model = list.get(i);
            }
        }
        return model;
    }

    private int count = 0;//未缓存完成的数量
    //设置缓存列表信息
    private void setListInfo() {
        // Rebuilds download flags from the activity's download manager. A record matches a ware
        // when its file name equals the ware's name. A SUCCESS record marks the ware downloaded,
        // and any other state marks it downloading. For example, three records, two SUCCESS and
        // one still loading, leave count at 1 for setDownNumShow.
        downloadList = new ArrayList<>();
        count = 0;
        downloadList.clear();
        downloadList.addAll(demandVideoActivity.downloadManager.getDownloadInfoList());
        if (downloadList.size() != 0) {
            for (int i = 0; i < downloadList.size(); i++) {
                downloadList.get(0).getFileName();
                for (int j = 0; j < wareList.size(); j++) {
                    if (downloadList.get(i).getFileName().equals(wareList.get(j).getCourseWareName())) {
                        if (downloadList.get(i).getState() == HttpHandler.State.SUCCESS) {
                            wareList.get(j).setHasDownload(true);
                            wareList.get(j).setIsDownload(false);
                        } else {
                            wareList.get(j).setIsDownload(true);
                            wareList.get(j).setHasDownload(false);
                        }
                    }
                }
                // Counted per record, whether or not the record matched a ware.
                if (downloadList.get(i).getState() != HttpHandler.State.SUCCESS) {
                    count++;
                }
            }
        } else {
            // With no records, every ware is reset. When records exist, wares without a matching
            // record keep whatever flags they already had.
            for (int i = 0; i < wareList.size(); i++) {
                wareList.get(i).setIsDownload(false);
                wareList.get(i).setHasDownload(false);
            }
        }
        demandVideoActivity.setDownNumShow(count);

    }

    //更新适配器
    public void upDateAdapter() {
        // Called from mHandler on download events. It needs wareListAdapter, which exists only
        // after a successful setCourseWareList.
        setListInfo();
        wareListAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the user id and wareIdNow with flag 2; the answer arrives in requestJsonOnSucceed. The
     * stored user id is cast to Integer, so the preference must hold an integer.
     */
    private void getVideoSpeed() {
        GetVideoSpeedRequest getVideoSpeedRequest = new GetVideoSpeedRequest();
        getVideoSpeedRequest.setUserId((Integer) sharedPreferencesUtil.getData("userId", 0));
        getVideoSpeedRequest.setWareId(wareIdNow);
        httpParams.putJsonParams(getJsonStringByObject(getVideoSpeedRequest));
        webHttpconnection.jsonPostValueRemoveCache("https://api.courses.example/api/video/getVideoSpeed", httpParams, 2);
        Log.i("tag", httpParams.getJsonParams());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setCourseWareList, which touches practiceAndDownLl and
        // courseLV.
        View viewRoot = inflater.inflate(R.layout.fragment_course_list, container, false);
        ButterKnife.bind(this, viewRoot);
        setCourseWareList();
        return viewRoot;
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
    public void onPause() {
        super.onPause();
        // Leaving the screen closes both panels and clears their modes, so the rows go back to
        // plain mode.
        downShow = false;
        practiceShow = false;
        practiceRl.setVisibility(View.GONE);
        downRl.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shares the fragment's wareList, so flag changes made by setListInfo show up after
     * notifyDataSetChanged.
     */
    class WareListAdapter extends BaseAdapter {
        private List<DemandCourseWareInfoModel> list;

        public WareListAdapter(List<DemandCourseWareInfoModel> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled, so every branch sets each icon's visibility, the text color and the
         * click listeners explicitly. Leaving one out would carry a previous ware's state into the
         * row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DemandCourseWareInfoModel model = list.get(position);
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_course, null);
                holder = new ViewHolder();
                holder.playImg = (ImageView) convertView.findViewById(R.id.listitem_course_state_img);
                holder.nameTv = (TextView) convertView.findViewById(R.id.listitem_course_name_tv);
                holder.hasDownImg = (ImageView) convertView.findViewById(R.id.listitem_has_down_img);
                holder.practiceImg = (ImageView) convertView.findViewById(R.id.listitem_course_state_practice_img);
                holder.downImg = (ImageView) convertView.findViewById(R.id.listitem_course_state_down_img);
                holder.isDownImg = (ProgressBar) convertView.findViewById(R.id.listitem_is_down_img);
                holder.listenImg=(ImageView)convertView.findViewById(R.id.listitem_can_try_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The practice icon shows only in practice mode for wares with practice. Its parent
            // container then copies the icon's visibility, so a hidden icon also hides its slot;
            // the download icon below is handled the same way.
            if (practiceShow) {
                if (model.isHasPractice()) {
                    holder.practiceImg.setVisibility(View.VISIBLE);
                } else {
                    holder.practiceImg.setVisibility(View.GONE);
                }
            } else {
                holder.practiceImg.setVisibility(View.GONE);
            }
            ((View) holder.practiceImg.getParent()).setVisibility(holder.practiceImg.getVisibility());
            // In audition mode only audition wares look playable. The others get a grey icon and
            // text and, further down, no name-click listener.
            if(IsAudition){
                if(model.isIsAudition()){
                    holder.listenImg.setVisibility(View.VISIBLE);
                    if (model.isPlay()) {
                        holder.playImg.setImageResource(R.drawable.icon_03_d);
                        holder.nameTv.setTextColor(getActivity().getResources().getColor(R.color.top_back));
                    } else {
                        holder.playImg.setImageResource(R.drawable.icon_bofang);
                        holder.nameTv.setTextColor(getActivity().getResources().getColor(R.color.ll_back2));
                    }
                }else{
                    holder.listenImg.setVisibility(View.GONE);
                    holder.playImg.setImageResource(R.drawable.icon_ash);
                    holder.nameTv.setTextColor(getActivity().getResources().getColor(R.color.find_pwd_btn_text));
                }

            }else{
                if (model.isPlay()) {
                    holder.playImg.setImageResource(R.drawable.icon_03_d);
                    holder.nameTv.setTextColor(getActivity().getResources().getColor(R.color.top_back));
                } else {
                    holder.playImg.setImageResource(R.drawable.icon_bofang);
                    holder.nameTv.setTextColor(getActivity().getResources().getColor(R.color.ll_back2));
                }
            }


            // Downloading takes precedence over downloaded, which takes precedence over the
            // download button. The button shows only in download mode, for wares with an MP4 path.
            if (model.isDownload()) {
                holder.isDownImg.setVisibility(View.VISIBLE);
                holder.hasDownImg.setVisibility(View.GONE);
                holder.downImg.setVisibility(View.GONE);
            } else if (model.isHasDownload()) {
                holder.isDownImg.setVisibility(View.GONE);
                holder.hasDownImg.setVisibility(View.VISIBLE);
                holder.downImg.setVisibility(View.GONE);
            } else {
                holder.isDownImg.setVisibility(View.GONE);
                holder.hasDownImg.setVisibility(View.GONE);
                if (downShow) {
                    if (model.getMP4Path().equals("")) {
                        holder.downImg.setVisibility(View.GONE);
                    } else {
                        holder.downImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.downImg.setVisibility(View.GONE);
                }

            }
            ((View) holder.downImg.getParent()).setVisibility(holder.downImg.getVisibility());

            holder.nameTv.setText(model.getCourseWareName());
            // Setting the listener to null for non-playable wares keeps a recycled row from
            // reusing a listener bound to an earlier ware.
            if(!IsAudition || model.isIsAudition()){
                holder.nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    // On Wi-Fi, setPlay here resolves to the adapter's own setPlay, not the
                    // fragment's.
                    if (internet.isWIFI()) {
                        setPlay(model);
                    }
                    //当前网络不为WiFi
                    else {
                        // On mobile data, a downloaded ware opens in an external player, from the
                        // path its download record saved it to.
                        if (model.isHasDownload()) {
                        String savePath = "";
                        // The last matching record supplies the path; with no match, savePath
                        // stays empty.
                        for (int i = 0; i < downloadList.size(); i++) {
                            if (downloadList.get(i).getFileName().equals(model.getCourseWareName())) {
                                savePath = downloadList.get(i).getFileSavePath();
                            }
                        }
                        Uri uri = Uri.fromFile(new File(savePath));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/mp4");
                        // If no installed app handles video/mp4, the exception is caught and only
                        // logged.
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (demandVideoActivity.userSettingModel.isNoNetworkPlay()) {
                        setPlay(model);
                    } else {
                        ToastorByShort("您已设置不能在移动网络下播放");
                    }
                    }
                    }

                });
            } else {
                holder.nameTv.setOnClickListener(null);
            }


            // Applies the same network rule as downAll to this one ware, and refuses wares without
            // an MP4 path.
            holder.downImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!model.getMP4Path().equals("")) {
                        if (internet.isWIFI()) {
                            downloadMP4(model);
                        } else {
                            if (!demandVideoActivity.userSettingModel.isNoNetWorkDownload()) {
                                downloadMP4(model);
                            } else {
                                ToastorByLong("您已设置仅在WIFI环境下载");
                            }
                        }
                    } else {
                        ToastorByLong("该视频不支持下载 ");
                    }
                }
            });

            holder.practiceImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the course id and this ware's id to PracticeActivity.
                    if (model.isHasPractice()) {
                        Intent intent = new Intent(getActivity(), PracticeActivity.class);
                        intent.putExtra("courseId", demandVideoActivity.courseId);
                        intent.putExtra("wareId", model.getCourseWareId());
                        intent.putExtra("where", 3);
                        startActivity(intent);
                    } else {
                        ToastorByShort("该课件还没有练习题哦");
                    }
                }
            });
            return convertView;
        }

        /**
         * Outside audition, a tap acts only before any selection (isFirst) or while isStart is
         * set; otherwise it is ignored. Example: ware 5 is playing (previous 5) and isStart is
         * set; tapping ware 8 makes wareIdNow 8 and requests 8's progress. submitVideoTime then
         * reports ware 5 at the current position, and wareIdPrevious becomes 8.
         */
        private void setPlay(DemandCourseWareInfoModel model) {
            if(!IsAudition){
                if (isFirst || demandVideoActivity.isStart) {
                    wareIdNow = model.getCourseWareId();
                    // On the first selection there is no previous ware, so this one stands in for
                    // it.
                    if (wareIdPrevious == 0) {
                        wareIdPrevious = wareIdNow;
                    }
                    getVideoSpeed();
                    demandVideoActivity.setFragmentCourseBrief(model);
                    if (demandVideoActivity.isStart) {
                        submitVideoTime();
                    }
                    // The player pauses here; the new path and position reach it through the
                    // broadcast sent for the flag-2 response.
                    demandVideoActivity.videoView.pause();
                    path = model.getVideoUrl();
                    isFirst = false;
                    // Only one ware keeps isPlay: every other id is cleared and the rows are
                    // redrawn. Re-tapping the ware already playing skips this and leaves isStart
                    // untouched.
                    if (!model.isPlay()) {
                        model.setPlay(true);
                        demandVideoActivity.isStart = false;
                        for (int k = 0; k < list.size(); k++) {
                            if (list.get(k).getCourseWareId() != wareIdNow) {
                                list.get(k).setPlay(false);
                            }

                        }
                        notifyDataSetChanged();
                    }
                }
            }else {
                // Audition wares skip the progress request and broadcast position 0 at once, so
                // playback starts from the beginning.
                if (model.isIsAudition()){
                    wareIdNow = model.getCourseWareId();
                    demandVideoActivity.setFragmentCourseBrief(model);
                    demandVideoActivity.videoView.pause();
                    path = model.getVideoUrl();
                    sendBroad(0,path);
                    isFirst = false;
                    if (!model.isPlay()) {
                        model.setPlay(true);
                        demandVideoActivity.isStart = false;
                        for (int k = 0; k < list.size(); k++) {
                            if (list.get(k).getCourseWareId() != wareIdNow) {
                                list.get(k).setPlay(false);
                            }

                        }
                        notifyDataSetChanged();
                    }
                }else{
                    ToastorByShort("该课件不能试听");
                }
            }

        }

        class ViewHolder {
            ImageView practiceImg;
            ImageView playImg;
            TextView nameTv;
            ImageView hasDownImg;
            ImageView downImg;
            ProgressBar isDownImg;
            ImageView listenImg;
        }
    }


    /**
     * Only builds and hands over the request; callers make the network and duplicate checks they
     * need.
     */
    private void downloadMP4(DemandCourseWareInfoModel model) {
            // DownLoadUtil 只有按小节下载的形式, 没有进度 Handler: 把课件作为小节传入
            CourseSectionInfoModel section = new CourseSectionInfoModel();
            section.setSectionId(model.getCourseWareId());
            section.setSectionName(model.getCourseWareName());
            section.setMP4Path(model.getMP4Path());
            DownLoadUtil.download(getActivity(), section, demandVideoActivity.courseImgUrl, demandVideoActivity.courseId, model.getTeacherName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every flag closes the progress dialog, and only flag 2 is parsed. If msg is true, the
     * returned value goes out with the stored path. Otherwise isStart is set true, which lets the
     * next list tap through the adapter's setPlay.
     */
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        uihelp.cancleProgressDialog();
        Log.i("demand", "json" + msgFlag + ":" + json);
        switch (msgFlag) {
            case 2:
                VideoResponse videoResponse = (VideoResponse) getTByJsonString(json, VideoResponse.class);
                if (videoResponse.isMsg()) {
                    sendBroad(videoResponse.getInfo(), path);
                } else {
                    demandVideoActivity.isStart = true;
                }
                break;
        }

    }
    //发送广播
    private void sendBroad(long videoSpeed, String path) {
        // Sends the position under videoSpeed, a fixed flag of 1 and the video path on action
        // myDemand. getActivity must be non-null, so this works only while the fragment is
        // attached.
        Intent intent = new Intent();
        intent.setAction("myDemand");
        intent.putExtra("videoSpeed", videoSpeed);
        Log.i("demand", "videoSpeed:" + videoSpeed);
        intent.putExtra("flag", 1);
        intent.putExtra("path", path);
        getActivity().sendBroadcast(intent);
    }

    //下载状态变化时刷新列表
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each of the three codes triggers the same full refresh of flags and rows; any other
            // code is ignored.
            switch (msg.what) {
                case 100001:
                case 100002:
                case 100003:
                    upDateAdapter();
                    break;
            }
        }
    };
}
