/*
 * Runs a learning home screen. It shows the stored class and course, posts a request for menu
 * icons and daily-practice data, and fills a single-row icon grid and a daily-practice card from
 * the reply. Three child fragments of one type share one container and are switched by tab labels
 * that exist twice: once inline, and once in a pinned header that appears after scrolling past a
 * fixed height. The page field holds the active tab, and the isShow and needLoad flags put off a
 * class reload until the fragment is visible when a class-change broadcast arrives while it is
 * hidden. The receiver is registered in onResume and unregistered in onPause, so the two calls
 * must stay paired.
 */
package com.velmemex.educationapp.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.ChooseCourseActivityNew;
import com.velmemex.educationapp.activity.CollectionAndMistakeActivity;
import com.velmemex.educationapp.activity.DailyPracticeActivity;
import com.velmemex.educationapp.activity.MockExemListActivity;
import com.velmemex.educationapp.activity.PastQuestionsActivity;
import com.velmemex.educationapp.activity.QuestionActivity;
import com.velmemex.educationapp.activity.TitleSerchActivity;
import com.velmemex.educationapp.adapter.LearnMenuAdapter;
import com.velmemex.educationapp.entity.GetLearnInfoEntity;
import com.velmemex.educationapp.entity.IconInfoModel;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.DatePracticeInfoModel;
import com.velmemex.educationapp.response.LearnMenuResponse;
import com.velmemex.educationapp.utils.BroadcaseUtils;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

/**
 * Implements ClassUtilInterface so the class popup can report its dismissal back through
 * popupDismiss.
 */
public class LearnFragment extends BaseFragment implements ClassUtilInterface {
    private static final String TAG = "LearnFragment";
    /**
     * Page name for both trackBeginPage and trackEndPage, so each begin call is matched by an end
     * call with the same name.
     */
    private static final String MTA_NAME = "LearnFragment";
    @BindView(R.id.fragment_learn_titleview)
    TitleView titleView;
    @BindView(R.id.fragment_learn_course_name_tv)
    TextView courseNameTv;
    @BindView(R.id.fragment_learn_time_tv)
    TextView timeTv;
    @BindView(R.id.fragment_learn_person_count_tv)
    TextView countTv;
    @BindView(R.id.fragment_learn_start_btn)
    Button startBtn;
    @BindView(R.id.fragment_learn_change_course_rl)
    RelativeLayout changeCourseRl;
    @BindView(R.id.fragment_learn_table_gv)
    GridView gridView;

    @BindView(R.id.fragment_learn_ware_tv)
    TextView wareTv;
    @BindView(R.id.fragment_learn_handouts_tv)
    TextView handoutsTv;
    @BindView(R.id.fragment_learn_practice_tv)
    TextView practiceTv;
    @BindView(R.id.fragment_learn_ware_view)
    View wareView;
    @BindView(R.id.fragment_learn_handouts_view)
    View handoutsView;
    @BindView(R.id.fragment_learn_practice_view)
    View practiceView;
    @BindView(R.id.fragment_learn_scrollview)
    MainObservableScrollView scrollView;
    @BindView(R.id.fragment_learn_top_rl)
    RelativeLayout topRl;
    @BindView(R.id.fragment_learn_ware_top_tv)
    TextView topWareTv;
    @BindView(R.id.fragment_learn_ware_top_view)
    View topWareView;
    @BindView(R.id.fragment_learn_handouts_top_tv)
    TextView topHandoutsTv;
    @BindView(R.id.fragment_learn_handouts_top_view)
    View topHandoutsView;
    @BindView(R.id.fragment_learn_practice_top_tv)
    TextView topPracticeTv;
    @BindView(R.id.fragment_learn_practice_top_view)
    View topPracticeView;
    /**
     * Created once in onCreateView, then registered and unregistered on every resume and pause.
     */
    private MyBroadcase myBroadcase;
    private FragmentManager fragmentManager;
    private List<IconInfoModel> iconInfoModelList;
    private LearnMenuAdapter learnMenuAdapter;
    /**
     * The three tab fragments are looked up by tag in onCreateView and otherwise created on first
     * visit in setFragmentShow, so any of them may be null.
     */
    private LearnWareFragment learnWareFragment;
    private LearnWareFragment handoutsFragment;
    private LearnWareFragment practiceFragment;
    /**
     * Scroll offsets that getScrollY stores for tabs 1, 2 and 3 when the user leaves a tab.
     */
    private int wareY;
    private int handoutsY;
    private int practiceY;
    /**
     * Scroll offset in pixels at which the pinned tab header becomes visible.
     */
    private int maxHeight;
    /**
     * Active tab, 1 to 3. It is 0 only until setFragmentShow(1) runs in onCreateView, and while it
     * is 0 setShow does nothing.
     */
    private int page;
    /**
     * Created by the first getClassList call and reused after that.
     */
    private ClassUtil classUtil;
    /**
     * 是否可见
     */
    private boolean isShow;
    /**
     * 是否需要刷新
     */
    private boolean needLoad;

    /**
     * 是否做完题
     */
    private boolean hasFinish;
    /**
     * Daily-practice id from the last accepted response. It is sent as QuestionRequestId and stays
     * 0 until a response arrives.
     */
    private int dateId;

    /**
     * When the fragment becomes visible, this registers it again as the classUtil callback and
     * runs any reload that getIntentInfo put off while it was hidden. needLoad is cleared before
     * the reload, so that reload runs once. The visibility is passed to the children whether it is
     * shown or hidden.
     */
    public void setShown(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            if (classUtil != null) {
                classUtil.setClassUtilInterface(this);
            }
            if (needLoad) {
                needLoad = false;
                getClassList();
            }
        }
        setShow();
    }

    /**
     * Maps page to the child that counts as current. For example, page 2 gives (false, true,
     * false).
     */
    private void setShow() {
        switch (page) {
            case 1:
                setWareShow(true, false, false);

                break;
            case 2:
                setWareShow(false, true, false);
                break;
            case 3:
                setWareShow(false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Each child gets its own current flag plus this fragment's isShow. Null children are skipped
     * because only visited tabs exist.
     */
    private void setWareShow(boolean show1, boolean show2, boolean show3) {
        if (learnWareFragment != null) {
            learnWareFragment.setShown(show1, isShow);
        }
        if (handoutsFragment != null) {
            handoutsFragment.setShown(show2, isShow);
        }
        if (practiceFragment != null) {
            practiceFragment.setShown(show3, isShow);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn, null);
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        // After recreation, the child manager can already hold fragments under these tags. Reusing
        // them keeps setFragmentShow from adding a second copy to the container.
        learnWareFragment = (LearnWareFragment) fragmentManager.findFragmentByTag("learnWareFragment");
        handoutsFragment = (LearnWareFragment) fragmentManager.findFragmentByTag("handoutsFragment");
        practiceFragment = (LearnWareFragment) fragmentManager.findFragmentByTag("practiceFragment");
        // Must exist before onResume registers it.
        myBroadcase = new MyBroadcase();
        initList();
        intiView();
        // Starts on tab 1, which also sets page to 1.
        setFragmentShow(1);
        // Shows the stored class and course, sends the menu request, and creates classUtil.
        getClassList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
        // Registration is undone in onPause. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the calls must stay balanced.
        startOrStopBroad(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        startOrStopBroad(false);
    }

    private void startOrStopBroad(boolean start) {
        if (start) {
            IntentFilter intentFilter = new IntentFilter();
            // Only intents with this action reach myBroadcase.
            intentFilter.addAction("ChangeClass");
            mContext.registerReceiver(myBroadcase, intentFilter);
        } else {
            mContext.unregisterReceiver(myBroadcase);
        }
    }

    /**
     * Refreshes the texts and sends the request first, and only then makes sure classUtil exists.
     * The title arrow and title clicks both depend on checkListSize, so the popup can only be
     * opened when that check is true.
     */
    private void getClassList() {
        setTitleTv();
        if (classUtil == null) {
            classUtil = ClassUtil.getInstance(mContext, shareUtil);
            classUtil.setClassUtilInterface(this);
        }
        titleView.setShowImgShow(classUtil.checkListSize());
        titleView.setTitleLlClick(titleClick);
        titleView.setTitleLlClickable(classUtil.checkListSize());
    }

    private void intiView() {
        // Pixel threshold used by setTopLlShow.
        maxHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_610);
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll event checks again whether the pinned header should show.
                setTopLlShow(y);
            }
        });
        setTitleClick();
    }

    private void setTitleClick() {
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNextActivity(TitleSerchActivity.class);
            }
        });
    }

    /**
     * The icon is set to show while the class popup is open (from titleClick) and to dismiss when
     * popupDismiss is called.
     */
    private void setTitleShow(boolean show) {
        if (show) {
            titleView.setShowImgRes(R.drawable.activity_main_title_show_icon);
        } else {
            titleView.setShowImgRes(R.drawable.activity_main_title_dismiss_icon);
        }
    }

    /**
     * Reads the class and course names from shareUtil, then calls initData so the request uses the
     * same stored course id.
     */
    private void setTitleTv() {
        titleView.setTitleTv(ShareInfoUtils.getClassName(shareUtil));
        courseNameTv.setText(ShareInfoUtils.getCourseName(shareUtil));
        initData();
    }

    /**
     * For example, with maxHeight 600 px, y = 599 hides the header and y = 600 shows it.
     */
    private void setTopLlShow(int y) {
        if (y >= maxHeight) {
            topRl.setVisibility(View.VISIBLE);
        } else {
            topRl.setVisibility(View.GONE);
        }
    }

    private void initList() {
        iconInfoModelList = new ArrayList<>();
    }


    /**
     * Broadcasts first so listeners for that action can refresh. It then posts the token and
     * course id with msgFlag 1, which requestJsonOnSucceed routes to setMenuJson.
     */
    private void initData() {
        sendBroadcase();
        GetLearnInfoEntity getLearnInfoEntity = new GetLearnInfoEntity();
        getLearnInfoEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getLearnInfoEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        setHttpParams(getLearnInfoEntity);
        setHttpParamsHead("http://api.example/api/Course/GetIndexIconAndPracticePerDay");
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/Course/GetIndexIconAndPracticePerDay", httpParams, 1);
    }

    private void sendBroadcase() {
        // The intent carries no extras, only the action.
        Intent intent = new Intent("LearnWareFragmentAction");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Only flag 1, the menu request, is handled; other flags are ignored here.
        switch (msgFlag) {
            case 1:
                setMenuJson(json);
                break;
            default:
                break;
        }
    }

    /**
     * Changes nothing unless checkCode passes and isMsg is true, so a rejected reply leaves dateId
     * and the card as they were. The icon list is filled only once. For example, the first reply
     * with 4 icons fills the list and builds the grid, while a later reply after a course change
     * updates only dateId and the daily card.
     */
    private void setMenuJson(String json) {
        LearnMenuResponse learnMenuResponse = (LearnMenuResponse) getTByJsonString(json, LearnMenuResponse.class);
        if (ResultCode.checkCode(learnMenuResponse.getResultCode(), mContext)) {
            if (learnMenuResponse.isMsg()) {
                dateId = learnMenuResponse.getInfo().getDayPractice().getPerDayId();
                if (iconInfoModelList.size() == 0) {
                    iconInfoModelList.addAll(learnMenuResponse.getInfo().getIconList());
                    initAdapter();
                }
                DatePracticeInfoModel dateModel = learnMenuResponse.getInfo().getDayPractice();
                setDateInfo(dateModel);
            }
        }
    }

    /**
     * Fills the daily-practice card. hasFinish decides both the button label and where
     * toDailyPractice goes.
     */
    private void setDateInfo(DatePracticeInfoModel dateModel) {
        timeTv.setText(dateModel.getDate());
        countTv.setText(dateModel.getPeopleCount());
        hasFinish = dateModel.isIsPractice();
        if (hasFinish) {
            startBtn.setText(getString(R.string.today_finish));
        } else {
            startBtn.setText(getString(R.string.learn_faragment_start_do));
        }
    }

    /**
     * Called only while the icon list is empty, so the adapter and grid layout are built once. The
     * screen width is split into 4 item slots.
     */
    private void initAdapter() {
        learnMenuAdapter = new LearnMenuAdapter(mContext, iconInfoModelList);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        setGridViewWidth(width, iconInfoModelList.size(), 4, gridView, learnMenuAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toNextActivity(position);
            }
        });
    }

    private void toNextActivity(int position) {
        // position indexes the same list the adapter shows. Type 1 opens mock exams and type 2
        // past questions. Types 3 and 4 both open the collection and mistake screen with the type
        // passed along, and any other type does nothing.
        IconInfoModel model = iconInfoModelList.get(position);
        switch (model.getIconType()) {
            case 1:
                startNextActivity(MockExemListActivity.class);
                break;
            case 2:
                startNextActivity(PastQuestionsActivity.class);
                break;
            case 3:
                toCollectionAndMistakeActivity(model.getIconType());
                break;
            case 4:
                toCollectionAndMistakeActivity(model.getIconType());
            default:
                break;
        }
    }

    private void toCollectionAndMistakeActivity(int type) {
        // The screen receives the icon type under CollectionActivityType, so types 3 and 4 stay
        // distinct there.
        Bundle bundle = new Bundle();
        bundle.putInt("CollectionActivityType", type);
        startNextActivity(bundle, CollectionAndMistakeActivity.class);
    }

    /**
     * 重点：调整 GridView 宽度 = Item宽度 * Item个数
     *
     * @param width    父类控件宽度
     * @param listSize 子项个数
     * @param num      展示列数
     */
    private void setGridViewWidth(int width, int listSize, int num, GridView gv, BaseAdapter adapter) {
        // Integer division. For example, a 1080 px display gives a 270 px item.
        int itemWidth = width / num;// 计算出Item宽度
        int horizonSpan = 0;// 水平间隔
        // 1.设置GridView的宽度
        // Item宽度 * Item个数 + Item间隔 * （Item个数 - 1） = GridView宽度
        int gridviewWidth = itemWidth * listSize + horizonSpan * (listSize - 1);

        // 设置此属性是为了使 GridView 不拉伸
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The column count equals the icon count, so all icons sit in one row of itemWidth-wide
        // cells. For example, 6 icons at 270 px make a 1620 px row, wider than the 1080 px
        // display.
        gv.setLayoutParams(params);
        // 2.每一个Item的宽度
        gv.setColumnWidth(itemWidth);
        // 3.GridView的拉伸模式
        gv.setStretchMode(GridView.NO_STRETCH);
        // 4.GridView的列数
        gv.setNumColumns(listSize);
        // 5.去除点击GridItem背景色
        gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gv.setAdapter(adapter);
    }

    /**
     * Uses one transaction: it hides every existing child, then adds or shows the chosen one. page
     * is set before the switch so that setShow and getScrollY refer to the new tab. A new child is
     * created with getInstance(1, position) and tagged so that onCreateView can find it after
     * recreation.
     */
    private void setFragmentShow(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        page = position;
        switch (position) {
            case 1:
                int wareY = this.wareY;
                if (learnWareFragment == null) {
                    learnWareFragment = LearnWareFragment.getInstance(1, 1);
                    // Marked current before it is added, so it starts out as the shown tab.
                    learnWareFragment.setShown(true, true);
                    fragmentTransaction.add(R.id.fragment_learn_fl, learnWareFragment, "learnWareFragment");
                } else {
                    learnWareFragment.setShown(true, true);
                    fragmentTransaction.show(learnWareFragment);
                }
                break;
            case 2:
                int handoutsY = this.handoutsY;
                if (handoutsFragment == null) {
                    handoutsFragment = LearnWareFragment.getInstance(1, 2);
                    handoutsFragment.setShown(true, true);
                    fragmentTransaction.add(R.id.fragment_learn_fl, handoutsFragment, "handoutsFragment");
                } else {
                    handoutsFragment.setShown(true, true);
                    fragmentTransaction.show(handoutsFragment);
                }
                break;
            case 3:
                int practiceY = this.practiceY;
                if (practiceFragment == null) {
                    practiceFragment = LearnWareFragment.getInstance(1, 3);
                    practiceFragment.setShown(true, true);
                    fragmentTransaction.add(R.id.fragment_learn_fl, practiceFragment, "practiceFragment");
                } else {
                    practiceFragment.setShown(true, true);
                    fragmentTransaction.show(practiceFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity state has
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Marks every existing child as not current and hides it, leaving setFragmentShow to show just
     * one.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (learnWareFragment != null) {
            learnWareFragment.setShown(false, true);
            fragmentTransaction.hide(learnWareFragment);
        }
        if (handoutsFragment != null) {
            handoutsFragment.setShown(false, true);
            fragmentTransaction.hide(handoutsFragment);
        }
        if (practiceFragment != null) {
            practiceFragment.setShown(false, true);
            fragmentTransaction.hide(practiceFragment);
        }
    }

    /**
     * Each tab has an inline label and a pinned label that lead to the same call, so both header
     * copies stay highlighted alike whichever one is tapped.
     */
    @OnClick({R.id.fragment_learn_change_course_rl, R.id.fragment_learn_ware_tv, R.id.fragment_learn_handouts_tv, R.id.fragment_learn_practice_tv, R.id.fragment_learn_start_btn, R.id.fragment_learn_ware_top_tv, R.id.fragment_learn_handouts_top_tv, R.id.fragment_learn_practice_top_tv})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_learn_change_course_rl:
                tostartChooseCourseActivity();
                break;
            case R.id.fragment_learn_ware_tv:
            case R.id.fragment_learn_ware_top_tv:
                setBtnChange(topWareTv, topWareView, wareTv, wareView, 1);
                break;
            case R.id.fragment_learn_handouts_tv:
            case R.id.fragment_learn_handouts_top_tv:
                setBtnChange(topHandoutsTv, topHandoutsView, handoutsTv, handoutsView, 2);
                break;
            case R.id.fragment_learn_practice_tv:
            case R.id.fragment_learn_practice_top_tv:
                setBtnChange(topPracticeTv, topPracticeView, practiceTv, practiceView, 3);
                break;
            case R.id.fragment_learn_start_btn:
                toDailyPractice();

                break;
        }
    }

    /**
     * Request code 10001 is matched in onActivityResult. The fade_in animation applies to the
     * incoming screen.
     */
    private void tostartChooseCourseActivity() {
        Intent intent = new Intent(mContext, ChooseCourseActivityNew.class);
        startActivityForResult(intent, 10001);
        getActivity().overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so even a cancelled course choice reloads the class, course
        // and menu data.
        switch (requestCode) {
            case 10001:
                getClassList();
                break;
        }
    }

    /**
     * Stores the current scroll offset under the tab in page. It must run before setFragmentShow
     * changes page, or the offset would be filed under the new tab.
     */
    private void getScrollY() {
        switch (page) {
            case 1:
                wareY = scrollView.getScrollY();
                break;
            case 2:
                handoutsY = scrollView.getScrollY();
                break;
            case 3:
                practiceY = scrollView.getScrollY();
                break;
            default:
                break;
        }
    }

    /**
     * A finished day opens the daily-practice screen. Otherwise the question screen opens in date
     * mode with dateId, which is 0 if no menu reply has arrived yet.
     */
    private void toDailyPractice() {
        if (hasFinish) {
            startNextActivity(DailyPracticeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("QuestionActivityType", QuestionActivity.DATE_TYPE);
            bundle.putInt("QuestionRequestId", dateId);
            startNextActivity(bundle, QuestionActivity.class);
        }
    }

    /**
     * Order matters. First the old tab's scroll offset is saved while page still names it. Then
     * all six labels and underlines are reset, the chosen inline and pinned copies are
     * highlighted, and finally the fragment is switched, which updates page.
     */
    private void setBtnChange(TextView topTestView, View topView, TextView textView, View view, int positon) {
        getScrollY();
        reSetBtn();
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.title_bg_common));
        topTestView.setTextColor(ContextCompat.getColor(mContext, R.color.title_bg_common));
        view.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        setFragmentShow(positon);
    }


    /**
     * Puts every tab label, inline and pinned, back to the normal color and hides every underline,
     * so exactly one pair is highlighted afterwards.
     */
    private void reSetBtn() {
        wareTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        handoutsTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        practiceTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        topWareTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        topHandoutsTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        topPracticeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_fragment_ranking_text_corlor));
        wareView.setVisibility(View.GONE);
        handoutsView.setVisibility(View.GONE);
        practiceView.setVisibility(View.GONE);
        topWareView.setVisibility(View.GONE);
        topPracticeView.setVisibility(View.GONE);
        topHandoutsView.setVisibility(View.GONE);
    }

    /**
     * Changes the arrow icon to its show state and opens the class popup anchored on the title.
     * popupDismiss changes it back.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTitleShow(true);
            classUtil.showClassPopupWindow(titleView);
        }
    };

    /**
     * Called through ClassUtilInterface when the class popup closes.
     */
    @Override
    public void popupDismiss() {
        setTitleShow(false);
    }

    /**
     * Intents without extras are ignored. getInt returns 0 when the key is absent, so only
     * CHANGE_CLASS_FLAG triggers anything. When visible, it reloads now; when hidden, it sets
     * needLoad so that setShown reloads later.
     */
    private void getIntentInfo(Intent intent) {
        Bundle budle = intent.getExtras();
        if (budle != null) {
            int flag = budle.getInt("ChangeClassFlag");
            switch (flag) {
                case BroadcaseUtils.CHANGE_CLASS_FLAG:
                    if (isShow) {
                        getClassList();
                    } else {
                        needLoad = true;
                    }
                    break;
            }
        }
    }

    /**
     * An inner class so it can call this fragment's getIntentInfo. It only receives the
     * ChangeClass action registered in startOrStopBroad.
     */
    class MyBroadcase extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }
}
