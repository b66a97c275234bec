/*
 * Shows a one-week calendar strip of live courses, the list of lives on the selected day, and a
 * card for one live with a countdown or a play button. Four POSTs feed it, told apart by request
 * code in requestJsonOnSucceed: 1 fills the card, 2 the day's list, 3 a reservation toggle, and 4
 * the dates that have lives, which rebuilds the grid. currentYear, currentMonth, currentWeek and
 * currentNum hold the shown week. getToday seeds them, and getCurrent must follow any change to
 * currentWeek. Choosing a day sets data and calls getLiveList unless that day is before today.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.LiveDateModel;
import com.velmemex.educationapp.activity.model.LiveFirstVideoInfoModel;
import com.velmemex.educationapp.activity.model.LiveFirstVideoModel;
import com.velmemex.educationapp.adapter.DateAdapter;
import com.velmemex.educationapp.adapter.LiveFirstChangeAdapter;
import com.velmemex.educationapp.adapter.model.LiveFirstListInfoModel;
import com.velmemex.educationapp.request.ChooseCategoryRequest;
import com.velmemex.educationapp.request.HasLiveDateRequest;
import com.velmemex.educationapp.request.LiveFirstGetAllRequest;
import com.velmemex.educationapp.response.LiveDateListResponse;
import com.velmemex.educationapp.response.LiveFirstListModel;
import com.velmemex.educationapp.response.LiveSubmitLiveResponse;
import com.velmemex.educationapp.util.SpecialCalendar;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the GestureDetector listener. Only onFling does any work; the other callbacks
 * return false or do nothing.
 */
public class LiveFirstChangeActivity extends BaseTPActivity implements GestureDetector.OnGestureListener{
    @Bind(R.id.act_live_first_layout_live_lv)
    ZrcListView liveLv;
    @Bind(R.id.top_title_change)
    TopTitleLy topTitleLy;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Replaced with a fresh instance by every addGridView call; the flipper holds the one on
     * screen.
     */
    private GridView gridView = null;
    private GestureDetector gestureDetector = null;
    private static int jumpWeek = 0;
    private static int jumpMonth = 0;
    private static int jumpYear = 0;
    /**
     * year_c, month_c and day_c hold today's date and are set only by getToday; noFinish compares
     * against them.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private int week_c = 0;
    private int week_num = 0;
    /**
     * currentYear, currentMonth and currentWeek locate the week shown in the grid, and currentNum
     * is the week count of currentMonth as SpecialCalendar reports it.
     */
    private int currentYear;
    private int currentMonth;
    private int currentWeek;
    private String currentDate = "";
    private SpecialCalendar sc = null;
    private boolean isLeapyear = false;
    private int daysOfMonth = 0;
    /**
     * Set by getCalendar from sc.getWeekdayOfMonth. getToday reads it to find today's week, so
     * getCalendar must run first.
     */
    private int dayOfWeek = 0;
    private int weeksOfMonth = 0;
    private DateAdapter dateAdapter;
    private int currentNum;
    /**
     * Dates that have lives. Response 4 refills this list in place, and it is passed into every
     * DateAdapter.
     */
    private List<LiveDateModel> dateList;
    /**
     * Day-of-month labels of the seven shown columns, taken from the adapter. They are parsed with
     * Integer.parseInt when a day is chosen or a week is swiped.
     */
    private String[] dayNumbers = new String[7];
    /**
     * Column of the selected day, 0 to 6. It is kept across swipes, so the same weekday stays
     * selected in the new week.
     */
    private int selectPostion=0;
    /**
     * Date sent with the list request, as year-month-day without zero padding; month 5 and day 3
     * give a string ending in -5-3.
     */
    private String data;
    private int categoryId;
    private int trainingInstitutionId;
    private boolean isStart;
    private LiveFirstChangeAdapter liveFirstChangeAdapter;
    private List<LiveFirstListInfoModel> courseList;
    private int currentDay;
    private int count=0;
    /**
     * Reservation state sent by the latest submitReserve call. Response 3 writes it to the
     * matching course because that response carries only the video id.
     */
    private boolean hasReserve=false;
    @Bind(R.id.live_first_no_view)
    NoInternetAndInfoView noInternetAndInfoView;
    @Bind(R.id.live_change_first_ll)
    LinearLayout firstLl;
    private Button button;
    @Bind(R.id.today_ll)
    LinearLayout todayLl;
    @Bind(R.id.flipper1)
    ViewFlipper flipper1;
    /**
     * Runs getToday and then getCurrent while the object is built, so the date fields are set
     * before initWidget writes them into tvDate.
     */
    public LiveFirstChangeActivity(){
        getToday();
        getCurrent();
    }
    private void getToday() {
        sc = new SpecialCalendar();
        currentDate = sc.getNowDate();
        year_c = sc.getNowYear();
        month_c = sc.getNowMonth();
        day_c = sc.getNowDay();
        currentYear=year_c;
        currentMonth=month_c;
        currentDay=day_c;
        getCalendar(year_c, month_c);
        week_num = sc.getWeeksOfMonth();
        currentNum=week_num;
        // Finds today's week row from dayOfWeek. For dayOfWeek 3, days 1 to 4 are week 1. Day 10
        // gives 10 - 4 = 6, which is not a multiple of 7, so the week is 6 / 7 + 2 = 2. Day 11
        // gives 7, so the week is 7 / 7 + 1 = 2.
        if (dayOfWeek == 7) {
            week_c = day_c / 7 + 1;
        } else {
            if (day_c <= 7 - dayOfWeek) {
                week_c = 1;
            } else {
                if ((day_c - (7 - dayOfWeek)) % 7 == 0) {
                    week_c = (day_c - (7 - dayOfWeek)) / 7 + 1;
                } else {
                    week_c = (day_c - (7 - dayOfWeek)) / 7 + 2;
                }
            }
        }
        currentWeek=week_c;
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_live_first_layout);
        // Binding must follow setContentView so the ids resolve in this layout; the @Bind fields
        // stay null until then.
        ButterKnife.bind(this);
    }
    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setBack(getResources().getColor(R.color.white),getResources().getColor(R.color.black));
        topTitleLy.setTitle(R.string.live_text2);
        tvDate.setText(year_c + "年" + month_c + "月" + day_c + "日");
        // The listener is this activity, so flings reach onFling. addGridView below needs this
        // detector for the grid's touch listener.
        gestureDetector = new GestureDetector(this);
        // Sends request code 4, whose response refills dateList and replaces the grid through
        // setGridViewShow. addGridView below makes a first grid so that gridView is not null
        // before that response arrives.
        getIsHasLive();
        initView();
        addGridView();
    }

    private void getIsHasLive() {
        // The preference key is the stored user id followed by the suffix, so each user has a
        // separate entry. 0 is the default for both lookups.
        int mechanime_id = (Integer) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id",
                0);
        HasLiveDateRequest hasLiveDateRequest=new HasLiveDateRequest();
        hasLiveDateRequest.setCategoryId(categoryId);
        hasLiveDateRequest.setTrainingInstitutionId(mechanime_id);
        setHttpParams(hasLiveDateRequest);
        Log.i("live1","DatPparams:"+ httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/video/GetVideoLiveDate", httpParams, 4);
    }

    private void setGridViewShow() {
        // Builds the week from the current* fields and the old selectPostion. The flag is true
        // when the shown week is the month's first.
        dateAdapter = new DateAdapter(this, this.getResources(), currentYear, currentMonth, currentWeek, currentNum, selectPostion,(currentWeek==1?true:false),dateList);
        // Creates a new GridView each time; the old one is dropped when the flipper is cleared
        // below.
        addGridView();
        dayNumbers = dateAdapter.getDayNumbers();
        gridView.setAdapter(dateAdapter);
        // Resets the selection to the column the adapter reports as today, replacing the position
        // passed to the constructor above.
        selectPostion=dateAdapter.getTodayPosition();
        gridView.setSelection(selectPostion);
        // Clearing first leaves the flipper with one child, which onFling relies on when it adds
        // at index 1 and removes index 0.
        flipper1.removeAllViews();
        flipper1.addView(gridView,0);
    }

    @Override
    public void initData() {
        super.initData();
        // The stored value goes through toString and parseInt, so any type whose text is a number
        // works. The default is 1 when no entry exists, and non-numeric text would throw.
        categoryId=Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId",Integer.valueOf(0))+ "IndustryId",Integer.valueOf(1)).toString());
        trainingInstitutionId=(Integer) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId",0)+ "mechanime_id",
                0);
        // case 4 of requestJsonOnSucceed clears and refills this same list rather than replacing
        // it.
        dateList=new ArrayList<>();
        data=year_c+"-"+month_c+"-"+day_c;
        // Loads today's list right away with request code 2.
        getLiveList();
    }
    private void initView(){
        // nextLl is a public view of TopTitleLy. Tapping it opens PlayCourseActivity with no
        // extras.
        topTitleLy.nextLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LiveFirstChangeActivity.this,PlayCourseActivity.class);
                startActivity(intent);
            }
        });
    }
    @OnClick({R.id.today_ll, R.id.activity_live_first_layout_play_img})
    public void btnClick(View view){
        // Only today_ll has a case. playImg also routes here from the binder, but setView replaces
        // playImg's listener once a live has started.
        switch (view.getId()){
            case R.id.today_ll:
                // Returns to today's week: getToday reloads the date and week, and getCurrent
                // carries the week into the next month when needed. The existing gridView then
                // gets a new adapter rather than a new grid.
                getToday();
                getCurrent();
                tvDate.setText(year_c + "年" + month_c + "月" + day_c + "日");
                data=year_c + "-" + month_c + "-" + day_c;
                getLiveList();
                dateAdapter = new DateAdapter(this, this.getResources(), currentYear, currentMonth, currentWeek, currentNum, selectPostion,(currentWeek==1?true:false),dateList);
                dayNumbers = dateAdapter.getDayNumbers();
                gridView.setAdapter(dateAdapter);
                selectPostion=dateAdapter.getTodayPosition();
                gridView.setSelection(selectPostion);
                flipper1.removeAllViews();
                flipper1.addView(gridView,0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the card again each time the activity returns to the foreground, with request
        // code 1.
        getFirstLive();
    }

    private void getFirstLive() {
        ChooseCategoryRequest chooseCategoryRequest=new ChooseCategoryRequest();
        chooseCategoryRequest.setUserId((Integer)sharedPreferencesUtil.getData("userId", 0));
        chooseCategoryRequest.setCategoryId(categoryId);
        chooseCategoryRequest.setTrainingInstitutionId(trainingInstitutionId);
        setHttpParams(chooseCategoryRequest);
        Log.i("live1","FirstParam:"+ httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/video/GetLatelyVideoLiveByUserId", httpParams, 1);
    }

    private void getLiveList() {
        // When isConnectingToInternet returns true, the list view is shown before the request goes
        // out. Otherwise the no-info view appears with a retry button that calls this method
        // again.
        if(internet.isConnectingToInternet()) {
            setAllNoInfo(true,1,View.GONE,null, "网络君已失联");
            LiveFirstGetAllRequest liveFirstGetAllRequest=new LiveFirstGetAllRequest();
            liveFirstGetAllRequest.setUserId((Integer)sharedPreferencesUtil.getData("userId", 0));
            liveFirstGetAllRequest.setCategoryId(categoryId);
            liveFirstGetAllRequest.setDate(data);
            liveFirstGetAllRequest.setTrainingInstitutionId(trainingInstitutionId);
            setHttpParams(liveFirstGetAllRequest);
            Log.i("live1","livelistParams:"+ httpParams.getJsonParams());
            webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/video/GetVideoLiveListByDate", httpParams, 2);
        }
        else{
            setAllNoInfo(false,1, View.VISIBLE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLiveList();
                }
            }, "网络君已失联");
        }
    }
    /**
     * Returns false only when the given date is before today's year_c, month_c and day_c; today
     * and later give true. With today at month 5 day 10 of year Y: month 5 day 9 of Y gives false,
     * month 4 of Y gives false, and any day of Y + 1 gives true.
     */
    private boolean noFinish(int dateYear,int dateMonth,int dateDay){
        boolean bool=true;
        if(dateYear-year_c<=0){
            if(dateYear-year_c==0){
                if(dateMonth-month_c<=0){
                    if(dateMonth-month_c==0){
                        if(dateDay-day_c<0){
                            bool=false;
                        }
                    }
                    else{
                        bool=false;
                    }
                }
            }
            else{
                bool=false;
            }
        }
        return bool;
    }
    /**
     * isHaveInfo chooses whether the list or the no-info view is visible. The type, button
     * visibility, listener and text are always passed to the no-info view, even when it is hidden.
     */
    private void setAllNoInfo(boolean isHaveInfo,int type,int buttonShow,View.OnClickListener onClickListener,String errorInfo){
        if(isHaveInfo) {
            setViewShow(liveLv, noInternetAndInfoView);
        }
        else{
            setViewShow(noInternetAndInfoView, liveLv);
        }
        setNoWay(type);
        setButtonClick(buttonShow,onClickListener);
        setNoText(errorInfo);
    }
    private void setViewShow(View view1,View view2) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
    }

    private void setNoWay(int way) {
        noInternetAndInfoView.setShow(way);
    }
    private void setButtonClick(int gone, View.OnClickListener onClickListener) {
        noInternetAndInfoView.setButtonGone(gone);
        noInternetAndInfoView.setbuttonClick(onClickListener);
    }
    private void setNoText(String infoText) {
        noInternetAndInfoView.setInfoText(infoText);
    }
    
    /**
     * Builds the weekly strip: seven columns, a transparent selector, and 1 px spacing.
     */
    private void addGridView() {    
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(    
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);    

        gridView = new GridView(this);

        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        // Touches go to the gesture detector so horizontal flings on the grid change the week. The
        // detector returns false for the initial press (onDown), so the grid still handles taps
        // and item clicks keep working.
        gridView.setOnTouchListener(new View.OnTouchListener() {    
       
            @Override    
            public boolean onTouch(View v, MotionEvent event) {  
                return gestureDetector.onTouchEvent(event);
            }  
           });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {    
    
            @Override    
            public void onItemClick(AdapterView<?> parent, View view,    
                                    int position, long id) {
                    // Stores the chosen column. The title and data then take year and month from
                    // the adapter for that column, since the adapter gives them per position.
                    selectPostion=position;
                    dateAdapter.setSeclection(position);
                    dateAdapter.notifyDataSetChanged();

                tvDate.setText(dateAdapter.getCurrentYear(selectPostion) + "年"
                        + dateAdapter.getCurrentMonth(selectPostion) + "月" + dayNumbers[position] + "日");
                data=dateAdapter.getCurrentYear(selectPostion) + "-"
                        + dateAdapter.getCurrentMonth(selectPostion) + "-" + dayNumbers[position];
                // A day before today skips the request and shows the no-info view with type 3 and
                // no button.
                if(noFinish(dateAdapter.getCurrentYear(selectPostion),
                        dateAdapter.getCurrentMonth(selectPostion),Integer.parseInt(dayNumbers[position]))){
                    getLiveList();
                }
                else{
                    setAllNoInfo(false,3,View.GONE,null,"直播已结束");
                }
            }

        });
        gridView.setLayoutParams(params);
    }
    
    @Override    
    public void onPause() {    
        super.onPause();
        jumpWeek=0;
    }

    /**
     * Fills isLeapyear, dayOfWeek and daysOfMonth for the given month from sc. getToday depends on
     * dayOfWeek being set here.
     */
    public void getCalendar(int year, int month) {    
        isLeapyear = sc.isLeapYear(year);
        dayOfWeek = sc.getWeekdayOfMonth(year, month);
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);
    }

    @Override
    public void requestJsonOnSucceed(String result, int requestCode) {
        super.requestJsonOnSucceed(result, requestCode);
        Log.i("live1","json"+requestCode+":"+result);
        // Request codes: 1 comes from getFirstLive, 2 from getLiveList, 3 from submitReserve, and
        // 4 from getIsHasLive.
        switch (requestCode){
            case 1:
                LiveFirstVideoModel liveFirstVideoModel=getTByJsonString(result,LiveFirstVideoModel.class);
                // A failed response leaves the card unchanged.
                if(liveFirstVideoModel.isMsg()){
                    LiveFirstVideoInfoModel firstModel=liveFirstVideoModel.getInfo();
                    setView(firstModel);
                }
                break;
            case 2:
                LiveFirstListModel liveFirstListModel=getTByJsonString(result,LiveFirstListModel.class);    
                // On failure the no-info view offers a retry button that calls getLiveList again.
                if(liveFirstListModel.isMsg()) {
                    setList(liveFirstListModel);
                }
                else{
                    setAllNoInfo(false,3,View.VISIBLE,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLiveList();
                        }
                    },"数据加载失败");
                }
                break;
            case 3:
                LiveSubmitLiveResponse submitLiveResponse=getTByJsonString(result,LiveSubmitLiveResponse.class);
                ToastorByShort(submitLiveResponse.getMessage());
                if(submitLiveResponse.isMsg()){
                    // Updates every course whose video id matches the returned one, then redraws
                    // the list.
                    for (int i=0;i<courseList.size();i++){
                        if(courseList.get(i).getVideoId()==submitLiveResponse.getInfo()){
                            courseList.get(i).setIsReserve(hasReserve);
                        }
                    }
                    liveFirstChangeAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                LiveDateListResponse liveDateListResponse=getTByJsonString(result,LiveDateListResponse.class);
                // Refills dateList in place and rebuilds the grid, which also resets the selection
                // to today's column. A failed response changes nothing.
                if(liveDateListResponse.isMsg()){
                    dateList.clear();
                    dateList.addAll(liveDateListResponse.getInfo());
                    setGridViewShow();
                }

                break;
        }
    }
    private void setView(final LiveFirstVideoInfoModel firstModel) {
        // For a started live, the countdown is hidden and the play button shown. Otherwise the
        // countdown is shown and filled by setTimeTv.
        if(firstModel.isIsStarted()){
            timeLl.setVisibility(View.GONE);
            playImg.setVisibility(View.VISIBLE);
            nameTv.setText("正在直播");
            teacherTv.setText(firstModel.getCourseName()+" 讲师："+firstModel.getTeacherName());
            // This replaces the click listener the binder put on playImg, so btnClick stops
            // receiving its clicks. LiveVideoActivity opens only when isIsBuy is true; otherwise a
            // toast is shown.
            playImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(firstModel.isIsBuy()) {
                        Intent intent = new Intent(mContext, LiveVideoActivity.class);
                        intent.putExtra("videoId",firstModel.getVideoId());
                        intent.putExtra("courseId",firstModel.getCourseId());
                        startActivity(intent);
                    }
                    else{
                        ToastorByShort("您还未购买该课程，请购买后观看直播");
                    }
                }
            });
        }
        else{
            timeLl.setVisibility(View.VISIBLE);
            playImg.setVisibility(View.GONE);
            nameTv.setText(firstModel.getCourseName());
            teacherTv.setText("讲师："+firstModel.getTeacherName());
            setTimeTv(firstModel);
        }
    }

    @Bind(R.id.activity_live_first_layout_tv1)
    TextView timeTv1;
    @Bind(R.id.activity_live_first_layout_tv2)
    TextView timeTv2;
    @Bind(R.id.activity_live_first_layout_tv3)
    TextView timeTv3;
    @Bind(R.id.activity_live_first_layout_tv4)
    TextView timeTv4;
    @Bind(R.id.activity_live_first_layout_tv5)
    TextView timeTv5;
    @Bind(R.id.activity_live_first_layout_tv6)
    TextView timeTv6;
    @Bind(R.id.activity_live_first_layout_play_img)
    ImageView playImg;
    @Bind(R.id.activity_live_first_layout_tv7)
    TextView timeTv7;
    @Bind(R.id.activity_live_first_layout_ll)
    LinearLayout timeLl;
    @Bind(R.id.activity_live_first_layout_tv)
    TextView nameTv;
    @Bind(R.id.activity_live_first_layout_name_tv)
    TextView teacherTv;
    /**
     * Always makes a new list and adapter, so an empty response still clears the previous day's
     * rows while the no-info view is shown.
     */
    public void setList(LiveFirstListModel liveFirstListModel) {
        courseList=new ArrayList<>();
        if(liveFirstListModel.getInfo().size()!=0) {
            courseList.addAll(liveFirstListModel.getInfo());
        }
        else{
            setAllNoInfo(false, 3, View.GONE, null, "没有直播课程");
        }
        liveFirstChangeAdapter=new LiveFirstChangeAdapter(this,courseList,this);
        liveLv.setAdapter(liveFirstChangeAdapter);

    }
    /**
     * Shows days and hours when the day count is non-zero, otherwise hours and minutes. Day 123,
     * hour 5 puts 1 in timeTv7, then 2 3 and 0 5. Day 7, hour 14 hides timeTv7 and shows 0 7 and 1
     * 4. Day 0, hour 3, minute 45 shows 0 3 and 4 5.
     */
    private void setTimeTv(LiveFirstVideoInfoModel firstModel) {
        int day=firstModel.getTimeOfDay();
        int hour=firstModel.getTimeOfHour();
        int min=firstModel.getTimeOfMin();
        if(day!=0){
            timeTv5.setText("天");
            timeTv6.setText("小时");
            if(day/100!=0){
                timeTv7.setVisibility(View.VISIBLE);
                timeTv7.setText(day/100+"");
                setTime(day%100,hour);
            }
            else{
                timeTv7.setVisibility(View.GONE);
                setTime(day,hour);
            }
        }
        else{
            timeTv5.setText("小时");
            timeTv6.setText("分");
            setTime(hour,min);
        }
    }
    /**
     * position indexes courseList, and the new state is the inverse of that course's isIsReserve.
     * The parameters go as a form post through the shared httpParams with request code 3; the list
     * changes only when the response arrives.
     */
    public void submitReserve(int position) {
                hasReserve=!(courseList.get(position).isIsReserve());
                httpParams.put("UserId",String.valueOf(sharedPreferencesUtil.getData("userId", Integer.valueOf(0))));
                httpParams.put("VideoId", String.valueOf(courseList.get(position).getVideoId()));
                httpParams.put("IsReserve", String.valueOf(hasReserve));
                webHttpconnection.postValueRemoveCache("http://api.example/api/video/Subscribe", httpParams, 3);


    }
    /**
     * Splits each value into tens and units digits. A value of 100 or more would put more than one
     * digit in timeTv1 or timeTv3, which is why setTimeTv strips the hundreds from day first.
     */
    private void setTime(int i1, int i2) {
        timeTv1.setText(i1/10+"");
        timeTv2.setText(i1%10+"");
        timeTv3.setText(i2/10+"");
        timeTv4.setText(i2%10+"");
    }

    /**
     * Keeps currentWeek within 1..currentNum, wrapping the month across the 12/1 boundary and
     * changing the year when it does. A week equal to the last one moves to the next month's week
     * 1 unless getLastDayOfWeek returns 6. A week below 1 lands on week currentNum - 1 of the
     * previous month, or on its last week when getLastDayOfWeek returns 6 for that month.
     */
    public void getCurrent() {
        if(currentWeek>currentNum) {
            if (currentMonth + 1 <= 12) {
                currentMonth++;
            } else {
                currentMonth = 1;
                currentYear++;
            }
            currentWeek=1;
            // Recounts the weeks for the new month so later comparisons use its count.
            currentNum=sc.getWeeksOfMonth(currentYear,currentMonth);
        }else if(currentWeek==currentNum){
            if(sc.getLastDayOfWeek(currentYear,currentMonth)!=6){
                if (currentMonth + 1 <= 12) {
                    currentMonth++;
                } else {
                    currentMonth = 1;
                    currentYear++;
                }
                currentWeek=1;
                currentNum=sc.getWeeksOfMonth(currentYear,currentMonth);
            }
        }else if(currentWeek<1){
            if (currentMonth - 1 >= 1){
                currentMonth--;
            } else {
                currentMonth = 12;
                currentYear--;
            }
            currentNum=sc.getWeeksOfMonth(currentYear,currentMonth);
            currentWeek=(sc.getLastDayOfWeek(currentYear,currentMonth)==6)?currentNum:currentNum-1;
        }
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,      
            float velocityY) {
        int gvFlag=0;
        boolean boolFlag=false;
       
        // A leftward drag of more than 80 px shows the next week: e1.x 300 to e2.x 150 gives 150.
        // A rightward drag of more than 80 px shows the previous week. Vertical movement and
        // velocity are ignored, and only these two cases return true.
        if (e1.getX() - e2.getX() > 80.0F) {
            boolFlag=true;
                       count++;
                       addGridView();
                       // Steps the week, then getCurrent carries it into the adjacent month when
                       // it runs past. The new adapter keeps selectPostion, so the same weekday
                       // column is chosen in the new week.
                       currentWeek++;
                       getCurrent();
                       dateAdapter = new DateAdapter(this, this.getResources(), currentYear,currentMonth, currentWeek, currentNum,selectPostion,(currentWeek==1?true:false),dateList);
                       dayNumbers = dateAdapter.getDayNumbers();
                       gridView.setAdapter(dateAdapter);
                       tvDate.setText(dateAdapter.getCurrentYear(selectPostion) + "年"
                               + dateAdapter.getCurrentMonth(selectPostion) + "月" + dayNumbers[selectPostion] + "日");
                data=dateAdapter.getCurrentYear(selectPostion) + "-"
                        + dateAdapter.getCurrentMonth(selectPostion) + "-" + dayNumbers[selectPostion];
                       if(noFinish(dateAdapter.getCurrentYear(selectPostion),
                               dateAdapter.getCurrentMonth(selectPostion),
                               Integer.parseInt(dayNumbers[selectPostion]))){
                           getLiveList();
                       }
                       else{
                           setAllNoInfo(false,3,View.GONE,null,"直播已结束");
                       }
                // The new grid goes in at index 1 beside the old one at index 0. After the
                // animated showNext the old grid is removed, leaving one child.
                flipper1.addView(gridView, ++gvFlag);
                dateAdapter.setSeclection(selectPostion);
                flipper1.setInAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.push_left_in));
                flipper1.setOutAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.push_left_out));
                flipper1.showNext();
                flipper1.removeViewAt(0);
        } else if (e1.getX() - e2.getX() < -80.0F) {
            boolFlag=true;
                    count--;
                    addGridView();    
                    currentWeek--;
                    getCurrent();
                    dateAdapter = new DateAdapter(this, this.getResources(), currentYear, currentMonth, currentWeek, currentNum, selectPostion,(currentWeek==1?true:false),dateList);
                    dayNumbers = dateAdapter.getDayNumbers();
                    gridView.setAdapter(dateAdapter);
                    tvDate.setText(dateAdapter.getCurrentYear(selectPostion) + "年"
                            + dateAdapter.getCurrentMonth(selectPostion) + "月" + dayNumbers[selectPostion] + "日");
            data=dateAdapter.getCurrentYear(selectPostion) + "-"
                    + dateAdapter.getCurrentMonth(selectPostion) + "-" + dayNumbers[selectPostion];
            if(noFinish(dateAdapter.getCurrentYear(selectPostion),
                    dateAdapter.getCurrentMonth(selectPostion),
                    Integer.parseInt(dayNumbers[selectPostion]))){
                getLiveList();
            }
            else{
                setAllNoInfo(false,3,View.GONE,null,"直播已结束");
            }
            flipper1.addView(gridView, ++gvFlag);
            dateAdapter.setSeclection(selectPostion);
            flipper1.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_in));
            flipper1.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_out));
            // showPrevious from index 0 wraps to the last child, which is the new grid at index 1.
            // Both directions therefore show the new grid before index 0 is removed.
            flipper1.showPrevious();
            flipper1.removeViewAt(0);
        }
        return boolFlag;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    @Override    
    public boolean onTouchEvent(MotionEvent event) {    
        // Touches that no view consumes also reach the detector, so a fling there changes the week
        // as well.
        return gestureDetector.onTouchEvent(event);
    }

}
