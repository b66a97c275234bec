/*
 * Builds one book-cover page per course for a ViewPager and also acts as its page-change listener,
 * passing the selected index to an OnPageSelectListener. The forwarding only happens if the pager
 * registers this adapter as its listener; the callback itself is optional.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;

import java.util.List;

/**
 * 选择课程的书本翻页，封面颜色按序号蓝、黄、白循环
 */
public class CoursePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context context;
    private List<LearnCourseInfoModel> list;
    private OnPageSelectListener onPageSelectListener;

    public CoursePagerAdapter(Context context, List<LearnCourseInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the course name, the same text drawn on the cover.
        return list.get(position).getCourseName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check matches
        // it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; the addView below puts it into the pager, and destroyItem
        // removes the same view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, container, false);
        View fancyRl = view.findViewById(R.id.item_fancy_rl);
        // The color repeats every three pages. Example: position 4 gives 4 % 3 = 1, which is
        // yellow; position 6 gives 0, which is blue.
        if (position % 3 == 0) {
            fancyRl.setBackgroundResource(R.drawable.bg_book_blue);
        } else if (position % 3 == 1) {
            fancyRl.setBackgroundResource(R.drawable.bg_book_yellow);
        } else {
            fancyRl.setBackgroundResource(R.drawable.bg_book_white);
        }
        ((TextView) view.findViewById(R.id.item_fancy_tv)).setText(list.get(position).getCourseName());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Nothing happens when no listener has been set.
        if (onPageSelectListener != null) {
            onPageSelectListener.select(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnPageSelectListener {
        void select(int position);
    }
}
