/*
 * Hosts two child fragments, a live list and a replay list, switched by a two-button radio group,
 * under a title bar that shows the current class. onCreateView binds the views, reuses any child
 * fragments the child FragmentManager already holds by tag, opens the live tab and loads the class
 * list through ClassUtil. setShown records whether this page is visible and passes that, together
 * with the selected tab in position, to both children through setShow. While resumed, a receiver
 * listens for the ChangeClass broadcast and reloads the class list and title when its flag asks
 * for it.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.CalendarChangeActivity;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.utils.BroadcaseUtils;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.List;

import org.selreza.com.cn.BaseFragment;

public class LiveFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ClassUtilInterface {
    private static final String TAG = "LiveFragment";
    private static final String MTA_NAME = "LiveFragment";
    /**
     * These four fields are filled by LiveFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that and after unbind.
     */
    @BindView(R.id.fragment_live_titleView)
    TitleView mTitleView;
    @BindView(R.id.fragment_live_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_live_rb1)
    RadioButton liveRB;
    @BindView(R.id.fragment_live_rb2)
    RadioButton backLiveRB;

    /**
     * Created once in onCreate so that the same instance registered in onResume is the one
     * unregistered in onPause.
     */
    private MyBroadcase myBroadcase;
    private List<ClassInfoEntity> classList;
    /**
     * Obtained lazily in getClassList, and setShown sets this fragment as its listener again each
     * time the page is shown, so popupDismiss reaches this fragment.
     */
    private ClassUtil classUtil;
    private FragmentManager mFragmentManager;
    /**
     * Replaced on every showFragment call and used only until that call commits it.
     */
    private FragmentTransaction transaction;
    private OnLiveFragment mOnLiveFragment;
    private BackLiveFragment mBackLiveFragment;
    /**
     * Whether this whole page is visible, as last passed to setShown; it goes to the children as
     * the second argument of setShow.
     */
    private boolean isShow;
    /**
     * Selected tab: 0 for the live list, 1 for the replay list; written by showFragment and read
     * by setShow.
     */
    private int position;

    /**
     * Example: setShown(false) while tab 1 is selected calls mOnLiveFragment.setShow(false, false)
     * and mBackLiveFragment.setShow(true, false).
     */
    public void setShown(boolean show) {
        isShow = show;
        if (show && classUtil != null) {
            classUtil.setClassUtilInterface(this);
        }
        setShow();
    }

    private void setShow() {
        // Any position other than 0 or 1 leaves both children untouched; showFragment only ever
        // stores 0 or 1.
        switch (position) {
            case 0:
                setLiveShow(true, false);
                break;
            case 1:
                setLiveShow(false, true);
                break;
        }
    }

    /**
     * Either child can still be null if its tab was never opened, so each is checked on its own.
     */
    private void setLiveShow(boolean live, boolean back) {
        if (mOnLiveFragment != null) {
            mOnLiveFragment.setShow(live, isShow);
        }
        if (mBackLiveFragment != null) {
            mBackLiveFragment.setShow(back, isShow);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBroadcase = new MyBroadcase();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live, null);
        ButterKnife.bind(this, rootView);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Child fragments belong to this fragment's own manager, so after recreation they are
        // found again by tag and are not added twice.
        mFragmentManager = getChildFragmentManager();
        if (mOnLiveFragment == null) {
            mOnLiveFragment = (OnLiveFragment) mFragmentManager.findFragmentByTag("OnLiveFragment");
        }
        if (mBackLiveFragment == null) {
            mBackLiveFragment = (BackLiveFragment) mFragmentManager.findFragmentByTag("BackLiveFragment");
        }
        // Each new view starts on the live tab, which also resets position to 0.
        showFragment(0);
        setTitleClick();
        // Must run after ButterKnife.bind, because getClassList writes to mTitleView.
        getClassList();
        return rootView;
    }

    private void setTitleClick() {
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNextActivity(CalendarChangeActivity.class);
            }
        });
    }

    /**
     * Hides whichever children exist, then shows or creates the one for id, all in one
     * transaction. A child is added on first use under the same tag onCreateView looks up. An id
     * other than 0 or 1 only hides both and leaves position unchanged.
     */
    private void showFragment(int id) {
        transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (id) {
            case 0:
                position = 0;
                if (mOnLiveFragment == null) {
                    mOnLiveFragment = new OnLiveFragment();
                    mOnLiveFragment.setShow(true,true);
                    transaction.add(R.id.fragment_live_content_fl, mOnLiveFragment, "OnLiveFragment");
                } else {
                    mOnLiveFragment.setShow(true,true);
                    transaction.show(mOnLiveFragment);
                }
                break;
            case 1:
                position = 1;
                if (mBackLiveFragment == null) {
                    mBackLiveFragment = new BackLiveFragment();
                    mBackLiveFragment.setShow(true,true);
                    transaction.add(R.id.fragment_live_content_fl, mBackLiveFragment, "BackLiveFragment");
                } else {
                    mBackLiveFragment.setShow(true,true);
                    transaction.show(mBackLiveFragment);
                }
                break;
        }
        // Commits even after the activity has saved its state; in that case the change can be lost
        // on restore instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only queues hide operations on the caller's transaction, and the caller commits it after
     * queuing the show.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mOnLiveFragment != null) {
            mOnLiveFragment.setShow(false,true);
            transaction.hide(mOnLiveFragment);
        }
        if (mBackLiveFragment != null) {
            mBackLiveFragment.setShow(false,true);
            transaction.hide(mBackLiveFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The selected button's text turns ivory and the other turns blue90, matching the tab
        // shown.
        switch (checkedId) {
            case R.id.fragment_live_rb1:
                showFragment(0);
                liveRB.setTextColor(getResources().getColor(R.color.ivory));
                backLiveRB.setTextColor(getResources().getColor(R.color.blue90));
                break;
            case R.id.fragment_live_rb2:
                showFragment(1);
                liveRB.setTextColor(getResources().getColor(R.color.blue90));
                backLiveRB.setTextColor(getResources().getColor(R.color.ivory));
                break;
        }
    }

    /**
     * Refreshes the title from shareUtil, then reads the list from ClassUtil. checkListSize
     * decides both whether the dropdown icon shows and whether tapping the title opens the popup.
     */
    private void getClassList() {
        settitle();
        if (classUtil == null) {
            // Created only once per fragment; later calls reuse it and only read the list again.
            classUtil = ClassUtil.getInstance(mContext, shareUtil);
            classUtil.setClassUtilInterface(this);
        }
        classList = classUtil.getClassList();
        mTitleView.setShowImgShow(classUtil.checkListSize());
        mTitleView.setTitleLlClick(titleClick);
        mTitleView.setTitleLlClickable(classUtil.checkListSize());
    }

    /**
     * Switches the title icon to its open state and shows the class popup anchored on the title;
     * popupDismiss switches it back when ClassUtil reports that the popup closed.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTitleShow(true);
            classUtil.showClassPopupWindow(mTitleView);
        }
    };

    @Override
    public void popupDismiss() {
        setTitleShow(false);
    }

    private void settitle() {
        mTitleView.setTitleTv(ShareInfoUtils.getClassName(shareUtil));
        // The class id is kept as an Integer in the title view's tag.
        mTitleView.setTag(Integer.valueOf(ShareInfoUtils.getClassId(shareUtil)));
    }

    private void setTitleShow(boolean isShow) {
        if (isShow) {
            mTitleView.setShowImgRes(R.drawable.activity_main_title_show_icon);
        } else {
            mTitleView.setShowImgRes(R.drawable.activity_main_title_dismiss_icon);
        }
    }

    /**
     * 读取切换班级广播携带的标志，必要时刷新班级列表和标题
     */
    private void getIntentInfo(Intent intent) {
        Bundle budle = intent.getExtras();
        // A broadcast without extras is ignored.
        if (budle != null) {
            // A missing key reads as 0. Only CHANGE_CLASS_FLAG triggers a refresh, and any other flag is
            // ignored.
            int flag = budle.getInt("ChangeClassFlag");
            switch (flag) {
                case BroadcaseUtils.CHANGE_CLASS_FLAG:
                    // 重新获取班级列表
                    getClassList();
                    // 设置标题
                    settitle();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible period is recorded under
        // MTA_NAME.
        StatService.trackBeginPage(mContext, MTA_NAME);
        // The receiver is registered only while resumed; pairing this with onPause keeps each
        // register matched by exactly one unregister.
        getBroadcase(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        getBroadcase(false);
    }

    /**
     * 注册或注销广播
     */
    private void getBroadcase(boolean flag) {
        // true registers for the ChangeClass action and false unregisters. Calling with false when
        // the receiver is not registered makes the platform throw IllegalArgumentException.
        if (flag) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ChangeClass");
            mContext.registerReceiver(myBroadcase, intentFilter);
        } else {
            mContext.unregisterReceiver(myBroadcase);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner class so onReceive can call getIntentInfo directly; receivers registered this way run
     * on the main thread, so they may update the title view.
     */
    class MyBroadcase extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }
}
