/*
 * Shows the signed-in user's offline downloads in two lists, in progress and finished, with a line
 * of used and free storage, plus buttons to pause or resume every active download and to delete
 * every finished one. getDownloadList reads all records from the download manager, keeps the
 * current user's and splits them by state; updateRv rebuilds those lists and refreshes both
 * adapters, and runs after each bulk action. A pass-state request sets cacheable, which decides
 * whether resuming is allowed and is handed to the in-progress adapter. Both adapters get
 * downloadHandler, whose message codes refresh the space line, the lists or the pause/resume
 * label.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.DownloadAdapter;
import com.velmemex.educationapp.adapter.DownloadFinishAdapter;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.entity.InstitutionModel;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;
import com.velmemex.educationapp.response.PassStateResponse;
import com.velmemex.educationapp.utils.FileUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.utils.CommonDialog;

public class DownloadActivity extends BaseYActivity {
	/** 下载状态： 开始下载 */
	public static final int DOWNLOAD_STATE_START = 100001;
	/** 下载状态： 正在下载 */
	public static final int DOWNLOAD_STATE_DOWNLOADING = 100002;
	/** 下载状态： 下载完成 */
	public static final int DOWNLOAD_STATE_FINISH = 100003;
	private static final String TAG = "DownloadActivity";
	@BindView(R.id.download_delete_all_btn)
	TextView deleteAllTv;// 删除所有
	@BindView(R.id.download_done_rv)
	MeasureRecyclerView downloadDoneRv;// 显示已经下载完成
	@BindView(R.id.download_downloading_rv)
	MeasureRecyclerView downloadingRv;// 显示正在下载
	@BindView(R.id.download_pause_all_btn)
	TextView pauseAllTv;// 暂停或者开始全部
	@BindView(R.id.download_space_tv)
	TextView downloadSpaceTv;// 显示空间
	@BindView(R.id.activity_download_noinfoview)
	NoInfoView noInfoView;
	@BindView(R.id.activity_download_scrollview)
	MainObservableScrollView mainObservableScrollView;
	@BindView(R.id.activity_download_downloading_ll)
	LinearLayout downloadingLl;// 正在下载ll
	@BindView(R.id.activity_download_finish_ll)
	LinearLayout finishLl;// 完成下载ll
	private LinearLayoutManager linearManager;
	private LinearLayoutManager doneLinearManager;
	private DownloadAdapter downloadingAdapter;
	private DownloadFinishAdapter downloadFinishAdapter;
	private List<DownloadInfo> downloadInfoList;
	/**
	 * Both lists are filled by getDownloadList from downloadInfoList; an entry sits in exactly one
	 * of them, chosen by whether its state is SUCCESS.
	 */
	private List<DownloadInfo> downloadFinishInfos;//已经下载完成的
	private List<DownloadInfo> downloadingInfos;//正在下载的
	private DownloadManager downloadManager;
	/**
	 * Recomputed from scratch on every setDownloadBtn call; true when any in-progress entry is
	 * LOADING.
	 */
	private boolean hasLoadingCourse;//是否有下载中
	/**
	 * False until a pass-state answer with mark 0 arrives; gates resume-all here and is passed to
	 * the in-progress adapter.
	 */
	private boolean cacheable;
	private static final String MTA_NAME = "DownloadActivity";
	private int i = 0;
	/**
	 * Code 0 shows a no-file toast, 1 refreshes the space line and the pause/resume label, 2
	 * rebuilds both lists and the label, 3 and 4 force the label to pause-all or start-all. Other
	 * codes only reach the base handler. It is handed to both adapters in setRecyclerAdapter.
	 */
	Handler downloadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					ToastorByShort(R.string.no_download_file);
					break;
				case 1:
					getSpaceSize();
					setDownloadBtn();
					break;
				case 2:
					updateRv();
					setDownloadBtn();
					break;
				case 3:
					pauseAllTv.setText(getString(R.string.all_pause));
					break;
				case 4:
					pauseAllTv.setText(getString(R.string.all_start));
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 设置布局
	 */
	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.activity_download);
		ButterKnife.bind(this);
		setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		super.initData();
		// getDownloadList must come first: it creates downloadingInfos, which setDownloadBtn
		// iterates.
		getDownloadList();
		setDownloadBtn();
		getInstitutionPassState();
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initWidget() {
		super.initWidget();
		getSpaceSize();
		initRecyclerView();
		setRecyclerAdapter();
		downloadingRv.setFocusable(false);
		downloadDoneRv.setFocusable(false);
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

	/**
	 * 获取合作机构权限
	 */
	private void getInstitutionPassState() {
		// Posts the stored institution ID with flag 1, which requestJsonOnSucceed matches to set
		// cacheable.
		setHttpParamsHead("http://appapi.learning-platform.example/api/Account/CheckPassDate");
		InstitutionModel institutionModel = new InstitutionModel();
		institutionModel.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
		setHttpParams(institutionModel);
		webHttpconnection.jsonPostValueRemoveCache("http://appapi.learning-platform.example/api/Account/CheckPassDate", httpParams, 1);
	}

	/**
	 * 获取json
	 */
	@Override
	public void requestJsonOnSucceed(String json, int msgFlag) {
		super.requestJsonOnSucceed(json, msgFlag);
		switch (msgFlag) {
			case 1:
				PassStateResponse passStateResponse = getTByJsonString(json, PassStateResponse.class);
				// Nothing changes unless the body parses, checkCode accepts its result code and
				// isMsg is true, so cacheable keeps its last value.
				if (passStateResponse != null && ResultCode.checkCode(passStateResponse.getResultCode(), aty)) {
					if (passStateResponse.isMsg()) {
						// Mark 0 allows caching, 1 disables it and shows the blocking expiry
						// dialog, and any other value, such as 2, disables it with a toast.
						if (passStateResponse.getInfo().getMark() == 0) {
							cacheable = true;
						} else if (passStateResponse.getInfo().getMark() == 1) {
							cacheable = false;
							showOutDateDlg();
						} else {
							cacheable = false;
							ToastorByShort(R.string.no_play_tips);
						}
						// Needs downloadingAdapter, created in setRecyclerAdapter; the adapter
						// gets the same flag that pauseAllClick checks.
						downloadingAdapter.setCacheable(cacheable);
					}
				}
				break;
		}
	}

	/**
	 * 过期弹框
	 */
	private void showOutDateDlg() {
		// Back and outside touches cannot close this dialog, so its one button, which logs out, is
		// the only way on.
		final CommonDialog dialog = new CommonDialog(aty);
		dialog.show();
		dialog.setDialog_text("确定");
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setBtnOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both logout outcomes open LoginActivity and dismiss the dialog, so a failed
				// logout still ends at the login screen.
				LoginHelper mLoginHeloper = new LoginHelper(aty, new LogoutView() {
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
		dialog.setCancel(false, getString(R.string.service_upto_date));
	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView() {
		linearManager = new LinearLayoutManager(aty);
		downloadingRv.setLayoutManager(linearManager);
		doneLinearManager = new LinearLayoutManager(aty);
		downloadDoneRv.setLayoutManager(doneLinearManager);

	}

	/**
	 * 初始化adapter
	 */
	private void setRecyclerAdapter() {
		// The adapters get the very list objects that getDownloadList later clears and refills,
		// plus downloadHandler.
		downloadingAdapter = new DownloadAdapter(aty, downloadingInfos, downloadHandler);
		downloadFinishAdapter = new DownloadFinishAdapter(aty, downloadFinishInfos, downloadHandler);
		downloadingRv.setAdapter(downloadingAdapter);
		downloadDoneRv.setAdapter(downloadFinishAdapter);
	}

	/**
	 * 点击事件
	 */
	@Override
	@OnClick({R.id.download_delete_all_btn, R.id.download_pause_all_btn, R.id.download_space_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.download_pause_all_btn://开始或者暂停全部
				pauseAllClick();
				break;
			case R.id.download_delete_all_btn://删除已经下载完成的
				deleteAllClick();
				break;
		}
	}

	/**
	 * 暂停或者开始全部
	 */
	private void pauseAllClick() {
		try {
			// With no in-progress items the toggle does nothing, though updateRv still runs below.
			if (downloadingInfos.size() != 0) {
				// The label text is the state: showing start-all means everything is stopped, so
				// this branch resumes all, but only when cacheable is true; any other label stops
				// all in-progress downloads and switches to start-all.
				if (pauseAllTv.getText().equals(getString(R.string.all_start))) {
					if (cacheable) {
						//开始全部
						pauseAllTv.setText(getString(R.string.all_pause));
						downloadManager.resumeAllDownload(downloadingInfos);
					} else {
						ToastorByShort(R.string.no_cache_tips);
					}
				} else {
					//暂停全部
					pauseAllTv.setText(getString(R.string.all_start));
					downloadManager.stopAllDownload(downloadingInfos);
				}
			}
			updateRv();//顺便更新数据
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除全部已经下载完成的
	 */
	private void deleteAllClick() {
		// A confirmation dialog appears only when something finished exists; its confirm button
		// passes the dialog to deleteAllFile, which dismisses it.
		int size = downloadFinishInfos.size();
		if (size > 0) {
			final CommonDialog commonDialog = new CommonDialog(aty);
			commonDialog.show();
			commonDialog.setCancel(true, getString(R.string.prompt));
			commonDialog.goneProgress();
			commonDialog.setMessageText(getString(R.string.submit_to_delete_all));
			commonDialog.setDialog_text(R.string.delect_title);
			commonDialog.setcancelDialog_text(R.string.cancel);
			commonDialog.setBtnOnClick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					deleteAllFile(commonDialog);
				}
			});
			commonDialog.setCancelBtnOnClick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					commonDialog.dismiss();
				}
			});
		} else {
			ToastorByShort(R.string.no_offline_course);
		}
	}

	/**
	 * 删除全部
	 */
	private void deleteAllFile(CommonDialog commonDialog) {
		commonDialog.dismiss();
		int size = downloadFinishInfos.size();
		// Walks from the last index down to 0; for three finished items that is 2, 1, 0. updateRv
		// inside the loop refills downloadFinishInfos after each removal, so the next get reads
		// the rebuilt list.
		for (int i = size - 1; i >= 0; i--) {
			DownloadInfo delInfo = downloadFinishInfos.get(i);
			String fileSavePath = delInfo.getFileSavePath();
			File file = new File(fileSavePath);
			// The file is deleted from disk before the record is removed; a DbException on the
			// record is logged and the loop continues.
			if (file.exists()) {
				file.delete();
			}
			try {
				downloadManager.removeDownload(delInfo);
			} catch (DbException e) {
				e.printStackTrace();
			}
			updateRv();
		}
	}

	/**
	 * 更新适配器
	 */
	private void updateRv() {
		// The space line is refreshed with the lists, since deleting or finishing downloads
		// changes the used size shown there.
		getSpaceSize();
		getDownloadList();
		downloadingAdapter.notifyDataSetChanged();
		downloadFinishAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取下载列表集合
	 */
	private void getDownloadList() {
		// Lists are created once and afterwards cleared in place, so the instances passed to the
		// adapters stay the same objects.
		if (downloadFinishInfos == null) {
			downloadFinishInfos = new ArrayList<>();
		} else {
			downloadFinishInfos.clear();
		}
		if (downloadingInfos == null) {
			downloadingInfos = new ArrayList<>();
		} else {
			downloadingInfos.clear();
		}
		// The manager is fetched on first use and then kept.
		if (downloadManager == null) {
			downloadManager = DownloadService.getDownloadManager(aty);
		}
		downloadInfoList = downloadManager.getDownloadInfoList();
		for (DownloadInfo downloadInfo : downloadInfoList) {
			// Only records whose user ID matches the stored user are kept. A SUCCESS record is
			// inserted at the front, so finished items appear in reverse of the manager's order;
			// any other state counts as in progress and keeps its order.
			if (downloadInfo.getUserID() == ShareInfoUtils.getUserID(shareUtil)) {
				if (downloadInfo.getState() == HttpHandler.State.SUCCESS) {
					downloadFinishInfos.add(0, downloadInfo);
				} else {
					downloadingInfos.add(downloadInfo);
				}
			}
		}
		// Visibility is reset on each rebuild so the empty view and the two sections follow the
		// new counts.
		setViewShow();
	}

	/**
	 * 设置显示
	 */
	private void setViewShow() {
		// When both lists are empty the no-info view gets type 7; otherwise type 4, and each
		// section is shown only if its own list has entries.
		if (!downloadFinishListSize() && !downloadingListSize()) {
			setNoInfoShow(7);
		} else {
			setNoInfoShow(4);
			if (downloadFinishListSize()) {
				finishLl.setVisibility(View.VISIBLE);
			} else {
				finishLl.setVisibility(View.GONE);
			}
			if (downloadingListSize()) {
				downloadingLl.setVisibility(View.VISIBLE);
			} else {
				downloadingLl.setVisibility(View.GONE);
			}
		}
	}

	private boolean downloadingListSize() {
		return downloadingInfos.size() != 0;
	}

	private boolean downloadFinishListSize() {
		return downloadFinishInfos.size() != 0;
	}

	private void setNoInfoShow(int type) {
		NoInfoUtil.setNoInfoViewShow(mainObservableScrollView,noInfoView,type,null);
	}


	/**
	 * 设置暂停开始按钮
	 */
	private void setDownloadBtn() {
		// Any LOADING entry makes the label pause-all, otherwise start-all; with an empty
		// in-progress list the label keeps whatever text it had.
		hasLoadingCourse = false;
		for (DownloadInfo downloadInfo : downloadingInfos) {
			if (downloadInfo.getState() == HttpHandler.State.LOADING) {
				hasLoadingCourse = true;
			}
		}
		if (downloadingInfos.size() > 0) {
			if (hasLoadingCourse) {
				pauseAllTv.setText(getString(R.string.all_pause));
			} else {
				pauseAllTv.setText(getString(R.string.all_start));
			}
		}
	}

	/**
	 * 获取文件空间大小
	 */
	private void getSpaceSize() {
		String count = getFileSize();
		// Reads as: downloaded-course label, used size, free-space label, free storage.
		String message = getString(R.string.has_download_course) + count + getString(R.string.free_space) + getSdFree();
		downloadSpaceTv.setText(message);
	}

	/**
	 * 获取文件大小
	 */
	private String getFileSize() {
		// Returns "0" when the app's external files directory is missing or listFiles returns
		// null; otherwise FileUtil's formatted total size of that directory. The listed files
		// serve only as that null check.
		String size = "0";
		File file = getExternalFilesDir(null);
		if (file != null && file.exists()) {
			File[] flist = file.listFiles();
			if (flist != null) {
				size = FileUtil.formentFileSizeWithoutKB(FileUtil.getFileSize(file));
			}
		}
		return size;
	}

	/**
	 * 获取sd卡空间
	 */
	@SuppressLint("NewApi")
	private String getSdFree() {
		String s;
		// Compares with the string value of the mounted state; when mounted, free bytes are
		// formatted by Formatter into a readable size, otherwise a fixed not-mounted text is
		// returned.
		if (Environment.getExternalStorageState().equals("mounted")) {
			File path = Environment.getExternalStorageDirectory();
			StatFs fs = new StatFs(path.getPath());
			s = Formatter.formatFileSize(this, fs.getAvailableBytes());
		} else {
			s = "未装载";
		}
		return s;
	}

}
