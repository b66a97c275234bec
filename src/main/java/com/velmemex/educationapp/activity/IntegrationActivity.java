/*
 * Shows the points layout under the shared top bar, with its title set and the shopping area
 * hidden. The back icon is bound to btnClick through ViewInject, and that click only finishes the
 * screen; any other id falls to the default case and does nothing.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class IntegrationActivity extends BaseFinalActivity {

	@ViewInject(id = R.id.top_title_back, click = "btnClick")
	ImageView backImg;
	@ViewInject(id = R.id.top_title_title)
	TextView titleTv;
	@ViewInject(id = R.id.top_title_shopping)
	RelativeLayout shoppingRl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_jifen);
		titleTv.setText("我的积分");
		shoppingRl.setVisibility(View.GONE);
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.top_title_back:
			this.finish();
			break;

		default:
			break;
		}
	}
}
