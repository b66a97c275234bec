/*
 * Builds a side-menu panel that inflates its layout into itself, looks up the menu rows and the
 * user header, and sends each row's click to a different screen. One listener, the view itself,
 * handles every click by switching on the clicked view's id and starting an activity through the
 * context kept from construction. The host can change the shown user name through setUserName once
 * the layout is inflated.
 */
package com.velmemex.educationapp.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.ExamPlanActivity;
import com.velmemex.educationapp.activity.MyInfoActivity;
import com.velmemex.educationapp.activity.OrderActivity;
import com.velmemex.educationapp.activity.SetUpActivity;
import com.velmemex.educationapp.activity.ShoppingCarActivity;
import com.velmemex.educationapp.activity.UserInfoActivity;
import com.velmemex.educationapp.share.ShareActivity;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * Acts as its own click listener, so one onClick covers every registered child.
 */
@SuppressLint("NewApi")
public class LeftLayoutView extends LinearLayout implements View.OnClickListener {
	private LinearLayout planLl;

	private LinearLayout shoppingCarLl;

	private LinearLayout orderLl;

	private LinearLayout infoLl;

	private LinearLayout setLl;

	private LinearLayout fenxiangLl;
	
	private Button outBtn;

	public RoundImageView userImg;
	
	public TextView userNameTv;
	
	
	/**
	 * The constructor's context; every menu click starts its activity through it.
	 */
	private Context mcontext;
	
	private ImageButton infoBtn;

	/**
	 * Only this constructor inflates and wires the children; with attachToRoot true the returned
	 * view is this panel itself.
	 */
	public LeftLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext=context;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.left_layout, this, true);
		intiView(view);
	}
	
	/**
	 * No inflation here, so every child field stays null and setUserName would throw a
	 * NullPointerException on a panel built this way.
	 */
	public LeftLayoutView(Context context) {
		super(context);
		mcontext=context;
	}

	private void intiView(View view) {
		planLl = (LinearLayout) view
				.findViewById(R.id.left_layout_care_course_ll);
		shoppingCarLl = (LinearLayout) view
				.findViewById(R.id.left_layout_select_course_ll);
		orderLl = (LinearLayout) view.findViewById(R.id.left_layout_order_ll);
		infoLl = (LinearLayout) view.findViewById(R.id.left_layout_info_ll);
		fenxiangLl = (LinearLayout) view.findViewById(R.id.left_layout_integral_ll);
		// Looked up on this rather than on view, which gives the same result because inflate
		// returned this panel as the root.
		setLl = (LinearLayout) findViewById(R.id.left_layout_set_ll);
		userImg = (RoundImageView) view.findViewById(R.id.left_layout_user_img);
		userNameTv = (TextView) view.findViewById(R.id.left_layout_user_name_tv);
		// The sign-out button is hidden below and gets no listener, so it never reacts in this
		// panel.
		outBtn=(Button) view.findViewById(R.id.left_layout_siginout_btn);
		infoBtn=(ImageButton)view.findViewById(R.id.left_layout_edit_imbt);
		infoBtn.setOnClickListener(this);
		outBtn.setVisibility(GONE);

		planLl.setOnClickListener(this);
		shoppingCarLl.setOnClickListener(this);
		orderLl.setOnClickListener(this);
		infoLl.setOnClickListener(this);
		fenxiangLl.setOnClickListener(this);
		setLl.setOnClickListener(this);
		// The avatar and name get this listener too, but onClick has no case for their ids, so
		// tapping them does nothing.
		userImg.setOnClickListener(this);
		userNameTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case maps one row id to one activity; ids with no case fall through the switch
		// without any effect.
		switch (v.getId()) {
		case R.id.left_layout_edit_imbt:
			Intent infoIntent=new Intent(mcontext, UserInfoActivity.class);
			mcontext.startActivity(infoIntent);
			break;
		case R.id.left_layout_care_course_ll:
			Intent planIntent=new Intent(mcontext, ExamPlanActivity.class);
			mcontext.startActivity(planIntent);
			break;
		case R.id.left_layout_select_course_ll:
			Intent shoppingCarIntent=new Intent(mcontext, ShoppingCarActivity.class);
			mcontext.startActivity(shoppingCarIntent);
			break;
		case R.id.left_layout_order_ll:
			Intent orderIntent=new Intent(mcontext, OrderActivity.class);
			mcontext.startActivity(orderIntent);
			break;
		case R.id.left_layout_info_ll:
			Intent myInfoIntent=new Intent(mcontext, MyInfoActivity.class);
			mcontext.startActivity(myInfoIntent);
			break;
		case R.id.left_layout_integral_ll:
			mcontext.startActivity(new Intent(mcontext, ShareActivity.class));
			break;
		case R.id.left_layout_set_ll:
			Intent myInfoIntent2=new Intent(mcontext, SetUpActivity.class);
			mcontext.startActivity(myInfoIntent2);
			break;
		}
	}
	
	/**
	 * Needs the inflating constructor, since userNameTv is null otherwise.
	 */
	public void setUserName(String userName){
		userNameTv.setText(userName);
	}

}
