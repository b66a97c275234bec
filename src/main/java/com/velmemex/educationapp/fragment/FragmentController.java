/*
 * Keeps one process-wide controller that hands out FragmentModel objects, building each on first
 * request through the nested FragmentBuilder and caching it in a map by key. Later calls for the
 * same key return the same model.
 */
package com.velmemex.educationapp.fragment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 *  Fragment 控制器
 */
public class FragmentController {
	
	public static class FragmentBuilder {
		
		// 课程学习
		public static final String COURSE_STUDY_FRAGMENT = "COURSE_STUDY_FRAGMENT";
		public static FragmentModel getCourseStudyFragmentModel() {
			
			CourseStudyFragment fragment = new CourseStudyFragment();
			FragmentModel fragmentModel = new FragmentModel("课程学习", fragment, true);
			return fragmentModel;
		}

	}
	
	private Map<String, FragmentModel> mFragmentModelMaps = new HashMap<String, FragmentModel>();
	private Context mContext;
	private static FragmentController instance;
	
	private FragmentController(Context context) {
		mContext = context;
	}
	
	/**
	 * The instance is created once, and only the first caller's Context is kept. Contexts passed
	 * on later calls are ignored.
	 */
	public synchronized static FragmentController getInstance(Context context) {
		if (instance == null) {
			instance = new FragmentController(context);
		}
		return instance;
	}
	
	/** 
	 * 获取 CourseStudyFragment 模型
	 */
	public FragmentModel getCourseStudyFragmentModel() {
		// Lazy cache: a miss builds a new model and stores it under its key, so later calls reuse
		// that same fragment instance.
		FragmentModel fragmentModel = mFragmentModelMaps.get(FragmentBuilder.COURSE_STUDY_FRAGMENT);
		if (fragmentModel == null) {
			fragmentModel = FragmentBuilder.getCourseStudyFragmentModel();
			mFragmentModelMaps.put(FragmentBuilder.COURSE_STUDY_FRAGMENT, fragmentModel);
		}
		return fragmentModel;
	}
}
