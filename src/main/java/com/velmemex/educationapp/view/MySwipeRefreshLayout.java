/*
 * Wraps a RecyclerView with a grid layout inside a pull-to-refresh layout and calls back when the
 * user scrolls to the last item, for load-more paging. The attribute constructor creates the
 * RecyclerView, gives it a one-column GridLayoutManager and attaches the scroll listener. The
 * remaining setters forward to the RecyclerView, the layout manager or SwipeRefreshLayout itself.
 * Callers pair setLoading with the MyScollListener callback so that only one load runs at a time.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
	private RecyclerView recyclerView;
	private MyScollListener myScollListener;
	/**
	 * Set by the caller while a page is loading; while it is true the end-of-list callback is
	 * suppressed.
	 */
	private boolean isLoading;
	public static final String TAG = "MySwipeRefreshLayout";
	private GridLayoutManager mLayoutManager;
	private Context mContext;

	/**
	 * Only this constructor builds the inner RecyclerView; the single-argument one leaves
	 * recyclerView and mLayoutManager unset.
	 */
	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		mContext = context;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public MySwipeRefreshLayout(Context context) {
		super(context);
		mContext = context;
	}

	private RecyclerView.OnScrollListener myScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Fires on every scroll step in which the last adapter item is fully visible, for
			// example position 19 of 20 items, unless loading or refreshing; the listener should
			// call setLoading(true) to stop repeat calls.
			int last = mLayoutManager.findLastCompletelyVisibleItemPosition();
			if ((recyclerView.getAdapter().getItemCount() - 1) == last && !MySwipeRefreshLayout.this.isLoading) {
				if (!MySwipeRefreshLayout.this.getIsRefreshing() && myScollListener != null) {
					myScollListener.myScroll();
				}
			}
		}
	};

	public void setMyScollListener(MyScollListener myScollListener) {
		this.myScollListener = myScollListener;
	}

	public interface MyScollListener {
		public void myScroll();
	}

	private void initView(Context context) {
		recyclerView = new RecyclerView(context);
		setGridLayoutManager(1);
		addView(recyclerView);
		recyclerView.addOnScrollListener(myScrollListener);
	}

	/**
	 * Replaces the layout manager, so any span lookup set by setSpan is dropped and must be set
	 * again.
	 */
	public void setGridLayoutManager(int spanCount) {
		initDate(spanCount);
	}

	private void initDate(int spanCount) {
		mLayoutManager = new GridLayoutManager(mContext, spanCount);
		recyclerView.setLayoutManager(mLayoutManager);
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		setRecyclerViewAdapter(adapter);
	}

	public RecyclerView getRecycleView() {
		return recyclerView;
	}

	private void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
		recyclerView.setAdapter(adapter);
	}

	public void setSpan(final int size) {
		mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Items before size take one span each, and every later item fills a whole row.
				// Example: with a span count of 3 and size 6, the first six items form two rows of
				// three, then each item gets its own row.
				return position >= size ? mLayoutManager.getSpanCount() : 1;
			}
		});
	}

	public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
		recyclerView.addItemDecoration(itemDecoration);
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public boolean getLoading() {
		return isLoading;
	}

	public void setRefreshEnabled(boolean isRefreshEnable) {
		setEnabled(isRefreshEnable);
	}

	public void setRefreshColors(@ColorInt int... ints) {
		setColorSchemeColors(ints);
	}

	public void setScrollBareFadeDuration(int duration) {
		setScrollBarFadeDuration(duration);
	}

	public void setIsRefreshing(boolean isFreshing) {
		setRefreshing(isFreshing);
	}

	public boolean getIsRefreshing() {
		return isRefreshing();
	}

	public void setInRefreshListener(OnRefreshListener onRefreshListener) {
		setOnRefreshListener(onRefreshListener);
	}

	public void setAnimationOn(boolean isCourse) {
		// true uses the platform's DefaultItemAnimator; false uses the app's MyItemAnimator.
		if (isCourse) {
			recyclerView.setItemAnimator(new DefaultItemAnimator());
		} else {
			recyclerView.setItemAnimator(new MyItemAnimator());
		}

	}

	public void scrollToTop() {
		recyclerView.smoothScrollToPosition(0);
	}

}
