/*
 * Shows a course's catalogue as a two-level list in which each ware row expands into a nested list
 * of sections, and each section shows play, download and practice indicators. Creating the view
 * requests the ware list from the tourist or logged-in endpoint. The reply is merged with local
 * download records, and then a pass-state request runs whose result gates playing and caching and
 * can start auto-play. Playback is driven by broadcasts on one action that carry a flag and a
 * section model. Broadcasts received on that action (download progress, play state, next section)
 * change wareList in place and refresh the adapter. The receiver is registered in onStart and
 * unregistered in onStop.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.http.HttpHandler;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LoginActivity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.download.DownLoadUtil;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.entity.GetCourseWareRequest;
import com.velmemex.educationapp.entity.GetWareListTouristEntity;
import com.velmemex.educationapp.entity.InstitutionModel;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.response.CourseWareInfoModel;
import com.velmemex.educationapp.response.PassStateResponse;
import com.velmemex.educationapp.response.WareListModel;
import com.velmemex.educationapp.response.WareResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selreza.com.cn.BaseV4Fragment;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.Internet;

/**
 * 课目录
 */
public class DemandTablesFragment extends BaseV4Fragment {

    /**
     * Serves as the log tag and as the page name passed to the paired StatService begin and end
     * calls in onResume and onPause.
     */
    private static final String TAG = "DemandTablesFragment";

    /**
     * These values travel under the "Flag" key of broadcasts on FRAGMENT_TO_ACTIVITY_ACTION.
     * getInfo handles FLAG3, 4, 5, 6, 8 and 11, while this class sends FLAG3, 7, 8 and 12.
     */
    public final static int FLAG1 = 10001;
    public final static int FLAG2 = 10002;
    public final static int FLAG3 = 10003; //播放器开始播放视频或暂停播放
    public final static int FLAG4 = 10004;  //播放器更新状态
    public final static int FLAG5 = 10005;  //下载器更新状态
    public final static int FLAG6 = 10006;  //下载器更新下载完成
    public final static int FLAG7 = 10007; // 更新正在播放视频
    public final static int FLAG8 = 10008; // 更新自动播放的视频
    public final static int FLAG9 = 10009;
    public final static int FLAG10 = 10010;
    public final static int FLAG11 = 10011; // 播放下一节
    public static final int FLAG12 = 10012; // 没有下一节可播放
    /**
     * The same action is used for sending and for the registered filter, so while registered this
     * fragment also receives its own broadcasts. That is how a FLAG3 or FLAG8 it sends comes back
     * into setPlayVideoChange.
     */
    public static final String FRAGMENT_TO_ACTIVITY_ACTION = "FragmentToActivity";
    /**
     * All bound views are injected by ButterKnife.bind in onCreateView and must not be touched
     * before it runs.
     */
    @BindView(R.id.fragment_demand_tables_nv)
    NoInfoView noInfoView;
    @BindView(R.id.fragment_demand_tables_rlv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_demand_tables_ware_rl)
    RelativeLayout wareListRl;
    @BindView(R.id.fragment_demand_tables_down_ll)
    LinearLayout downLl;
    @BindView(R.id.fragment_demand_tables_practice_ll)
    LinearLayout practiceLl;
    @BindView(R.id.practice_and_down_ll)
    LinearLayout bottomLl;
    @BindView(R.id.download_all_tv)
    TextView allDownLoadTv;
    /**
     * Its visibility is set twice in onCreateView, and the can-download preference applied last
     * decides the final state.
     */
    @BindView(R.id.fragment_course_ll)
    LinearLayout praAndDownLl;
    @BindView(R.id.fragment_demand_tables_down_rl)
    RelativeLayout downRl;
    @BindView(R.id.fragment_demand_tables_practice_rl)
    RelativeLayout practiceRl;
    @BindView(R.id.fragment_demand_tables_down_out_tv)
    TextView outDownTv;
    @BindView(R.id.fragment_demand_tables_practice_out_tv)
    TextView outPracticeTv;
    /**
     * Copied from the latest ware-list reply. playModel uses it to choose between searching for
     * the last-studied section and taking the very first section.
     */
    private boolean hasLastStudy;
    /**
     * Stored both directly and in the arguments Bundle, so onCreate can restore the values after
     * the fragment is recreated.
     */
    private int courseId;
    private int sectionId;
    /**
     * Created once in onCreate and registered only between onStart and onStop.
     */
    private MyBroadcastRiceiver myBroadcastReceiver;
    /**
     * This is the same list instance the outer adapter wraps. It is cleared and refilled in place,
     * so the adapter never needs a new list, and broadcast handlers mutate the section models
     * inside it directly.
     */
    private List<CourseWareInfoModel> wareList;
    private CommonAdapter commonAdapter;
    /**
     * setHolderViewShow reads these flags during binding, so changing them must be followed by an
     * adapter refresh, which their setters do.
     */
    private boolean isShowDown = false;
    private boolean isShowPractice = false;
    /**
     * Created lazily on first use and reused by every showAleDialog call, each of which replaces
     * its texts and both click listeners.
     */
    private CommonDialog commonDialog = null;
    private String teacherName; //老师姓名
    /**
     * Set to true in onAttach. startAutoPlay does nothing until it is true.
     */
    private boolean hasAttached; //显示自动播放dialog 判断是否attach到了Activity
    private DownloadManager downloadManager;
    private String courseImg; //课程图片
    private boolean canDownloadAll = false;
    /**
     * Indices of the current ware and section in wareList. setPlayVideoChange and playModel update
     * them, toPlayNextSection reads them, and the FLAG8 handler scrolls to nowWarePosition.
     */
    private int nowWarePosition = 0;
    private int nowSectionPosition = 0;
    /**
     * False until a pass-state reply with mark 0 arrives. Section taps and the download-mode
     * button check it before acting.
     */
    private boolean isInstitutionUsed; //true为机构未过期

    /**
     * A retry handler handed to NoInfoUtil. It re-issues the ware-list request for the current
     * user type.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getWare();
        }
    };

    /**
     * Writes the ids to the fields for immediate use and to the arguments so onCreate can read
     * them back after recreation.
     */
    public static DemandTablesFragment getInstance(int courseId, int sectionId) {
        DemandTablesFragment demandTablesFragment = new DemandTablesFragment();
        demandTablesFragment.courseId = courseId;
        demandTablesFragment.sectionId = sectionId;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putInt("sectionId", sectionId);
        demandTablesFragment.setArguments(args);
        return demandTablesFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Lets startAutoPlay know the fragment has been attached before it shows a dialog.
        hasAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key leaves the id unchanged.
            courseId = getArguments().getInt("courseId", courseId);
            sectionId = getArguments().getInt("sectionId", sectionId);
        }
        myBroadcastReceiver = new MyBroadcastRiceiver();
        wareList = new ArrayList<>();
        // Source of the saved download records that setWareListInfo matches against sections.
        downloadManager = DownloadService.getDownloadManager(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view gets no layout params from a container at
        // this point.
        View view = inflater.inflate(R.layout.fragment_demand_tables, null);
        ButterKnife.bind(this, view);
        // setDownloadShow decides by tourist status, but the can-download preference applied two
        // lines below replaces that visibility.
        setDownloadShow();
        // Must run after ButterKnife.bind, because it sets up recyclerView and then starts the
        // network request.
        initData();
        praAndDownLl.setVisibility(ShareInfoUtils.getCanDownload(shareUtil) ? View.VISIBLE : View.GONE);
        return view;
    }

    private void setDownloadShow() {
        if (isTourist())
            praAndDownLl.setVisibility(View.GONE);
        else
            praAndDownLl.setVisibility(View.VISIBLE);

    }


    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls paired. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        setBroad(true);
    }


    @Override
    public void onStop() {
        super.onStop();
        setBroad(false);
    }

    /**
     * 注册或注销广播接收者
     */
    private void setBroad(boolean setOrUnreg) {
        if (setOrUnreg) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(FRAGMENT_TO_ACTIVITY_ACTION);
            // On API 33 and later the receiver is registered as not exported, so other apps cannot
            // deliver to it. Older levels use the overload without flags.
            if (Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(myBroadcastReceiver, intentFilter);
            }
        } else {
            mContext.unregisterReceiver(myBroadcastReceiver);
        }
    }

    @OnClick({R.id.fragment_demand_tables_down_ll,
            R.id.fragment_demand_tables_practice_ll, R.id.fragment_demand_tables_down_out_tv,
            R.id.fragment_demand_tables_practice_out_tv, R.id.download_all_tv})
    public void btnClick(View view) {
        // Only the hide-download, show-download and download-all ids have handling here. Every
        // other id falls to the default branch.
        switch (view.getId()) {
            case R.id.fragment_demand_tables_down_out_tv:
                setrDownRlShow(false);
                break;
            case R.id.fragment_demand_tables_down_ll:
                // Download mode opens only after the pass-state check has allowed the institution.
                // Otherwise a toast is shown and nothing changes.
                if (isInstitutionUsed) {
                    setrDownRlShow(true);
                } else
                    ToastorByShort(R.string.no_cache_tips);
                break;
            case R.id.download_all_tv:
                //全部下载
                checkInternet();

                break;
            default:
                break;
        }
    }

    /**
     * Three-way network decision for downloading everything. On Wi-Fi the download starts at once.
     * On mobile data, a false getWIFIDown preference asks for confirmation (type 6), and a true
     * one shows a one-button notice (type 7). With no connection a toast is shown.
     */
    private void checkInternet() {
        canDownloadAll = false;
        if (Internet.getInstance().isWIFI(mContext)) {
            //wifi下直接下载
            canDownloadAll = true;
            toDownloadAll();
        } else if (Internet.getInstance().isConnectingToInternet(mContext)) {
            //是否允许移动网络下下载
            if (!ShareInfoUtils.getWIFIDown(shareUtil)) {
                showAleDialog(getString(R.string.not_in_wifi_down), getString(R.string.down_now),
                        getString(R.string.down_cancel), 6, null);
            } else {
                //提示不允许流量下载
                showAleDialog(getString(R.string.cannot_in_wifi_down), getString(R.string.i_kown),
                        getString(R.string.cancel), 7, null);
            }
        } else {
            ToastorByShort(R.string.down_no_internet);
        }
    }

    private void toDownloadAll() {
        // Does nothing when the flag is false or the list is empty, for example before the first
        // reply arrives.
        if (!canDownloadAll || wareList.size() == 0) return;
        for (CourseWareInfoModel courseWareInfoModel : wareList) {
            // Skips wares with null or empty section lists so that the inner loop never sees null.
            if (courseWareInfoModel.getCourseSectionList() == null || courseWareInfoModel.getCourseSectionList().size() == 0)
                continue;
            for (CourseSectionInfoModel courseSectionInfoModel : courseWareInfoModel.getCourseSectionList()) {
                // Sections whose MP4 path is empty are skipped. Each remaining section gets its
                // own startDownload call.
                if (!courseSectionInfoModel.getMP4Path().equals("")) {
                    startDownload(courseSectionInfoModel);
                }
            }
        }
    }

    /**
     * 自己练习试题按钮显示
     *
     * @param setOrGone
     */
    private void setPracticeRlShow(boolean setOrGone) {
        // Stores the flag, toggles practiceRl, and refreshes, because section rows read
        // isShowPractice when they bind.
        isShowPractice = setOrGone;
        if (setOrGone) {
            practiceRl.setVisibility(View.VISIBLE);
        } else {
            practiceRl.setVisibility(View.GONE);
        }
        setAdapterUpdate();
    }

    /**
     * 切换下载按钮显示，同时更新视频状态
     *
     * @param setOrGone
     */
    private void setrDownRlShow(boolean setOrGone) {
        // Same pattern for download mode: after the refresh, section rows show download or
        // finished icons in place of the play icon.
        isShowDown = setOrGone;
        if (setOrGone) {
            downRl.setVisibility(View.VISIBLE);
        } else {
            downRl.setVisibility(View.GONE);
        }
        setAdapterUpdate();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter is attached before the request, so the reply only has to refill wareList and
        // notify.
        setRlvAdapter();
        //网络请求
        getWare();
    }

    /**
     * 初始化rlvAdapter
     */
    private void setRlvAdapter() {
        // A span count of 1 makes the grid behave as a single-column vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(getMyAdapter());
    }

    private CommonAdapter getMyAdapter() {
        // Backed directly by wareList. Each bind delegates to setHolder, which builds that row's
        // nested section list.
        commonAdapter = new CommonAdapter<CourseWareInfoModel>(mContext, R.layout.item_demand_tables_first, wareList) {
            @Override
            public void convert(ViewHolder holder, CourseWareInfoModel model) {
                setHolder(holder, model);
            }
        };
        return commonAdapter;
    }


    /**
     * 是否为游客
     */
    private boolean isTourist() {
        return ShareInfoUtils.getIsTourist(shareUtil);
    }

    /**
     * Tourists use the tourist endpoint (message flag 2) and other users the logged-in one (flag
     * 1). Both replies go through setJson.
     */
    private void getWare() {
        if (isTourist()) {
            getWareListTourist();
        } else
            getWareList();
    }

    /**
     * 更新视图
     */
    private void setAdapterUpdate() {
        // A full refresh. Because setHolder creates a new inner adapter on every bind, the section
        // rows are rebuilt from current model state as well.
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * @param courseSectionInfoModel
     * @param playHost               true 为开始，false为停止
     */
    public void updateWareList(CourseSectionInfoModel courseSectionInfoModel, final boolean playHost) {
        // Marks every section whose id matches, in any ware, as playing or not, without stopping
        // at the first match. The list is then refreshed.
        for (int i = 0; i < wareList.size(); i++) {
            List<CourseSectionInfoModel> sectionList = wareList.get(i).getCourseSectionList();
            for (int j = 0; j < sectionList.size(); j++) {
                if (sectionList.get(j).getSectionId() == (courseSectionInfoModel.getSectionId()))
                    wareList.get(i).getCourseSectionList().get(j).setIsPlaying(playHost);
            }
        }
        setAdapterUpdate();
    }

    /**
     * Each bind creates a new layout manager and section adapter for the row. Expansion and the
     * arrow icon are restored from model.isOpen, so the state survives view recycling.
     */
    private void setHolder(ViewHolder holder, final CourseWareInfoModel model) {
        holder.setText(R.id.item_demand_tables_first_name_tv, model.getWareName());
        final MeasureRecyclerView measureRecyclerView = holder.getView(R.id.item_demand_tables_first_rlv);
        //设置内层rlv
        measureRecyclerView.setFocusable(false);
        measureRecyclerView.setLayoutManager(getLayoutManager());
        measureRecyclerView.setAdapter(getSectionAdapter(model));
        if (model.isOpen()) {
            measureRecyclerView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.item_demand_tables_first_img, R.drawable.icon_zhankai_blue);
        } else {
            measureRecyclerView.setVisibility(View.GONE);
            holder.setImageResource(R.id.item_demand_tables_first_img, R.drawable.icon_shouqi_blue);
        }
        setHolderItemClick(measureRecyclerView, holder, model);
    }

    /**
     * The toggle decides by the nested list's current visibility and writes the result back to
     * model.setOpen, so later binds show the same state.
     */
    private void setHolderItemClick(final MeasureRecyclerView measureRecyclerView, final ViewHolder holder, final CourseWareInfoModel model) {
        holder.setOnClickListener(R.id.item_demand_tables_first_click_ll, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (measureRecyclerView.getVisibility() == View.GONE) {
                    model.setOpen(true);
                    measureRecyclerView.setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.item_demand_tables_first_img, R.drawable.icon_zhankai_blue);
                } else {
                    model.setOpen(false);
                    measureRecyclerView.setVisibility(View.GONE);
                    holder.setImageResource(R.id.item_demand_tables_first_img, R.drawable.icon_shouqi_blue);
                }
            }
        });
    }

    private CommonAdapter getSectionAdapter(final CourseWareInfoModel model) {
        // Wraps the ware's own section list, so the flags changed by broadcast handlers show on
        // the next bind.
        CommonAdapter commonAdapter1 = new CommonAdapter<CourseSectionInfoModel>(mContext, R.layout.item_demand_tables_second, model.getCourseSectionList()) {
            @Override
            public void convert(ViewHolder holder, CourseSectionInfoModel courseSectionInfoModel) {
                setSectionHolder(holder, courseSectionInfoModel, model);
            }
        };
        return commonAdapter1;
    }

    /**
     * A started section gets the highlight colour, with the start icon while playing and the pause
     * icon otherwise. A section not started is coloured by isIsFinish and always shows the pause
     * icon.
     */
    private void setSectionHolder(ViewHolder holder, CourseSectionInfoModel courseSectionInfoModel, CourseWareInfoModel model) {
        holder.setText(R.id.item_demand_tables_second_name_tv, courseSectionInfoModel.getSectionName());
        if (courseSectionInfoModel.isIsStart()) {
            holder.setTextColor(R.id.item_demand_tables_second_name_tv, R.color.title_bg_common);
            if (courseSectionInfoModel.isIsPlaying()) {
                holder.setImageResource(R.id.item_demand_tables_second_play_img, R.drawable.fragment_demand_tables_start_icon);
            } else {
                //暂停播放
                holder.setImageResource(R.id.item_demand_tables_second_play_img, R.drawable.fragment_demand_tables_pause_icon);
            }
        } else {
            if (courseSectionInfoModel.isIsFinish()) {
                holder.setTextColor(R.id.item_demand_tables_second_name_tv, R.color.live_item_time);
            } else {
                holder.setTextColor(R.id.item_demand_tables_second_name_tv, R.color.main_fragment_ranking_text_corlor);
            }
            //暂停播放
            holder.setImageResource(R.id.item_demand_tables_second_play_img, R.drawable.fragment_demand_tables_pause_icon);
        }
        // Sections without a video show the no-video label. setPlayImgShow also hides their play
        // icon.
        if (!courseSectionInfoModel.isHasVideo()) {
            holder.setViewShowOrGone(R.id.item_demand_tables_second_no_video_tv, View.VISIBLE);

        } else {
            holder.setViewShowOrGone(R.id.item_demand_tables_second_no_video_tv, View.GONE);
        }
        setHolderViewShow(holder, courseSectionInfoModel); //设置显示
        setHolderViewClick(holder, courseSectionInfoModel); //设置点击
        // The download icon is wired on every bind, but setHolderViewShow shows it only in
        // download mode, for sections that are neither downloaded nor downloading and whose MP4
        // path is not empty.
        holder.setOnClickListener(R.id.item_demand_tables_second_download_img, setDownLoadClick(courseSectionInfoModel));
    }

    private GridLayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, 1);
    }

    private View.OnClickListener setDownLoadClick(final CourseSectionInfoModel model) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDownlaod(model);
            }
        };
        return onClickListener;
    }

    /**
     * Same network decision as checkInternet, but for one section. Confirming dialog type 2
     * downloads that section, while type 3 is a one-button notice.
     */
    private void toDownlaod(final CourseSectionInfoModel model) {
        if (Internet.getInstance().isWIFI(mContext)) {
            //wifi下直接下载
            startDownload(model);
        } else if (Internet.getInstance().isConnectingToInternet(mContext)) {
            //是否允许移动网络下下载
            if (!ShareInfoUtils.getWIFIDown(shareUtil)) {
                showAleDialog(getString(R.string.not_in_wifi_down), getString(R.string.down_now),
                        getString(R.string.down_cancel), 2, model);
            } else {
                //提示不允许流量下载
                showAleDialog(getString(R.string.cannot_in_wifi_down), getString(R.string.i_kown),
                        getString(R.string.cancel), 3, model);
            }
        } else {
            ToastorByShort(R.string.down_no_internet);
        }
    }

    /**
     * Passes the course image and teacher name stored from the latest ware-list reply. Before any
     * reply arrives these are still unset.
     */
    private void startDownload(CourseSectionInfoModel model) {
        DownLoadUtil.download(mContext, model, courseImg, courseId, teacherName);
    }

    private void setHolderViewClick(final ViewHolder holder, final CourseSectionInfoModel courseSectionInfoModel) {
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is blocked until the pass-state reply has set isInstitutionUsed.
                if (isInstitutionUsed)
                    toPlay(courseSectionInfoModel);
                else
                    ToastorByShort(R.string.no_play_tips);
            }

        });
    }

    /**
     * A downloaded section plays regardless of network. Otherwise checkCanPlayByMobile must allow
     * it, and it shows its own dialog or toast when it refuses. On mobile data, a section not
     * currently playing asks first (type 5). On Wi-Fi, or when the section is already playing, it
     * plays directly.
     */
    private void toPlay(CourseSectionInfoModel courseSectionInfoModel) {
        if (courseSectionInfoModel.isDownFinish()) {
            startPlayNext(courseSectionInfoModel);
        } else {
            if (checkCanPlayByMobile()) {
                if (!Internet.getInstance().isWIFI(mContext)) {
                    //提示在非WIFI下
                    if (!courseSectionInfoModel.isIsPlaying()) {
                        //询问是否使用流量播放
                        showAleDialog(getString(R.string.not_in_wifi), getString(R.string.goto_play),
                                getString(R.string.cancel_play), 5, courseSectionInfoModel);
                    } else {
                        // startPlayNext sends FLAG3, and setPlayVideoChange inverts isPlaying for
                        // that section, so tapping a playing section pauses it.
                        startPlayNext(courseSectionInfoModel);
                    }
                } else {
                    startPlayNext(courseSectionInfoModel);
                }
            }
        }
    }


    /**
     * 当前item显示控制控制
     *
     * @param holder
     * @param courseSectionInfoModel
     */
    private void setHolderViewShow(ViewHolder holder, CourseSectionInfoModel courseSectionInfoModel) {
        // Chooses row icons by download state. A downloaded section shows the finished icon in
        // download mode and the play icon otherwise. A downloading section shows the progress bar.
        // An untouched section shows the download icon in download mode when it has an MP4 path,
        // and the play icon otherwise.
        if (courseSectionInfoModel.isDownFinish()) {
            //下载完成
            if (isShowDown) {
                setPlayImgShow(holder, courseSectionInfoModel, false);
                holder.setViewShowOrGone(R.id.item_demand_tables_second_finish_img, View.VISIBLE);
            } else {
                setPlayImgShow(holder, courseSectionInfoModel, true);
                holder.setViewShowOrGone(R.id.item_demand_tables_second_finish_img, View.GONE);
            }
            holder.setViewShowOrGone(R.id.item_demand_tables_second_download_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_demand_tables_second_download_progressbar, View.GONE);
        } else if (courseSectionInfoModel.isDownLoad()) {
            //正在下载
            setPlayImgShow(holder, courseSectionInfoModel, false);
            holder.setViewShowOrGone(R.id.item_demand_tables_second_finish_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_demand_tables_second_download_progressbar, View.VISIBLE);
            holder.setViewShowOrGone(R.id.item_demand_tables_second_download_img, View.GONE);
        } else {
            //未下载还未播放 有MP4路径显示下载按钮，为空不显示下载按钮
            holder.setViewShowOrGone(R.id.item_demand_tables_second_finish_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_demand_tables_second_download_progressbar, View.GONE);
            if (isShowDown) {
                setPlayImgShow(holder, courseSectionInfoModel, false);
                if (!courseSectionInfoModel.getMP4Path().equals("")) {
                    holder.setViewShowOrGone(R.id.item_demand_tables_second_download_img, View.VISIBLE);
                } else {
                    holder.setViewShowOrGone(R.id.item_demand_tables_second_download_img, View.GONE);
                }
            } else {
                setPlayImgShow(holder, courseSectionInfoModel, true);
            }
            // The practice icon is set only in this last branch, so rows already downloaded or
            // downloading leave it as the recycled view had it.
            if (isShowPractice) {
                holder.setViewShowOrGone(R.id.item_demand_tables_second_proctice_img, View.VISIBLE);
            } else {
                holder.setViewShowOrGone(R.id.item_demand_tables_second_proctice_img, View.GONE);
            }
        }
    }

    /**
     * The play icon shows only when the caller allows it and the section has a video. Either
     * condition alone hides it.
     */
    private void setPlayImgShow(ViewHolder holder, CourseSectionInfoModel courseSectionInfoModel, boolean isShow) {
        if (!isShow || !courseSectionInfoModel.isHasVideo()) {
            holder.setViewShowOrGone(R.id.item_demand_tables_second_play_img, View.GONE);
        } else {
            holder.setViewShowOrGone(R.id.item_demand_tables_second_play_img, View.VISIBLE);
        }
    }

    //游客获取wareList
    private void getWareListTourist() {
        // The tourist request carries only the course id and is tagged with message flag 2.
        GetWareListTouristEntity getWareListTouristEntity = new GetWareListTouristEntity();
        getWareListTouristEntity.setCourseId(courseId);
        setHttpParamsHead("http://appapi.courseapp.example/api/Course/GetTouristsCourseWareList");
        setHttpParams(getWareListTouristEntity);
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.courseapp.example/api/Course/GetTouristsCourseWareList", httpParams, 2);
    }

    //  获取wareList
    private void getWareList() {
        // The logged-in request carries the session token, course id, section id and institution
        // id, and is tagged with message flag 1.
        setHttpParamsHead("http://appapi.courseapp.example/api/Course/GetCourseWareList");
        GetCourseWareRequest getCourseWareRequest = new GetCourseWareRequest();
        getCourseWareRequest.setToken(ShareInfoUtils.getUserToken(shareUtil)); //1 SessionToken
        getCourseWareRequest.setCourseId(courseId); //2 课id
        getCourseWareRequest.setSectionId(sectionId); //3 课时id
        getCourseWareRequest.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        setHttpParams(getCourseWareRequest);
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.courseapp.example/api/Course/GetCourseWareList", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Dispatches on the flag given when each request was sent: 1 and 2 are ware-list replies,
        // and 3 is the institution pass-state reply.
        switch (msgFlag) {
            case 1:
            case 2:
                setJson(json);
                break;
            case 3:
                //机构过期控制提问
                PassStateResponse passStateResponse = (PassStateResponse) getTByJsonString(json, PassStateResponse.class);
                // The reply is used only when it parses and ResultCode.checkCode accepts its
                // result code. If isMsg is false, isInstitutionUsed keeps its previous value.
                if (passStateResponse != null && ResultCode.checkCode(passStateResponse.getResultCode(), mContext)) {
                    if (passStateResponse.isMsg()) {
                        // A mark of 0 allows playback and starts auto-play. A mark of 1 blocks it
                        // and shows the expiry dialog, which leads to logout. Any other mark
                        // blocks it with a toast.
                        if (passStateResponse.getInfo().getMark() == 0) {
                            isInstitutionUsed = true;
                            startAutoPlay();
                        } else if (passStateResponse.getInfo().getMark() == 1) {
                            isInstitutionUsed = false;
                            showOutDateDlg();
                        } else {
                            // 其他状态不允许播放
                            isInstitutionUsed = false;
                            ToastorByShort(R.string.no_play_tips);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * 账号停用处理
     */
    private void showOutDateDlg() {
        // A dialog that cannot be dismissed by back or an outside touch. Its button logs out
        // through LoginHelper, and both the success and failure callbacks open LoginActivity and
        // dismiss the dialog, so the user leaves this screen either way.
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.show();
        dialog.setDialog_text("确定");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper mLoginHeloper = new LoginHelper(mContext, new LogoutView() {
                    @Override
                    public void logoutSucc() {
                        Log.i(TAG, "logoutSucc: Main");
                        startNextActivity(LoginActivity.class, true);
                        dialog.dismiss();
                    }

                    @Override
                    public void logoutFail() {
                        startNextActivity(LoginActivity.class, true);
                        dialog.dismiss();
                    }
                });
                mLoginHeloper.iLiveLogout();
            }
        });
        // Uses the same false setting that showAleDialog applies to its single-button types.
        dialog.setCancel(false, getString(R.string.service_upto_date));
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag) {
            // Only a failed logged-in ware-list request shows the retryable network view. Failures
            // of the tourist request or of the pass-state request change nothing on screen.
            case 1:
                //判断网络
                NoInfoUtil.setNoInfoViewShow(wareListRl, noInfoView, 2, resetClick);
                break;
            default:
                break;
        }
    }


    //获取json,设置内容
    private void setJson(String json) {
        // A reply that fails to parse or whose code is rejected shows the system-error view with
        // retry. An accepted reply with isMsg false leaves the screen as it was.
        WareResponse wareResponse = (WareResponse) getTByJsonString(json,
                WareResponse.class);
        if (wareResponse != null && ResultCode.checkCode(wareResponse.getResultCode(), mContext)) {
            //无数据
            if (wareResponse.isMsg()) {
                WareListModel wareListModel = wareResponse.getInfo();
                getWare(wareListModel);
            }
        } else {
            //系统错误
            NoInfoUtil.setNoInfoViewShow(wareListRl, noInfoView, 3, resetClick);
        }
    }

    /**
     * Applies a ware-list reply. It refills wareList in place and merges download state before the
     * adapter refreshes. The pass-state request is sent last, so the auto-play it can trigger sees
     * the new list and hasLastStudy.
     */
    private void getWare(WareListModel wareListModel) {
        //先拿到老师名称
        teacherName = wareListModel.getTeacherName();
        wareList.clear();
        wareList.addAll(wareListModel.getWareList());
        //无课目录
        if (wareList.size() != 0) {
            setWareListInfo();
            //设置显示
            NoInfoUtil.setNoInfoViewShow(wareListRl, noInfoView, 4, resetClick);
        } else {
            NoInfoUtil.setNoInfoViewShow(wareListRl, noInfoView, 1, resetClick);
        }
        teacherName = wareListModel.getTeacherName();
        courseImg = wareListModel.getCourseImgUrl();
        hasLastStudy = wareListModel.isHasLastStudy();
        setAdapterUpdate();
        // Runs after every applied reply, including retries, so each reload checks the pass state
        // again and may auto-play again.
        getInstitutionPassState();
    }

    /**
     * Takes the share link of the first section of the first ware. Returns an empty string when
     * the list or that ware's section list is missing or empty.
     */
    public String getShareLinkUrl() {
        String shareLinkUrl = "";
        if (wareList != null && wareList.size() > 0) {
            List<CourseSectionInfoModel> coureSectionList = wareList.get(0).getCourseSectionList();
            if (coureSectionList != null && coureSectionList.size() > 0)
                shareLinkUrl = coureSectionList.get(0).getShareLinkUrl();
        }
        return shareLinkUrl;
    }

    /**
     * Returns the name of the first section of the first ware, or an empty string under the same
     * empty conditions as getShareLinkUrl.
     */
    public String getWareName() {
        String wareName = "";
        if (wareList != null && wareList.size() > 0) {
            List<CourseSectionInfoModel> coureSectionList = wareList.get(0).getCourseSectionList();
            if (coureSectionList != null && coureSectionList.size() > 0)
                wareName = coureSectionList.get(0).getSectionName();
        }
        return wareName;
    }

    /**
     * 查询机构是否过期
     */
    private void getInstitutionPassState() {
        // Sends the user's institution id and tags the request with message flag 3, which
        // requestJsonOnSucceed handles.
        setHttpParamsHead("http://appapi.courseapp.example/api/Account/CheckPassDate");
        InstitutionModel institutionModel = new InstitutionModel();
        institutionModel.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        setHttpParams(institutionModel);
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.courseapp.example/api/Account/CheckPassDate", httpParams, 3);
    }

    /**
     * 设置课件下载状态
     */
    private void setWareListInfo() {
        // Opens wares flagged for last study. Then, for each section, it looks for download
        // records of the current user whose getWareId equals the section id. A record in SUCCESS
        // state marks the section finished and stores its file path, and any other state marks it
        // as downloading. For example, section 12 with a record in the loading state gets
        // isDownLoad true.
        List<DownloadInfo> downloadList = downloadManager.getDownloadInfoList();
        for (CourseWareInfoModel model : wareList) {
            if (model.isHasLastStudy()) {
                //默认展开
                model.setOpen(true);
            }
            if (downloadList.size() != 0) {
                //下载相关
                for (CourseSectionInfoModel sectionModel : model.getCourseSectionList()) {
                    for (DownloadInfo info : downloadList) {
                        if (ShareInfoUtils.getUserID(shareUtil) == info.getUserID()) {
                            if (sectionModel.getSectionId() == info.getWareId()) {
                                if (info.getState() == HttpHandler.State.SUCCESS) {
                                    sectionModel.setDownFinish(true);
                                    sectionModel.setLocalPath(info.getFileSavePath());

                                } else {
                                    sectionModel.setDownLoad(true);
                                }
                            }
                        }
                    }

                }
            }
        }

    }


    /**
     * 自动播放
     */
    private void startAutoPlay() {
        // Acts only once the fragment has been attached. On Wi-Fi it plays at once. On mobile data
        // it asks (type 1) if the mobile-play preference allows it, and otherwise shows a
        // one-button notice (type 4). With no connection it does nothing.
        if (hasAttached) {
            if (Internet.getInstance().isWIFI(mContext)) {
                //wifi下自动播放
                autoPlay();
            } else if (Internet.getInstance().isConnectingToInternet(mContext)) {
                //是否允许移动网络播放
                if (ShareInfoUtils.getMobilePlay(shareUtil)) {
                    //显示对话框是否允许立即播放
                    showAleDialog(getString(R.string.not_in_wifi), getString(R.string.goto_play),
                            getString(R.string.cancel_play), 1, null);
                } else {
                    //提示不允许流量播放
                    showAleDialog(getString(R.string.cannot_down_not_in_wifi), getString(R.string.i_kown),
                            getString(R.string.cancel), 4, null);
                }
            }
        }
    }

    /**
     * 提示对话框
     *
     * @param type  对话框类型，决定按钮的处理
     * @param model 相关的小节，可为空
     */
    private void showAleDialog(String content, String sbText, String calText, final int type, final CourseSectionInfoModel model) {
        // Types 1, 2, 5 and 6 offer a choice and set the cancel flag to true, while types 3, 4 and
        // 7 set it to false. Both buttons dismiss the dialog before dispatching with the type and
        // section captured for this call.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
        }
        commonDialog.show();
        if (type == 1 || type == 2 || type == 5 || type == 6) {
            commonDialog.setCancel(true, content);
        } else if (type == 4 || type == 3 || type == 7) {
            commonDialog.setCancel(false, content);
        }
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(sbText);
        commonDialog.setcancelDialog_text(calText);
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                commonDialogSubmitBtnClick(type, model);
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                commonDialogCancelBtnClick(type);
            }
        });
    }

    /**
     * Type 1 sends FLAG7 and auto-plays, type 2 downloads the given section, type 5 sends FLAG7
     * and plays the section, and type 6 downloads everything. Types 3, 4 and 7 only dismiss.
     */
    private void commonDialogSubmitBtnClick(int type, CourseSectionInfoModel model) {
        switch (type) {
            case 1:
                // For type 1 the model is null, because startAutoPlay passes null. getInfo has no
                // FLAG7 case, so this fragment's own receiver only refreshes the list.
                sendBroadcastRoceiver(model, FLAG7);
                autoPlay();
                break;
            case 2:
                //开始下载
                startDownload(model);
                break;
            case 5:
                sendBroadcastRoceiver(model, FLAG7); //更新状态
                startPlayNext(model);
                break;
            case 6:
                //全部下载提示
                canDownloadAll = true;
                toDownloadAll();
                break;
            default:
                break;
        }
    }

    /**
     * 开始播放视频
     *
     * @param model
     */
    private void startPlayNext(CourseSectionInfoModel model) {
        // A section is playable when it has a video and at least one non-empty SD, high or local
        // path. The FLAG3 broadcast then comes back through this fragment's receiver into
        // setPlayVideoChange.
        if (model != null && model.isHasVideo() && ((model.getSDPath() != null && !model.getSDPath().equals(""))
                || (model.getHighPath() != null && !model.getHighPath().equals(""))
                || (model.getLocalPath() != null && !model.getLocalPath().equals("")))) {
            //可以播放
            sendBroadcastRoceiver(model, FLAG3);

        } else {
            ToastorByShort(R.string.no_video);
        }
    }

    /**
     * Cancelling an auto-play prompt (type 1) or a mobile-data play prompt (type 5) finishes the
     * host activity. Other types only dismiss.
     */
    private void commonDialogCancelBtnClick(int type) {
        switch (type) {
            case 1:
            case 5:
                getActivity().finish();
                break;
        }
    }

    /**
     * wifi下自动播放
     */
    private void autoPlay() {
        // playModel picks the section and sets nowWarePosition, which the FLAG8 handler then
        // scrolls to before marking the section as playing.
        CourseSectionInfoModel model = playModel();
        if (model != null) {
            sendBroadcastRoceiver(model, FLAG8);
        }
    }

    /**
     * 更新播放视频 首先判断网络，再判断是否允许移动网络播放true可以播放,false不可播放
     */
    private boolean checkCanPlayByMobile() {
        // Returns true on Wi-Fi, or on mobile data when the mobile-play preference allows it. When
        // it returns false it has already shown the type 4 notice or the no-network toast, so
        // callers only check the result.
        boolean canOrNot = false;
        //先判断网络，再判断是否允许移动网络播放
        boolean mobilePlay = ShareInfoUtils.getMobilePlay(shareUtil);
        if (Internet.getInstance().isWIFI(mContext)) { //直接播放
            canOrNot = true;
        } else {
            if (Internet.getInstance().isConnectingToInternet(mContext)) { //有网络，是否允许移动网络播放
                if (mobilePlay) {
                    canOrNot = true;
                } else {
                    // 提示不允许流量播放
                    showAleDialog(getString(R.string.cannot_down_not_in_wifi), getString(R.string.i_kown),
                            getString(R.string.cancel), 4, null);
                }
            } else {
                ToastorByShort(R.string.down_no_internet);
            }
        }
        return canOrNot;
    }

    /**
     * With last-study data, it returns the first section flagged isIsLastStudy inside the first
     * ware flagged hasLastStudy and records that ware's index. It returns null when no section in
     * that ware is flagged. An empty list also enters this branch, where the loop does nothing and
     * null is returned. Otherwise it takes section 0 of ware 0.
     */
    private CourseSectionInfoModel playModel() {
        CourseSectionInfoModel model = null;
        if (hasLastStudy || wareList.size() == 0) {
            //查找上次学习的小节
            for (int i = 0; i < wareList.size(); i++) {
                CourseWareInfoModel courseWareInfoModel = wareList.get(i);
                if (courseWareInfoModel.isHasLastStudy()) {
                    nowWarePosition = i;
                    for (CourseSectionInfoModel sectionModel : courseWareInfoModel.getCourseSectionList()) {
                        if (sectionModel.isIsLastStudy()) {
                            model = sectionModel;
                            return model;
                        }
                    }
                }
            }
        } else {
            model = wareList.get(0).getCourseSectionList().get(0);
        }
        return model;
    }


    /**
     * 发送广播
     *
     * @param model
     * @param id
     */
    private void sendBroadcastRoceiver(CourseSectionInfoModel model, int id) {
        // The "Flag" and "WareModel" keys are the ones getInfo and its handlers read back. The
        // section model travels as a Serializable.
        Bundle bundle = new Bundle();
        bundle.putInt("Flag", id);
        bundle.putSerializable("WareModel", model);

        Intent intent = new Intent();
        intent.setAction(FRAGMENT_TO_ACTIVITY_ACTION);
        // Limiting the intent to this package keeps the broadcast inside the app.
        intent.setPackage(mContext.getPackageName());
        intent.putExtras(bundle);
        //从Fragment发送广播
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.sendBroadcast(intent);
    }

    /**
     * 接受广播
     */

    class MyBroadcastRiceiver extends BroadcastReceiver {

        /**
         * A receiver registered without a Handler runs on the main thread, so the list changes and
         * adapter refresh in getInfo run on the UI thread.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            initBundle(intent);
        }
    }

    /**
     * Intents without extras are ignored.
     */
    private void initBundle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            getInfo(bundle);
        }
    }

    //接受intent中的数据
    private void getInfo(Bundle b) {
        // A missing "Flag" key reads as 0, matches no case and causes only a refresh. Every
        // broadcast with extras ends in a full list refresh.
        int flag = b.getInt("Flag");
        switch (flag) {
            case FLAG5: //1.下载开始
                updateWareDownload(b);
                break;
            case FLAG6: //2.下载完成更新Ware．ｌｏｃａｌＰａｔｈ
                updateWareDownFinish(b);
                break;
            case FLAG4:  // 3.播放中，更新lastStudyTime
                updateWareProgress(b);
                break;
            case FLAG3: //4.直接开始播放改变isPlay和isStart
                setPlayVideoChange(b);
                break;
            case FLAG11://5. 播放完成，播放下一个
                toPlayNextSection(b);
                break;
            case FLAG8: //6.wifi下播放改变isPlay和isStart
                // Scrolls to the ware chosen by playModel, then updates the playing state.
                recyclerView.scrollToPosition(nowWarePosition);
                setPlayVideoChange(b);
                break;
        }

        setAdapterUpdate();
    }

    /**
     * Moves to the next section of the current ware, or else to the first section of the next
     * ware. getSectionModel then skips sections without video. For example, at (0,2) in a ware of
     * 3 sections with 2 wares, the search starts at (1,0). Past the last section of the last ware,
     * FLAG12 is sent.
     */
    private void toPlayNextSection(Bundle b) {
        Log.d(TAG, "toPlayNextSection: " + nowWarePosition + "===" + nowSectionPosition);
        CourseSectionInfoModel sectionModel = null;
        if (nowSectionPosition < wareList.get(nowWarePosition).getCourseSectionList().size() - 1) {
            //第一个模块没有播结束
            sectionModel = getSectionModel(nowWarePosition, nowSectionPosition + 1);
        } else if (nowWarePosition < wareList.size() - 1) {
            //播第二个模块
            sectionModel = getSectionModel(nowWarePosition + 1, 0);

        }
        if (sectionModel != null) {
            // Goes through toPlay, so the next section gets the same download, network and
            // confirmation checks as a manual tap.
            toPlay(sectionModel);
        } else {
            sendBroadcastRoceiver(sectionModel, FLAG12);
        }
    }

    /**
     * Scans forward from the given position and returns the first section with a video. It opens
     * that section's ware if closed, so the row shows expanded on refresh. sectionPosition is
     * zeroed after each checked section, so later wares are scanned from 0. Returns null when no
     * later section has a video.
     */
    private CourseSectionInfoModel getSectionModel(int warePosition, int sectionPosition) {
        for (int i = warePosition; i < wareList.size(); i++) {
            CourseWareInfoModel wareInfoModel = wareList.get(i);
            for (int j = sectionPosition; j < wareInfoModel.getCourseSectionList().size(); j++) {
                CourseSectionInfoModel model = wareInfoModel.getCourseSectionList().get(j);
                if (model.isHasVideo()) {
                    //判断是否展开，没展开就展开
                    if (!wareInfoModel.isOpen()) {
                        wareInfoModel.setOpen(true);
                    }
                    return model;
                }
                sectionPosition = 0;
            }
        }
        return null;
    }

    /**
     * Reads the section id from "WareId" and the file path from "LocalPath". It marks only the
     * first matching section as finished, and that section then shows the finished or play icon.
     */
    private void updateWareDownFinish(Bundle b) {
        int sectionId = b.getInt("WareId");//获取更新后的sectionId
        Log.i(TAG, "updateWareDownFinish: " + sectionId);
        String localPath = b.getString("LocalPath");//获取localPath
        for (CourseWareInfoModel model : wareList) {
            for (CourseSectionInfoModel sectionmodel : model.getCourseSectionList()) {
                if (sectionmodel.getSectionId() == sectionId) {
                    sectionmodel.setDownFinish(true);
                    sectionmodel.setLocalPath(localPath);
                    return;
                }
            }
        }
    }

    /**
     * Marks the first section matching "WareId" as downloading, so its row shows the progress bar
     * on the next bind.
     */
    private void updateWareDownload(Bundle b) {
        int sectionId = b.getInt("WareId");//获取更新后的sectionId
        for (CourseWareInfoModel model : wareList) {
            for (CourseSectionInfoModel sectionmodel : model.getCourseSectionList()) {
                if (sectionmodel.getSectionId() == sectionId) {
                    sectionmodel.setDownLoad(true);
                    return;
                }
            }
        }
    }

    /**
     * Copies the last study time and the finished flag from the broadcast model into the matching
     * section. The finished flag changes that row's text colour when it is not the started
     * section.
     */
    private void updateWareProgress(Bundle b) {
        if (b != null) {
            CourseSectionInfoModel lastStudySsectionModel = (CourseSectionInfoModel) b.getSerializable("WareModel");
            if (lastStudySsectionModel != null) {
                for (CourseWareInfoModel model : wareList) {
                    for (CourseSectionInfoModel sectionModel : model.getCourseSectionList()) {
                        if (sectionModel.getSectionId() == lastStudySsectionModel.getSectionId()) {
                            sectionModel.setLastStudyTime(lastStudySsectionModel.getLastStudyTime());
                            sectionModel.setIsFinish(lastStudySsectionModel.isIsFinish());
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Inverts isStart on the first section marked playing and stops there.
     */
    private void setPlayWareChange() {
        for (CourseWareInfoModel model : wareList) {
            for (CourseSectionInfoModel sectionModel : model.getCourseSectionList()) {
                if (sectionModel.isIsPlaying()) {
                    sectionModel.setIsStart(!sectionModel.isIsStart());
                    return;
                }
            }
        }
    }

    /**
     * Inverts isPlaying on the matching section, forces its isStart true and records its indices.
     * Every other section is reset to not playing and not started, so at most one row is
     * highlighted. Tapping a playing section therefore leaves it started but paused.
     */
    private void setPlayVideoChange(Bundle b) {
        if (b != null) {
            CourseSectionInfoModel playModel = (CourseSectionInfoModel) b.getSerializable("WareModel");

            for (int i = 0; i < wareList.size(); i++) {
                CourseWareInfoModel model = wareList.get(i);
                for (int j = 0; j < model.getCourseSectionList().size(); j++) {
                    CourseSectionInfoModel sectionModel = model.getCourseSectionList().get(j);
                    // 更新状态
                    if (sectionModel.getSectionId() == playModel.getSectionId()) {
                        sectionModel.setIsPlaying(!sectionModel.isIsPlaying());
                        sectionModel.setIsStart(true);
                        nowWarePosition = i;
                        nowSectionPosition = j;
                    } else {
                        // 更新状态
                        sectionModel.setIsPlaying(false);
                        sectionModel.setIsStart(false);
                    }
                }
            }
        }
    }

}
