/*
 * Shows one question from the mistake list by inflating its layout and injecting four views, and
 * keeps a question flag that survives recreation through the fragment arguments.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MistakeTitleFragment extends Fragment {
	/**
	 * These fields are static, so each onCreateView points them at the views of the newest
	 * instance, and all instances share those references.
	 */
	@ViewInject(id= R.id.fragment_mistake_title_question)
	public static TextView questionTv;
	@ViewInject(id= R.id.fragment_mistake_title_type_tv)
	public static TextView typeTv;
	@ViewInject(id= R.id.fragment_mistake_title_options_ll)
	public static LinearLayout optionsLl;
	@ViewInject(id=R.id.fragment_mistake_title_jiexi_ll)
	public static LinearLayout jiexiLl;
	private boolean isViewCreated = false;
	private int questFlag;
	/**
	 * Used when the system recreates the fragment; questFlag then comes only from the restored
	 * arguments.
	 */
	public MistakeTitleFragment() {
	}
	/** flag is kept in the arguments too, so a restored fragment reads it again in onCreate. */
	public MistakeTitleFragment(int flag) {
		questFlag=flag;
		Bundle args = new Bundle();
		args.putInt("flag", flag);
		setArguments(args);
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Falls back to the current field value when the arguments hold no "flag" key.
			questFlag = getArguments().getInt("flag", questFlag);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isViewCreated=true;
		View viewRoot = inflater.inflate(R.layout.fragment_mistake_title, null);
		FinalActivity.initInjectedView(this, viewRoot);
		return viewRoot;
	}

}
