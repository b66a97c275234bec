/*
 * Lists the current user's completed downloads in a RecyclerView, one row per DownloadInfo with
 * its name, teacher and cover image. Tapping the cover opens the saved file as mp4 video through
 * ACTION_VIEW. Tapping the delete icon opens a confirm dialog whose OK button removes the record
 * from the shared DownloadManager, deletes the file and calls updateData. updateData refills, in
 * place, the list the caller passed in from the manager's full list, then posts message 1 to the
 * caller's Handler and redraws. Binding also hands the row, weakly referenced, to any live
 * download callback.
 */
package com.velmemex.educationapp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class DownloadFinishAdapter extends RecyclerView.Adapter {

    private Context context;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private DownloadManager downloadManager;
    /**
     * Fetched once from the manager; updateData filters this same reference each time it rebuilds
     * the visible list.
     */
    private List<DownloadInfo> downloadInfoList;
    /**
     * Owned by the caller and changed in place, so the caller's reference stays in step with what
     * is shown.
     */
    private List<DownloadInfo> downloadFinishList;//下载完成课程数据源
    /**
     * Receives message 1 after every delete-driven refresh.
     */
    Handler handler;

    MyViewHolder holder = null;

    public DownloadFinishAdapter(Context context, List<DownloadInfo> downloadFinishList, Handler handler) {
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        this.context = context;
        this.handler = handler;
        this.downloadFinishList = downloadFinishList;
        downloadManager = DownloadService.getDownloadManager(context);
        downloadInfoList = downloadManager.getDownloadInfoList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_finish, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Declared final so both click listeners capture this row's record itself, not a position
        // that shifts once rows are deleted.
        final DownloadInfo downloadInfo = downloadFinishList.get(position);
        myViewHolder.courseNameTv.setText(downloadFinishList.get(position).getFileName());
        // displayImage loads the cover URL asynchronously into courseImg, with course_error_big
        // passed to the options helper.
        ImageLoader.getInstance().displayImage(downloadInfo.getFileImage(), myViewHolder.courseImg, ImageLoaderUtil.getHighOptionsWithLoadingPic(R.drawable.course_error_big));
        myViewHolder.teacherTv.setText(context.getString(R.string.teacher) + downloadFinishList.get(position).getTeacherName());

        //删除下载(只是针对完成的)
        myViewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                            // If removeDownload throws DbException, the file deletion and refresh
                            // below are skipped and the row stays listed.
                            downloadManager.removeDownload(downloadInfo);
                            File file = new File(downloadInfo.getFileSavePath());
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

        myViewHolder.courseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the local file with whatever app handles mp4 video; nothing happens if no
                // app can open it.
                String playUrl = downloadInfo.getFileSavePath();

                Uri uri = Uri.fromFile(new File(playUrl));


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // This local name hides the Handler field for the rest of the method.
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null) {
            // The cast assumes the request callback is a DownloadManager.ManagerCallBack; any
            // other type throws ClassCastException.
            DownloadManager.ManagerCallBack callBack = (DownloadManager.ManagerCallBack) handler.getRequestCallBack();
            if (callBack.getBaseCallBack() == null) {
                callBack.setBaseCallBack(new DownloadRequestCallBack());
            }
            // Held weakly so the callback does not keep a recycled or detached holder alive.
            callBack.setUserTag(new WeakReference<BaseDownloadHolder>(myViewHolder));
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Keeps entries whose user ID matches the stored one and whose state is SUCCESS. Inserting
        // at index 0 reverses the manager's order, so a manager list A, B, C that all match
        // becomes C, B, A.
        downloadFinishList.clear();
        for (DownloadInfo downloadInfo : downloadInfoList) {
            if (downloadInfo.getUserID()==ShareInfoUtils.getUserID(sharedPreferencesUtil)) {
                if (downloadInfo.getState() == HttpHandler.State.SUCCESS) {
                    downloadFinishList.add(0, downloadInfo);
                }
            }
        }
        // Message 1 tells the owner of the Handler that the list changed; the redraw follows.
        handler.sendEmptyMessage(1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return downloadFinishList.size();
    }

    /**
     * ButterKnife fills the six fields through the generated binding class when the constructor
     * calls bind.
     */
    class MyViewHolder extends BaseDownloadHolder{
        @BindView(R.id.item_download_course_finish_img)
        ImageView courseImg;
        @BindView(R.id.item_download_course_state_finish_img)
        ImageView stateImg;
        @BindView(R.id.item_download_course_finish_rl)
        RelativeLayout courseRl;
        @BindView(R.id.item_download_course_name_finish_tv)
        TextView courseNameTv;
        @BindView(R.id.item_download_teacher_tv)
        TextView teacherTv;
        @BindView(R.id.item_download_delete_finish_img)
        ImageView deleteImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Empty, so callback-driven refreshes leave a finished row unchanged.
         */
        @Override
        public void refresh() {

        }
    }
}
