/*
 * Swaps a screen between its data view and a NoInfoView placeholder, choosing the placeholder's
 * mode from an integer type code. setNoInfoViewShow always hides the data view and shows the
 * placeholder first, then the switch configures the placeholder. Codes 2, 3 and 5 hand the reload
 * listener to the placeholder, and code 4 undoes the swap.
 */
package com.velmemex.educationapp.utils;

import android.view.View;

import com.velmemex.educationapp.view.NoInfoView;

/**
 * description:无数据使用工具
 */

public class NoInfoUtil {

    public static void setNoInfoViewShow(View dataView, NoInfoView mNoInfoView, int noInfoType, View.OnClickListener reloadOnclick ){
        setNoInfoShow(dataView,mNoInfoView,true);
        // A code outside 1 to 7 matches no case, which leaves the placeholder visible in whatever
        // mode it was last given.
        switch (noInfoType) {
            case 1:
                mNoInfoView.setNoInfo();
                break;
            case 2:
                mNoInfoView.setNoInternet(reloadOnclick);
                break;
            case 3:
                mNoInfoView.setError(reloadOnclick);
                break;
            case 4:
                // data available: show the data view again
                setNoInfoShow(dataView,mNoInfoView,false);
                break;
            case 5:
                mNoInfoView.setYouke(reloadOnclick);
                break;
            case 6:
                mNoInfoView.setDemand();
                break;
            case 7:
                mNoInfoView.setDownload();
                break;
        }

    }
    /**
     * show=true sets dataView to GONE, so it takes no layout space, and shows the placeholder;
     * false does the reverse.
     */
    private static void setNoInfoShow(View dataView, NoInfoView mNoInfoView, boolean show){
        if (show) {
            dataView.setVisibility(View.GONE);
            mNoInfoView.setVisibility(View.VISIBLE);
        }else{
            dataView.setVisibility(View.VISIBLE);
            mNoInfoView.setVisibility(View.GONE);
        }
    }
}
