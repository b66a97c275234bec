/*
 * Placeholder shown in place of empty content. It switches between an info panel, a guest panel, a
 * demand panel and a download panel, all inflated from no_info_layout. setNoInfo, setNoInternet
 * and setError show the info panel with one of three messages; the last two also show a retry view
 * that calls the given listener. setYouke shows the guest panel, wiring the course view to the
 * caller and the sign-up view to open GetNeSchActivity. Each mode only changes the visibility of
 * views that are already inflated.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.GetNeSchActivity;

public class NoInfoView extends LinearLayout {

	private Context mContext;
	private TextView resetTv;
	private TextView noInfoTv;
	private LinearLayout infoLl;
	private LinearLayout youkeLl;
	private LinearLayout demandLl;
	private LinearLayout downloadLl;
	private TextView courseTv;
	private TextView baomingTv;

	public NoInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
	}

	public NoInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView(context);
	}

	public NoInfoView(Context context) {
		super(context);
		mContext = context;
		initView(context);
	}

	private void initView(Context context) {
		// Attaches the layout to this view, so ids can be found either on the returned view or on
		// this.
		View noInfoView = LayoutInflater.from(context).inflate(R.layout.no_info_layout, this, true);
		getView(noInfoView);
	}

	private void getView(View noInfoView) {
		resetTv = (TextView) noInfoView.findViewById(R.id.no_info_layout_reset_tv);
		noInfoTv = (TextView) findViewById(R.id.no_info_layout_no_info_tv);
		infoLl = (LinearLayout) noInfoView.findViewById(R.id.no_info_layout_wushuju_ll);
		youkeLl = (LinearLayout) noInfoView.findViewById(R.id.no_info_youke_layout_ll);
		demandLl = (LinearLayout) noInfoView.findViewById(R.id.no_info_layout_demand_wushuju_ll);
		downloadLl = (LinearLayout) noInfoView.findViewById(R.id.no_info_layout_download_ll);
		courseTv = (TextView) noInfoView.findViewById(R.id.no_info_layout_course_tv);
		baomingTv = (TextView) noInfoView.findViewById(R.id.no_info_layout_baoming_tv);
	}

	/**
	 * Type 1 selects the no-info message; the reset view is hidden, but any click listener set on
	 * it earlier stays in place.
	 */
	public void setNoInfo() {
		setYoukeShow(false);
		setResetTvShow(false);
		setNoInfoTvShow(1);
	}

	public void setNoInternet(OnClickListener onClickListener) {
		setYoukeShow(false);
		setResetTvShow(true);
		setNoInfoTvShow(2);
		setResetClick(onClickListener);
	}

	public void setError(OnClickListener onClickListener) {
		setYoukeShow(false);
		setResetTvShow(true);
		setNoInfoTvShow(3);
		setResetClick(onClickListener);
	}

	public void setYouke(OnClickListener onClickListener) {
		setYoukeShow(true);
		courseTv.setOnClickListener(onClickListener);
		baomingTv.setOnClickListener(baomingClick);
	}

	/**
	 * Hides the info and guest panels directly, without touching the reset view or the message
	 * text.
	 */
	public void setDemand() {
		infoLl.setVisibility(View.GONE);
		youkeLl.setVisibility(View.GONE);
		demandLl.setVisibility(View.VISIBLE);
	}

	/**
	 * Only reveals the download panel; the other panels keep their current visibility.
	 */
	public void setDownload() {
		downloadLl.setVisibility(View.VISIBLE);
	}

	private void setResetTvShow(boolean isShow) {
		if (isShow) {
			resetTv.setVisibility(VISIBLE);
		} else {
			resetTv.setVisibility(View.GONE);
		}
	}

	private void setResetClick(OnClickListener onClickListener) {
		resetTv.setOnClickListener(onClickListener);
	}

	private void setNoInfoTvShow(int type) {
		switch (type) {
			case 1:
				noInfoTv.setText(mContext.getString(R.string.no_in_info));
				break;
			case 2:
				noInfoTv.setText(mContext.getString(R.string.no_internet_info));
				break;
			case 3:
				noInfoTv.setText(mContext.getString(R.string.no_success));
				break;
			// Any other type value leaves the message text unchanged.
			default:
				break;
		}
	}

	/**
	 * Every mode that calls this hides the demand panel first, so setDemand must come after them
	 * for that panel to stay visible.
	 */
	private void setYoukeShow(boolean isShow) {
		demandLl.setVisibility(View.GONE);
		if (isShow) {
			infoLl.setVisibility(View.GONE);
			youkeLl.setVisibility(View.VISIBLE);
		} else {
			infoLl.setVisibility(View.VISIBLE);
			youkeLl.setVisibility(View.GONE);
		}
	}

	private OnClickListener baomingClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, GetNeSchActivity.class);
			mContext.startActivity(intent);
		}
	};

}
