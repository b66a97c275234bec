/*
 * Loading dialog with a message line and a frame animation. Unlike CommonDialog, it sets its
 * layout in the constructor, so its views can be changed before show().
 */
package org.selreza.com.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import org.selreza.com.cn.R;

public class CommonProgressdialog extends Dialog {

	Context context;
	private TextView tv_message;
	private ImageView iv_sendPicture;
	AnimationDrawable voiceAnimation;

	public CommonProgressdialog(Context context) {
		super(context, R.style.SinaDialog);
		this.context = context;
		setContentView(R.layout.loading);
		init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	void init() {
		tv_message = (TextView) this.findViewById(R.id.loading_tv_message);
		iv_sendPicture = (ImageView) this.findViewById(R.id.iv_sendPicture);
		iv_sendPicture.setImageResource(R.anim.load_icon);
	}

	public void setTv_message(String message) {
		if (tv_message == null)
			tv_message = (TextView) this.findViewById(R.id.loading_tv_message);
		tv_message.setText(message);
	}

	/**
	 * The image's drawable is cast to AnimationDrawable, so R.anim.load_icon must be a frame
	 * animation.
	 */
	public void startAnimation() {
		if (voiceAnimation == null)
			voiceAnimation = (AnimationDrawable) iv_sendPicture.getDrawable();
		voiceAnimation.start();
	}

	/**
	 * Clearing the cached drawable makes the next startAnimation fetch it again from the image
	 * view.
	 */
	public void stopAnimaton() {
		if (voiceAnimation != null) {
			voiceAnimation.stop();
			voiceAnimation = null;
		}
	}
}
