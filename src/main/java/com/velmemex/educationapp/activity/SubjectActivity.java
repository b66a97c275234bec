/*
 * Hosts two exercise lists under a title bar and switches between them with two tabs. Each tab
 * click goes through setTabSelection. That method restyles the tab row via clearSection, hides
 * whichever fragments exist, and then adds the chosen fragment on first use or shows it again. The
 * category id from the launch intent and the context are kept in static fields, and the static
 * setListViewHeightBasedOnChildren relies on the context.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.fragment.SectionExerciseFragment;
import com.velmemex.educationapp.fragment.ZhentiExerciseFragment;
import com.velmemex.educationapp.utils.DpToPx;
import zrc.widget.ZrcListView;

import java.util.List;

/**
 *@desc:  题目
 *
 */
@SuppressLint("NewApi")
public class SubjectActivity extends BaseTPActivity {

    /**
     * Being static, it holds the category of the most recent launch, and it defaults to 0 when the
     * intent has no category extra.
     */
    public static int categoryId;                          //category
    /**
     * Set in initData. setListViewHeightBasedOnChildren reads it, so that helper only works after
     * an instance has run initData.
     */
    private static Context context;                                        //上下文
    private TopTitleLy topTitleLy;                                         //标题

    private LinearLayout subject_section_ll;
    private TextView subject_section_tv;
    private ImageView subject_section_img;

    private LinearLayout subject_zhenti_ll;
    private TextView subject_zhenti_tv;
    private ImageView subject_zhenti_img;

    private FragmentManager fragmentManager;

    private SectionExerciseFragment sectionFragment;
    private ZhentiExerciseFragment zhentiFragment;

    /**
     * Index of the visible tab: 0 for the section list and 1 for the other. Starting at 0 makes
     * the section tab the first one shown.
     */
    private int selectFragment = 0;
    private int text_nol = 0;
    private int text_sel = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);          //注解框架的绑定
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        categoryId = getIntent().getIntExtra("category",0);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        subject_section_ll  = (LinearLayout) findViewById(R.id.subject_section_ll);
        subject_section_tv  = (TextView) findViewById(R.id.subject_section_tv);
        subject_section_img = (ImageView) findViewById(R.id.subject_section_img);

        subject_zhenti_ll   = (LinearLayout) findViewById(R.id.subject_zhenti_ll);
        subject_zhenti_tv   = (TextView) findViewById(R.id.subject_zhenti_tv);
        subject_zhenti_img  = (ImageView) findViewById(R.id.subject_zhenti_img);

        fragmentManager = getFragmentManager();
        // Looking fragments up by the tags used when adding them reuses instances the fragment
        // manager already holds, for example after recreation, instead of adding duplicates.
        sectionFragment = (SectionExerciseFragment) fragmentManager.findFragmentByTag("section");
        zhentiFragment  = (ZhentiExerciseFragment) fragmentManager.findFragmentByTag("zhenti");
        text_nol        =  getBaseContext().getResources().getColor(R.color.text_color);
        text_sel        =  getBaseContext().getResources().getColor(R.color.top_back);
        topTitleLy      = (TopTitleLy) findViewById(R.id.subject_include);
        topTitleLy.setTitle("题目");
        setTabSelection(selectFragment);
        bindListener();
    }

    /**
     * An index other than 0 or 1 leaves every existing fragment hidden and selectFragment
     * unchanged.
     */
    private void setTabSelection(int index) {
        clearSection(index);
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (sectionFragment == null) {
                    sectionFragment = new SectionExerciseFragment();
                    transaction.add(R.id.subject_frame,
                            sectionFragment, "section");
                } else {
                    transaction.show(sectionFragment);
                }
                selectFragment = 0;
                break;
            case 1:
                if (zhentiFragment == null) {
                    zhentiFragment = new ZhentiExerciseFragment();
                    transaction.add(R.id.subject_frame,
                            zhentiFragment, "zhenti");
                } else {
                    transaction.show(zhentiFragment);
                }
                selectFragment = 1;
                break;
            default:break;
        }
        // commitAllowingStateLoss still commits after the activity state has been saved, where
        // commit would throw. In that case the change may be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Resets both tabs to the normal colour with hidden indicator images, then marks only the tab
     * at index. Any other index leaves both tabs unmarked.
     */
    public void clearSection(int index){
        subject_section_tv.setTextColor(text_nol);
        subject_section_img.setVisibility(View.GONE);

        subject_zhenti_tv.setTextColor(text_nol);
        subject_zhenti_img.setVisibility(View.GONE);

        if (index == 0){
            subject_section_tv.setTextColor(text_sel);
            subject_section_img.setVisibility(View.VISIBLE);
        }
        if (index == 1){
            subject_zhenti_tv.setTextColor(text_sel);
            subject_zhenti_img.setVisibility(View.VISIBLE);
        }
    }

    private void bindListener(){
        // The activity itself is the listener, through the onClick it overrides below.
        subject_section_ll.setOnClickListener(this);
        subject_zhenti_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subject_section_ll:
                setTabSelection(0);
                break;
            case R.id.subject_zhenti_ll:
                setTabSelection(1);
                break;
        }
    }

    /**
     * @param transaction
     * @MethodName hideFragment
     * @content 隐藏所有的fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (sectionFragment != null) {
            transaction.hide(sectionFragment);
        }
        if (zhentiFragment != null) {
            transaction.hide(zhentiFragment);
        }
    }

    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(
            List list, ZrcListView listView) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Each row counts as 101 dp converted to pixels. Three items give three times that pixel
        // value, and an empty list gives a height of 0.
        params.height = DpToPx.Dp2Px(context, 101) * list.size();
        listView.setLayoutParams(params);
    }

}
