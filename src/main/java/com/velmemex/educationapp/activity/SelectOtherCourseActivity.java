/*
 * Runs a course-selection screen that switches one container between two fragments with a toggle
 * and lets the user pick a sort mode and a class from drop-down popups. setRootView inflates the
 * layout and binds the views, and initData then shows the selection fragment and starts loading
 * data. The two sort modes are built locally, but the class list comes from a JSON POST whose
 * reply, tagged with flag 1, arrives in requestJsonOnSucceed. Each pick stores its id in the
 * public wayId or classId and calls getCourseList, which makes the fragments reload. Course
 * reloads wait until hasClass shows that at least one class has arrived.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.SelectClassAdapter;
import com.velmemex.educationapp.adapter.SelectWayAdapter;
import com.velmemex.educationapp.adapter.model.SelectClassInfoModel;
import com.velmemex.educationapp.adapter.model.SelectWayModel;
import com.velmemex.educationapp.fragment.HasSelectedFragment;
import com.velmemex.educationapp.fragment.SelectFragment;
import com.velmemex.educationapp.request.GetClassRequest;
import com.velmemex.educationapp.response.SelectClassModel;
import com.velmemex.educationapp.utils.DpToPx;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选课中心
 */
@SuppressLint("NewApi")
public class SelectOtherCourseActivity extends BaseTPActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by the view binder when setRootView calls ButterKnife.bind; the field names do not
     * always follow the view types.
     */
    @Bind(R.id.select_back_ll)
    LinearLayout backImg;
    @Bind(R.id.select_img)
    ToggleButton selectLl;
    @Bind(R.id.select_shopping_car_rl)
    RelativeLayout shoppingCarRl;
    @Bind(R.id.select_num_tv)
    TextView numTv;
    @Bind(R.id.select_class_ll)
    LinearLayout classLl;
    @Bind(R.id.select_way_ll)
    LinearLayout wayLl;
    @Bind(R.id.select_way_tv)
    TextView wayTv;
    @Bind(R.id.select_class_tv)
    TextView classTv;

    /**
     * wayList always holds two entries once initData has run; classList stays null until a class
     * reply arrives.
     */
    private List<SelectWayModel> wayList;
    private List<SelectClassInfoModel> classList;

    /**
     * Ids of the current sort and class choices; they are public, so other code can read them.
     */
    public int wayId;
    public int classId;

    private FragmentManager fragmentManager;

    private SelectFragment selectFragment;
    private HasSelectedFragment hasSelectedFragment;
    /**
     * hasClass turns true only when a non-empty class list arrives, and it gates both the class
     * popup and course reloads after a sort change. hasIsBuild decides whether getCourseList also
     * reloads hasSelectedFragment.
     */
    public boolean hasClass = false;
    public boolean hasIsBuild = false;
    /**
     * Screen width in pixels, used to place popups horizontally.
     */
    private int screenWidth;


    @Override
    public void setRootView() {
        super.setRootView();
        // The layout must be set before binding, because the binder looks each id up in the
        // inflated content view.
        setContentView(R.layout.activity_select_other_course_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        fragmentManager = getFragmentManager();
        // Fragments are first looked up by the same tags setFragment adds them with, so instances
        // restored after recreation are reused instead of being added a second time.
        selectFragment = (SelectFragment) fragmentManager.findFragmentByTag("SelectFragment");
        hasSelectedFragment = (HasSelectedFragment) fragmentManager.findFragmentByTag("HasSelectedFragment");
        selectLl.setOnCheckedChangeListener(this);
        // Creates selectFragment before any class reply can call getCourseList, which calls
        // selectFragment.initData without a null check.
        setFragment(0);
        getIntent();
        initMyData();
    }


    /**
     * Index 0 shows the selection fragment and any other index shows the selected one. Each is
     * created and added once, then only hidden or shown, so its state survives toggling.
     */
    private void setFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (selectFragment == null) {
                    selectFragment = new SelectFragment();
                    transaction.add(R.id.select_fragment, selectFragment, "SelectFragment");
                } else {
                    transaction.show(selectFragment);
                }
                break;
            default:
                if (hasSelectedFragment == null) {
                    hasSelectedFragment = new HasSelectedFragment();
                    transaction.add(R.id.select_fragment, hasSelectedFragment, "HasSelectedFragment");
                } else {
                    transaction.show(hasSelectedFragment);
                }
                break;
        }
        // Allowing state loss lets the switch go through even after the activity state has been
        // saved, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both fragments are hidden first, so only the one shown afterwards stays visible in the
     * shared container.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != hasSelectedFragment) {
            transaction.hide(hasSelectedFragment);
        }
        if (null != selectFragment) {
            transaction.hide(selectFragment);
        }
    }

    private void initMyData() {
        getWayList();
        getClassList();
    }

    private void getClassList() {
        // Preference keys are the user id plus a suffix; a user id of 7 gives "7IndustryId", with
        // a default of 1. The value is parsed from its string form, so a non-numeric stored value
        // throws NumberFormatException.
        int categoryId = Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 1).toString());
        int trainingInstitutionId = (int) sharedPreferencesUtil.getData( sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);
        GetClassRequest entity = new GetClassRequest();
        entity.setCategoryId(String.valueOf(categoryId));
        entity.setTrainingInstitutionId(trainingInstitutionId);
        setHttpParams(entity);
        Log.i("select", "params:" + httpParams.getJsonParams());
        // The trailing 1 comes back as msgFlag in requestJsonOnSucceed, which picks the parser by
        // it.
        webHttpconnection.jsonPostValueRemoveCache("http://course-service.example/api/course/GetCourseClassByCategoryIdForApp", httpParams, 1);
    }

    private void getWayList() {
        wayList = new ArrayList<SelectWayModel>();
        SelectWayModel model = new SelectWayModel();
        model.setWayId(1);
        model.setWayName("按时间");
        wayList.add(model);
        model = new SelectWayModel();
        model.setWayId(2);
        model.setWayName("按热度");
        wayList.add(model);
        // Selects the first mode as the default; at startup hasClass is still false, so no course
        // load happens here.
        setWayTv(0);
    }

    /**
     * position indexes wayList. Courses reload only once a class has been loaded, so a sort change
     * before then just updates the label and wayId.
     */
    private void setWayTv(int position) {
        wayTv.setText(wayList.get(position).getWayName());
        wayId = wayList.get(position).getWayId();
        if (hasClass) {
            getCourseList();
        }
    }

    /**
     * This is called only after classList has been filled, so position 0 exists and the course
     * reload runs every time.
     */
    private void setClassTv(int position) {
        classTv.setText(classList.get(position).getClassName());
        classId = classList.get(position).getClassId();
        getCourseList();
    }

    private void getCourseList() {
        if (hasIsBuild) {
            hasSelectedFragment.initData();
        }

        Log.i("tag","here1");
        selectFragment.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, including the return from the shopping car screen.
        setShoppingTv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.select_back_ll, R.id.select_shopping_car_rl, R.id.select_class_ll,
            R.id.select_way_ll})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.select_back_ll:
                finish();
                break;
            case R.id.select_shopping_car_rl:
                Intent intent = new Intent(mContext, ShoppingCarActivity.class);
                intent.putExtra("where", 1);
                startActivity(intent);
                break;
            case R.id.select_class_ll:
                // Taps are ignored until classes have loaded, because the class popup would
                // otherwise list a null classList.
                if (hasClass) {
                    showPopupWindow(classLl, 0);
                }
                break;
            case R.id.select_way_ll:
                showPopupWindow(wayLl, 1);
                break;
            default:
                break;
        }
    }

    /**
     * The badge shows the fragment's cart count when it is non-zero and is removed from the layout
     * otherwise; a count of 3 shows "3".
     */
    public void setShoppingTv() {
        if (selectFragment.shoppingCarNum != 0) {
            numTv.setVisibility(View.VISIBLE);
            numTv.setText("" + selectFragment.shoppingCarNum);
        } else {
            numTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("select", "json:" + json);
        switch (msgFlag) {
            case 1:
                SelectClassModel response = (SelectClassModel) super
                        .getTByJsonString(json, SelectClassModel.class);
                // Only a reply whose msg flag is true updates the class list; any other reply is
                // logged and dropped.
                if (response.isMsg()) {
                    setClassList(response);
                }
                break;
        }
    }

    private void setClassList(SelectClassModel model) {
        classList = new ArrayList<SelectClassInfoModel>();
        // An empty info list leaves classList empty and hasClass, classTv and classId unchanged.
        if (model.getInfo().size() != 0) {
            hasClass = true;
            classList.addAll(model.getInfo());
            setClassTv(0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the selected-courses fragment is shown and the cart entry is hidden; when
        // unchecked, both are restored.
        if (isChecked) {
            shoppingCarRl.setVisibility(View.GONE);
            setFragment(1);
        } else {
            setFragment(0);
            shoppingCarRl.setVisibility(View.VISIBLE);
        }
    }

    private void showPopupWindow(View v, final int type) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.select_show_dialog, null);
        // The popup is 160dp wide, wraps its content in height and is focusable, so it takes input
        // until it is dismissed.
        final PopupWindow popupWindow = new PopupWindow(view,
                DpToPx.Dp2Px(mContext, 160), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        ZrcListView listView = (ZrcListView) view
                .findViewById(R.id.select_dialog_lv);
        switch (type) {
            case 0:
                setListViewShow(listView, popupWindow, type);
                break;

            case 1:
                setListViewShow(listView, popupWindow, type);
                break;

            default:
                break;
        }
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // A non-null background is what lets a tap outside dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The x offset centres the 160dp popup within half the screen: with 1080px width and 160dp
        // = 480px, (540 − 480) / 2 gives 30px. The popup is also raised by 20px.
        popupWindow.showAsDropDown(v,
                (screenWidth / 2 - DpToPx.Dp2Px(mContext, 160)) / 2, -20);
    }

    /**
     * Type 0 fills the list with classes and any other type with sort modes. The same type routes
     * a tapped row to setClassTv or setWayTv, and the popup closes after each pick.
     */
    private void setListViewShow(ZrcListView listView,
                                 final PopupWindow popupWindow, final int type) {
        switch (type) {
            case 0:
                SelectClassAdapter selectClassAdapter = new SelectClassAdapter(
                        this, classList);
                listView.setAdapter(selectClassAdapter);
                break;

            default:
                SelectWayAdapter selectWayAdapter = new SelectWayAdapter(mContext,
                        wayList);
                listView.setAdapter(selectWayAdapter);
                break;
        }

        listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
            @Override
            public void onItemClick(ZrcListView parent, View view, int position,
                                    long id) {
                switch (type) {
                    case 0:
                        setClassTv(position);
                        break;
                    default:
                        setWayTv(position);
                        break;
                }
                popupWindow.dismiss();
            }
        });
    }

}
