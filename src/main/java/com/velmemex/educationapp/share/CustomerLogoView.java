/*
 * A grid cell for the share sheet. It inflates item_share_open into this RelativeLayout and, when
 * it is built from a CustomerLogo, shows that item's label text and icon resource.
 */
package com.velmemex.educationapp.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

//分享平台自定义显示视图；
public class CustomerLogoView extends RelativeLayout{

	private TextView lable;
	private ImageView icon;
	private CustomerLogo logo;
	int screenWidth;
	
	public CustomerLogoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.item_share_open, this);
	}
	
	public CustomerLogoView(Context context){
		super(context);
		inflate(getContext(), R.layout.item_share_open, this);
	}

	/**
	 * 加载 label 和 logo
	 * @param context
	 * @param customerLogo
	 */
	public CustomerLogoView(Context context, CustomerLogo customerLogo) {
		// Only this constructor looks up the TextView and ImageView and fills them. The other two
		// constructors only inflate the layout and leave lable and icon null. The CustomerLogo's
		// listener is not read here.
		super(context);
		setGravity(Gravity.CENTER);
		inflate(getContext(), R.layout.item_share_open, this);
		lable = (TextView) findViewById(R.id.open_lable);
		icon = (ImageView) findViewById(R.id.open_img);
		lable.setText(customerLogo.label);
		icon.setImageResource(customerLogo.logo);
	}

}
