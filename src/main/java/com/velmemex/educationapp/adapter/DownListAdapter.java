/*
 * Shows the download manager's tasks as one list: a header row at position 0, the unfinished
 * downloads, a second header row, then the finished downloads. initData splits the manager's
 * download list into these two sublists by state. getView maps each position into the right
 * sublist, binds the row, and wires the pause/resume/play and delete buttons. Each running
 * download's ManagerCallBack keeps a weak reference to its row holder, whose refresh redraws
 * progress and rebuilds the lists once a download reaches 100%. The supplied Handler gets message
 * 1 with the finished count after every rebuild, and message 0 when "start all" is toggled with
 * nothing in progress.
 */
package com.velmemex.educationapp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.download.BaseDownloadHolder;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadRequestCallBack;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.util.CommonDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DownListAdapter extends BaseAdapter {
	/**
	 * Reassigned at the start of every getView call and only read within that same call, so its
	 * value never carries over between rows.
	 */
	BaseDownloadHolder holder = null;
	/**
	 * Both sublists are rebuilt by initData; neither is modified anywhere else.
	 */
	private List<DownloadInfo> downloadingInfos;
	private List<DownloadInfo> downloadFinishInfos;
	private DownloadManager downloadManager;
	private Context context;
	/**
	 * Fetched once in the constructor; initData reads it again on every rebuild.
	 */
	private List<DownloadInfo> downloadInfoList;
	private DisplayImageOptions options;
	/**
	 * 进行中的下载
	 */
	private static final int KEY_1 = 0;
	/**
	 * 已完成
	 */
	private static final int KEY_2 = 1;
	/**
	 * 其它条目
	 */
	private static final int KEY_3 = 2;
	/**
	 * Receives what=1 with the finished count from updateShow, and an empty what=0 from the "start
	 * all" toggle when nothing is in progress.
	 */
	Handler handler;

	/**
	 * The handler must not be null, because initData runs from here and calls updateShow, which
	 * sends through it.
	 */
	public DownListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		downloadFinishInfos = new ArrayList<DownloadInfo>();
		downloadingInfos = new ArrayList<DownloadInfo>();
		// On a fresh instance this field is still null, so the manager is always fetched at this
		// point.
		if (downloadManager == null) {
			downloadManager = DownloadService.getDownloadManager(context);
		}
		downloadInfoList = downloadManager.getDownloadInfoList();
		initData();
		getOptions();
	}

	private void getOptions() {
		// Course thumbnails show img_default while loading, on failure and for an empty URI, and
		// are cached in memory and on disc.
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true)
				.showImageOnFail(R.drawable.img_default)
				.showImageOnLoading(R.drawable.img_default)
				.showImageForEmptyUri(R.drawable.img_default)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	/**
	 * Any state other than SUCCESS (waiting, started, loading, cancelled, failure) counts as in
	 * progress. Inserting at index 0 reverses the order, so a manager list [A, B, C] becomes [C,
	 * B, A]. Callers follow this with notifyDataSetChanged to redraw.
	 */
	public void initData() {
		downloadFinishInfos.clear();
		downloadingInfos.clear();
		for (DownloadInfo downLoadinfo : downloadInfoList) {
			if (downLoadinfo.getState() == HttpHandler.State.SUCCESS) {
				downloadFinishInfos.add(0, downLoadinfo);
			} else {
				downloadingInfos.add(0, downLoadinfo);
			}

		}
		// Every rebuild posts the new finished count to the handler.
		updateShow();
	}

	@Override
	public int getViewTypeCount() {
		// Three row layouts: the in-progress header, the finished header, and the download row
		// shared by both sections.
		return 3;

	}

	@Override
	public int getItemViewType(int position) {
		// With 2 in progress and 3 finished: position 0 is KEY_1, positions 1–2 are downloads,
		// position 3 (2 + 1) is KEY_2, and positions 4–6 are finished downloads.
		if (position == 0) {
			return KEY_1;
		} else if (position == downloadingInfos.size() + 1) {
			return KEY_2;
		} else {
			return KEY_3;
		}
	}

	@Override
	public int getCount() {
		// Adds the two header rows to the manager's count; 5 downloads give 7 rows. This matches
		// getView only while that count equals the combined size of the two sublists.
		return downloadManager.getDownloadInfoListCount() + 2;
	}

	@Override
	public Object getItem(int position) {

		// Rows are bound straight from the sublists in getView, so no item object is exposed.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// ListView hands back only views of the same item type, so the tag cast in the recycled
		// branch matches the holder class built here.
		if (convertView == null) {
			switch (type) {
			case KEY_1:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_downloadlist_downloadingtab, null);
				holder = new Hodler1();
				((Hodler1) holder).act_downloadlist_tv_ing = (TextView) convertView
						.findViewById(R.id.act_downloadlist_tv_ing);
				((Hodler1) holder).tb_all_start = (ToggleButton) convertView
						.findViewById(R.id.tb_all_start);
				// The toggle listener is attached only when the header is first inflated; recycled
				// header views keep it.
				setClickAllStart(((Hodler1) holder), downloadManager);
				break;
			case KEY_2:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_downloadlist_downloadfinishtab, null);

				holder = new Hodler2();
				((Hodler2) holder).act_download_tv_finish = (TextView) convertView
						.findViewById(R.id.act_download_tv_finish);
				((Hodler2) holder).act_download_tv_clean = (TextView) convertView
						.findViewById(R.id.act_download_tv_clean);
				((Hodler2) holder).act_download_tv_clean
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The confirmation dialog opens only when at least one download is
								// finished.
								final int size = downloadFinishInfos.size();
								if (size > 0) {
									final CommonDialog commonDialog = new CommonDialog(
											context);
									commonDialog.show();
									commonDialog
											.setCancel(true, "确定要执行全部删除操作吗");
									commonDialog.goneProgress();
									commonDialog.setDialog_text("确定");
									commonDialog.setcancelDialog_text("取消");
									commonDialog
											.setBtnOnClick(new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													commonDialog.dismiss();
													final int size = downloadFinishInfos
															.size();
													// Walking from the last index down keeps each get(i)
													// in range, even if initData rebuilds the list one
													// item shorter after each removal.
													for (int i = size - 1; i >= 0; i--) {
														DownloadInfo delInfo = downloadFinishInfos
																.get(i);
														String fileSavePath = delInfo
																.getFileSavePath();
														File file = new File(
																fileSavePath);
														if (file.exists()) {
															// The file is deleted before the manager entry is
															// removed. A DbException is only printed, and the
															// loop moves on to the next item.
															file.delete();
														}
														try {
															downloadManager
																	.removeDownload(delInfo);
														} catch (DbException e) {
															e.printStackTrace();
														}
														initData();
														notifyDataSetChanged();
													}
												}
											});
									commonDialog
											.setCancelBtnOnClick(new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													commonDialog.dismiss();

												}
											});
								}

							}
						});

				break;
			case KEY_3:
				convertView = View.inflate(context, R.layout.down_item, null);
				holder = new Hodler3();
				((Hodler3) holder).download_label = (TextView) convertView
						.findViewById(R.id.tv_cs_name);
				((Hodler3) holder).download_state = (TextView) convertView
						.findViewById(R.id.tv_show_state);
				((Hodler3) holder).download_pb = (ProgressBar) convertView
						.findViewById(R.id.pb_download);
				((Hodler3) holder).download_remove_btn = (ImageView) convertView
						.findViewById(R.id.iv_delect);
				((Hodler3) holder).download_stop_btn = (ImageView) convertView
						.findViewById(R.id.iv_operate);
				((Hodler3) holder).tv_speed = (TextView) convertView
						.findViewById(R.id.tv_speed);
				((Hodler3) holder).courseImg = (ImageView) convertView
						.findViewById(R.id.iv_course_photo);
				break;
			}
			convertView.setTag(holder);
		} else {
			switch (type) {
			case KEY_1:
				holder = (Hodler1) convertView.getTag();
				break;
			case KEY_2:
				holder = (Hodler2) convertView.getTag();
				break;
			case KEY_3:
				holder = (Hodler3) convertView.getTag();
				break;
			}
		}
		switch (type) {
		case KEY_1:
			((Hodler1) holder).act_downloadlist_tv_ing.setText("进行中("
					+ downloadingInfos.size() + ")");
			break;
		case KEY_2:
			((Hodler2) holder).act_download_tv_finish.setText("已完成("
					+ downloadFinishInfos.size() + ")");
			break;
		case KEY_3:
			// Downloads map to downloadingInfos[position - 1]. Rows after the second header map to
			// downloadFinishInfos[position - size - 2]; for example, with 2 in progress, position
			// 5 gives index 1.
			if (position < downloadingInfos.size() + 1) {
				DownloadInfo downLoadinfo = downloadingInfos
						.get(position - 1);
				holder.update(downLoadinfo);
				setHolderData((Hodler3) holder, downLoadinfo, downloadManager);
			} else if (position >= downloadingInfos.size() + 1 + 1) {
				DownloadInfo downLoadinfo = downloadFinishInfos
						.get(position - downloadingInfos.size() - 1 - 1);
				holder.update(downLoadinfo);
				setHolderData((Hodler3) holder, downLoadinfo, downloadManager);
			}
			break;
		}
		return convertView;
	}

	/**
	 * Row views for one download; refresh reads the inherited downloadInfo.
	 */
	private class Hodler3 extends BaseDownloadHolder {
		public TextView download_label;
		public TextView download_state;
		public ProgressBar download_pb;
		public ImageView download_remove_btn;
		public ImageView download_stop_btn;
		public TextView tv_speed;
		public ImageView courseImg;

		@Override
		public void refresh() {
			// The percentage is progress * 100 / fileLength, truncated to an int: 3,500,000 of
			// 10,000,000 gives 35. At 100 or more the bar is pinned to 100 and the lists are
			// rebuilt, so the item moves to the finished section. With zero length only the bar is
			// reset, and the state and size texts are left untouched.
			if (downloadInfo != null) {
				if (downloadInfo.getFileLength() > 0) {
					int prosrss = (int) (downloadInfo.getProgress() * 100 / downloadInfo
							.getFileLength());
					if (prosrss >= 100) {
						download_pb.setProgress(100);
						initData();
						notifyDataSetChanged();
						updateShow();
					} else {
						download_pb.setProgress(prosrss);
					}
					getPercent(tv_speed, prosrss, downloadInfo.getFileLength());
					changeState(download_state, downloadInfo.getState());
					changeImageType(downloadInfo, download_stop_btn);
				} else {
					download_pb.setProgress(0);
				}

			}
		}

	}

	/**
	 * The header holders have no progress to redraw, so their refresh does nothing.
	 */
	private class Hodler2 extends BaseDownloadHolder {
		TextView act_download_tv_finish;
		TextView act_download_tv_clean;

		@Override
		public void refresh() {

		}

	}

	private class Hodler1 extends BaseDownloadHolder {
		TextView act_downloadlist_tv_ing;
		ToggleButton tb_all_start;

		@Override
		public void refresh() {

		}

	}

	/**
	 * Runs on every bind; the click listeners are replaced each time, so a recycled row acts on
	 * its current download.
	 */
	private void setHolderData(final Hodler3 holder,
			final DownloadInfo downloadInfo, final DownloadManager downloadManager) {
		if (downloadInfo != null) {
			holder.download_label.setText(downloadInfo.getFileName());
			ImageLoader.getInstance().displayImage(downloadInfo.getFileImage(), holder.courseImg, options);
			changeState(holder.download_state, downloadInfo.getState());
			holder.download_stop_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						System.out.println("=====" + downloadInfo.toString());
						// LOADING stops the download and SUCCESS opens the saved file. CANCELLED
						// and FAILURE go to the outer else and resume with a new
						// DownloadRequestCallBack. WAITING and STARTED take no action, and the
						// lists are still rebuilt.
						if (downloadInfo.getState() != HttpHandler.State.CANCELLED
								&& downloadInfo.getState() != HttpHandler.State.FAILURE) {
							if (downloadInfo.getState() == HttpHandler.State.LOADING) {
								downloadManager.stopDownload(downloadInfo);
							} else if (downloadInfo.getState() == HttpHandler.State.SUCCESS) {
								// The video is opened as a file URI built from
								// getFileSavePath().
								Uri uri = Uri.fromFile(new File(downloadInfo.getFileSavePath()));
								Log.i("tag", "" + uri);
								Log.i("tag", downloadInfo.getPlayPath());
								// Asks any app that plays mp4 video to open the file URI; if none
								// is installed, the exception is printed and nothing opens.
								Intent intent = new Intent("android.intent.action.VIEW");
								intent.setDataAndType(uri, "video/mp4");
								try {
									context.startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
							} else if (downloadInfo.getState() == HttpHandler.State.FAILURE) {
								downloadManager.resumeDownload(downloadInfo,
										new DownloadRequestCallBack());
							}
						} else {
							downloadManager.resumeDownload(downloadInfo,
									new DownloadRequestCallBack());
						}
						// The rebuild moves the row to the matching section and updates both
						// header counts.
						initData();
						notifyDataSetChanged();
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			});

			holder.download_remove_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final CommonDialog commonDialog = new CommonDialog(context);
					commonDialog.show();
					commonDialog.setCancel(true, "确定要执行删除操作吗");
					commonDialog.goneProgress();
					commonDialog.setDialog_text("确定");
					commonDialog.setcancelDialog_text("取消");
					commonDialog.setBtnOnClick(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							commonDialog.dismiss();
							try {
								// The manager entry is removed first; if that throws DbException,
								// the file deletion and refresh below are skipped.
								downloadManager.removeDownload(downloadInfo);
								File file = new File(
										downloadInfo.getFileSavePath());
								Log.i("tag", downloadInfo.getFileSavePath());
								if (file.exists()) {
									file.delete();
								}
								initData();
								notifyDataSetChanged();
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
		}
		// 刷新界面
		HttpHandler<File> handler = downloadInfo.getHandler();
		// Only downloads with an HttpHandler are wired up. Its request callback is cast to
		// ManagerCallBack, and a default DownloadRequestCallBack is installed if none is set. The
		// holder is stored through a WeakReference so that the callback does not keep the row
		// alive.
		if (handler != null) {
			DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) handler
					.getRequestCallBack();
			if (managerCallBack.getBaseCallBack() == null) {
				managerCallBack
						.setBaseCallBack(new DownloadRequestCallBack());
			}
			managerCallBack.setUserTag(new WeakReference<BaseDownloadHolder>(
					holder));

		}
	}

	/**
	 * 全部开始
	 * 
	 * @param downloadManager
	 */
	private void setClickAllStart(final Hodler1 holder,
			final DownloadManager downloadManager) {
		// Checked pauses every in-progress download; unchecked resumes them all and rebuilds. With
		// nothing in progress, message 0 goes to the handler and the toggle is forced back off.
		holder.tb_all_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
						try {
							if (downloadingInfos.size() <= 0) {
								handler.sendEmptyMessage(0);
								holder.tb_all_start.setChecked(false);
							} else if (isChecked) {
								// Pausing does not rebuild the lists, because paused downloads
								// stay in the in-progress section.
								downloadManager
										.stopAllDownload(downloadingInfos);
							} else {
								downloadManager.resumeAllDownload(downloadingInfos);
								initData();
								notifyDataSetChanged();
							}
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 切换下载开始和继续按钮的样式
	 * 
	 * @param downloadInfo
	 * @param download_stop_btn
	 */
	private void changeImageType(DownloadInfo downloadInfo,
			ImageView download_stop_btn) {
		download_stop_btn.setVisibility(View.VISIBLE);
		HttpHandler.State state = downloadInfo.getState();
		// WAITING, STARTED, LOADING and FAILURE share icon_zhanting, CANCELLED shows icon_jixu,
		// and SUCCESS shows icon_down_play.
		switch (state) {
		case WAITING:
			download_stop_btn.setImageResource(R.drawable.icon_zhanting);
			break;
		case STARTED:
			download_stop_btn.setImageResource(R.drawable.icon_zhanting);
			break;
		case LOADING:
			download_stop_btn.setImageResource(R.drawable.icon_zhanting);
			break;
		case CANCELLED:
			download_stop_btn.setImageResource(R.drawable.icon_jixu);
			break;
		case SUCCESS:
			download_stop_btn.setImageResource(R.drawable.icon_down_play);
			break;
		case FAILURE:
			download_stop_btn.setImageResource(R.drawable.icon_zhanting);
			break;
		default:
			break;
		}
	}

	/**
	 * 改变状态
	 * 
	 * @param download_state
	 * @param state
	 */
	private void changeState(TextView download_state, HttpHandler.State state) {
		// FAILURE and any unlisted state leave the previous text in place, which on a recycled
		// view may belong to another download.
		switch (state) {
		case WAITING:
			download_state.setText("等待中");
			break;
		case STARTED:
			download_state.setText("等待中");
			break;
		case LOADING:
			download_state.setText("下载中");
			break;
		case CANCELLED:
			download_state.setText("已暂停");
			break;
		case SUCCESS:
			download_state.setText("已完成");
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 得到百分比进度
	 * 
	 * @param tv_speed
	 * @param progress
	 * @param fileLength
	 */
	public void getPercent(TextView tv_speed, int progress, long fileLength) {

		// 文件总大小
		long fileSize = fileLength / 1000 / 1000;
		// 已经下载的大小
		long download = progress * fileSize / 100;
		// 用于控制数据的格式化
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// Both values are whole megabytes from integer division, so the two-fraction-digit limit
		// adds nothing. For example, 25,600,000 bytes at 40% gives a size of 25 and a downloaded
		// amount of 10, shown as 10/25M. Files under 1,000,000 bytes show 0/0M.
		numberFormat.setMaximumFractionDigits(2);
		String result = numberFormat.format(download) + "/"
				+ numberFormat.format(fileSize) + "M";

		// A complete download shows only its total size.
		if (progress >= 100) {
			tv_speed.setText(fileSize + "M");
		} else {
			tv_speed.setText(result);
		}

	}

	/**
	 * Sends what=1 with the finished count as a string under the key "count". When refresh reaches
	 * 100%, this runs twice: once through initData and once directly.
	 */
	private void updateShow() {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("count", String.valueOf(downloadFinishInfos.size()));
		msg.setData(bundle);
		msg.what = 1;
		handler.sendMessage(msg);
	}

}
