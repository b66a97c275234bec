/*
 * Inflates the right-hand home panel layout into this LinearLayout and exposes its title bar and
 * category list as public fields for the host to fill. Only the two-argument constructor inflates,
 * so views built with the other two constructors keep both fields null.
 */
package com.velmemex.educationapp.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velmemex.educationapp.R;

@SuppressLint("NewApi")
public class HomeRightView extends LinearLayout {
	public TopTitleLy topTitle;

	public ListView categoryLv;

	public HomeRightView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.home_right_fragment_layout,
				this, true);
		getView(view);
	}

	public HomeRightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
	
    public HomeRightView(Context context) {
		super(context);
	}
    
    /**
     * Runs once, straight after inflation; a missing id leaves the matching field null.
     */
    private void getView(View view){
    	topTitle=(TopTitleLy)view.findViewById(R.id.right_top);
    	categoryLv=(ListView)view.findViewById(R.id.home_right_fragment_lv);
    }

}
