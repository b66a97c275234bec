/*
 * Lists the current user's unfinished downloads in a RecyclerView, with per-row pause or resume,
 * delete, and live progress. Rows come from downloadingList, which updateData clears and refills
 * in place from the download manager's full list after each user action. Binding hands the row
 * holder to the running HttpHandler's callback as a weak reference, and the holder's refresh
 * redraws the bar, size text and state labels. The adapter reports to its host only through the
 * Handler, sending codes 1 to 4.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.download.BaseDownloadHolder;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadRequestCallBack;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.SpringProgressView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.List;

import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class DownloadAdapter extends RecyclerView.Adapter{
   /**
    * The rows shown; passed in by the caller and refilled in place by updateData, so the caller's
    * list changes too.
    */
   private List<DownloadInfo> downloadingList;
    /**
     * The manager's full list across all users and states; updateData filters it and
     * setDownloadBtn scans it unfiltered.
     */
    private List<DownloadInfo> downloadInfoList;
    private Context context;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * When false, resuming a cancelled or started download only shows a toast; failed downloads
     * resume regardless.
     */
    private boolean cacheable;

    public void setCacheable(boolean cacheable){
        this.cacheable=cacheable;
    }
    private DownloadManager downloadManager;
    public   DownloadAdapter(Context context, List<DownloadInfo> downloadingList, Handler handler){
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        this.context=context;
        this.handler=handler;
        this.downloadingList=downloadingList;
        // downloadInfoList is fetched once here and reused by every later updateData and
        // setDownloadBtn call.
        downloadManager = DownloadService.getDownloadManager(context);
        downloadInfoList = downloadManager.getDownloadInfoList();

    }
    /**
     * Receives 1 after the row list is rebuilt, 2 when a row reaches 100 percent, 3 when any
     * download is loading or waiting, and 4 otherwise.
     */
    Handler handler;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download,parent,false);
        return new DownloadAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Held final so the click listeners below act on the item bound at this position when they
        // were set.
        final DownloadInfo downloadInfo = downloadingList.get(position);
        myViewHolder.update(downloadInfo);
        myViewHolder.courseNameTv.setText(downloadingList.get(position).getFileName());
        myViewHolder.progressbar.setMaxCount(100.0f);
        // A zero length skips the division and leaves the bar's count unchanged.
        if (downloadInfo.getFileLength() != 0){
            // Multiplying before dividing keeps whole percents: 3,000,000 of 12,000,000 bytes
            // gives 300,000,000 / 12,000,000 = 25.
            int prosress = (int) ((downloadInfo.getProgress() * 100) / (downloadInfo.getFileLength()));
            myViewHolder.progressbar.setCurrentCount(prosress);
        }
        ImageLoader.getInstance().displayImage(downloadInfo.getFileImage(),myViewHolder.courseImg,ImageLoaderUtil.getHighOptionsWithLoadingPic(R.drawable.course_error_big));
        myViewHolder.stateBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cancelled or started resumes (if cacheable), waiting shows a toast, loading
                    // stops, success does nothing, failure resumes.
                    if (downloadInfo.getState()== HttpHandler.State.CANCELLED||downloadInfo.getState() ==HttpHandler.State.STARTED){
                        if (cacheable) {
                            downloadManager.resumeDownload(downloadInfo, new DownloadRequestCallBack());
                        } else {
                            Toast.makeText(context, R.string.no_cache_tips, Toast.LENGTH_SHORT).show();
                        }
                    }else if (downloadInfo.getState()== HttpHandler.State.WAITING){
                        Toast.makeText(context,R.string.download_tips,Toast.LENGTH_SHORT).show();
                    }else if (downloadInfo.getState()== HttpHandler.State.LOADING){
                        downloadManager.stopDownload(downloadInfo);
                    }else if (downloadInfo.getState()== HttpHandler.State.SUCCESS){
                        
                    }else if(downloadInfo.getState()== HttpHandler.State.FAILURE){
                        downloadManager.resumeDownload(downloadInfo, new DownloadRequestCallBack());
                    }
                    // Runs after every branch, including waiting and success, so the list and host
                    // messages refresh even when no state changed.
                    updateData();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        myViewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmation dialog; only its confirm button removes the download, the cancel
                // button just dismisses.
                final CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.show();
                commonDialog.setCancel(true, context.getString(R.string.prompt));
                commonDialog.goneProgress();
                commonDialog.setMessageText(context.getString(R.string.delect_download_text));
                commonDialog.setDialog_text(context.getString(R.string.delect_title));
                commonDialog.setcancelDialog_text(context.getString(R.string.cancel));
                commonDialog.setBtnOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        try {
                            // The record is removed from the manager first; a DbException there
                            // skips both the file delete and the refresh.
                            downloadManager.removeDownload(downloadInfo);
                            File file = new File(downloadInfo.getFileSavePath());
                            Log.i("tag",downloadInfo.getFileSavePath());
                            if (file.exists()){
                                file.delete();
                            }
                            updateData();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
                commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
            }
        });
        // This local shadows the Handler field for the rest of the method.
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler!=null){
            // The cast requires every handler's request callback to be a ManagerCallBack, or it
            // throws ClassCastException.
            DownloadManager.ManagerCallBack managerCallBack=(DownloadManager.ManagerCallBack)handler.getRequestCallBack();
            // A base callback is installed only when absent, so rebinding does not replace one
            // already set.
            if (managerCallBack.getBaseCallBack()==null){
                managerCallBack.setBaseCallBack(new DownloadRequestCallBack());
            }
            // The weak reference lets a recycled or detached holder be collected; rebinding points
            // the tag at the holder now showing this item.
            managerCallBack.setUserTag(new WeakReference<BaseDownloadHolder>(myViewHolder));
        }
    }

    private void updateData() {
        // Only entries whose user id matches the stored one and whose state is not SUCCESS are
        // kept, so completed downloads drop out of the list.
        downloadingList.clear();
        for (DownloadInfo downloadInfoLists : downloadInfoList) {
            if (downloadInfoLists.getUserID() == ShareInfoUtils.getUserID(sharedPreferencesUtil)) {
                if (downloadInfoLists.getState() != HttpHandler.State.SUCCESS) {
                    downloadingList.add(downloadInfoLists);
                }
            }
        }
        // Order is message 1, then 3 or 4 from setDownloadBtn, then the redraw.
        handler.sendEmptyMessage(1);
        setDownloadBtn();
        notifyDataSetChanged();
    }

    /**
     * 判断全部下载按钮是否能点击
     */
    private void setDownloadBtn(){
        // Becomes true if any entry, for any user, is loading or waiting; one waiting download
        // among ten paused ones gives message 3.
        boolean re=false;
        for (DownloadInfo downloadInfoList : downloadInfoList) {
            if (downloadInfoList.getState() == HttpHandler.State.LOADING ||
                    downloadInfoList.getState() == HttpHandler.State.WAITING) {
                re = true;

            }
        }
        if (re){
            handler.sendEmptyMessage(3);
        }else {
            handler.sendEmptyMessage(4);
        }
    }
    @Override
    public int getItemCount() {
        return downloadingList.size();
    }

    class MyViewHolder extends BaseDownloadHolder {
        @BindView(R.id.item_download_course_img)
        ImageView courseImg;
        @BindView(R.id.item_download_course_rl)
        RelativeLayout courseRl;
        @BindView(R.id.item_download_course_name_tv)
        TextView courseNameTv;
        @BindView(R.id.item_download_course_progressbar)
        SpringProgressView progressbar;
        @BindView(R.id.item_download_delete_img)
        ImageView deleteImg;
        @BindView(R.id.item_download_state_tv)
        TextView stateTv;
        @BindView(R.id.item_download_state_btn_ll)
        LinearLayout stateBtnTv;
        @BindView(R.id.item_net_speed_tv)
        TextView speedTv;
        @BindView(R.id.item_download_start_tv)
        TextView startTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void refresh() {
            // downloadInfo is the holder's current item, null until update has been called on it.
            if (downloadInfo!=null){
                if (downloadInfo.getFileLength()>0){
                    int mProgress = (int) ((downloadInfo.getProgress() * 100) / (downloadInfo.getFileLength()));
                    // At 100 or more the bar is pinned at 100 and the host gets 2 plus a fresh 3
                    // or 4.
                    if (mProgress>=100){
                        progressbar.setCurrentCount(100.0f);
                        handler.sendEmptyMessage(2);
                        setDownloadBtn();
                    }else {
                        progressbar.setCurrentCount(mProgress);
                    }
                    // Text labels update only when the length is known; a zero length just resets
                    // the bar.
                    getPercent(speedTv, mProgress, downloadInfo.getFileLength());
                    changeState(downloadInfo,stateTv);
                    changeImageType(downloadInfo,startTv);
                }else {
                    progressbar.setCurrentCount(0.0f);
                }
            }
        }
    }
    /**
     *  改变状态
     */
    private void changeState(DownloadInfo downloadInfo, TextView download_state) {
        HttpHandler.State state = downloadInfo.getState();

        // STARTED and LOADING share the same text; any state not listed leaves the label as it
        // was.
        switch (state) {
            case WAITING:
                download_state.setText(context.getString(R.string.waiting_download));
                break;
            case STARTED:
                download_state.setText(context.getString(R.string.starting_download));
                break;
            case LOADING:
                download_state.setText(context.getString(R.string.starting_download));
                break;
            case CANCELLED:
                download_state.setText(context.getString(R.string.pause_download));
                break;
            case FAILURE:
                download_state.setText("下载失败");
                break;
            case SUCCESS:
                download_state.setText(context.getString(R.string.finish_download));
                break;
        }
    }
    public void getPercent(TextView tv_speed, int mProgress, long mTotal) {
        // Sizes are whole units of 1,000,000 bytes, rounded down: 25,600,000 bytes gives a = 25,
        // and at 40 percent b = 1,000 / 100 = 10, shown as 10M/25M.
        long a = (mTotal / 1000) / 1000;
        long b = (mProgress * a) / 100;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        String bs = numberFormat.format(b);
        String as = numberFormat.format(a);
        String sum = bs + "M"+"/" + as + "M";
        if (mProgress>=100){
            // On completion only the total is shown, as 25M in the example above.
            tv_speed.setText(a+"M");
        }else {
            String string = sum;
            tv_speed.setText(string);
        }
    }
    private void changeImageType(DownloadInfo downloadInfo, TextView stateTv) {
        // Made visible on every refresh, before its text is set by state.
        stateTv.setVisibility(View.VISIBLE);
        HttpHandler.State state = downloadInfo.getState();
        // Waiting and loading share the downloading label; started, cancelled and failure show the
        // to-download label; success shows a fixed play label.
        switch (state) {
            case WAITING:
            case LOADING:
                stateTv.setText(context.getString(R.string.downloading));
                break;
            case STARTED:
                stateTv.setText(context.getString(R.string.to_download));
                break;
            case CANCELLED:
                stateTv.setText(context.getString(R.string.to_download));
                break;
            case FAILURE:
                stateTv.setText(context.getString(R.string.to_download));
                break;
            case SUCCESS:
                stateTv.setText("播放");
                break;

            default:
                break;
        }
    }
}
