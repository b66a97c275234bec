/*
 * Shows a paged list of schools near the device. initData sets up the list, shows any cached first
 * page, then checks location permission: with permission it takes one location fix, otherwise it
 * asks for permission, and a refusal or a failed fix falls back to default coordinates from string
 * resources. The coordinates, pageNum and pageSize are posted with message flag 1, and
 * requestJsonOnSucceed and requestJsonOnError route that flag back. Pull-to-refresh resets pageNum
 * to 1 and scrolling to the end increments it while hasNextPage holds, so setJsonData either
 * replaces the list or appends to it.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetNeSchInfoBean;
import com.velmemex.educationapp.entity.GetNearSchoolEntity;
import com.velmemex.educationapp.entity.SchoolListBean;
import com.velmemex.educationapp.response.GetNeSchResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.permission.PermissionCode;
import com.velmemex.educationapp.utils.permission.PermissionUtil;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//获取经纬度后，调用接口获取附近的学校
public class GetNeSchActivity extends BaseYActivity {
    private static final String TAG = "GetNeSchActivity";

    @BindView(R.id.get_near_school_recycler)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.get_near_school_no_info)
    NoInfoView noInfoView;

    private List<SchoolListBean> schInfoList;
    private MyHasLoadMoreAdapter hasLoadMoreAdapter;
    /**
     * Page 1 replaces the list and refreshes the cache, and later pages append; refresh sets this
     * to 1 and load-more increments it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Copied from each response; it gates load-more scrolling and is passed on to the adapter.
     */
    private boolean hasNextPage;
    /**
     * An empty string means there are no coordinates yet, and getLocat accepts a fix only while
     * Latitude is still empty. Both values are kept as text because the request model takes them
     * that way.
     */
    private String Latitude = "";
    private String Longitude = "";

    private ArrayList<String> permissionList;
    private static final String MTA_NAME = "GetNeSchActivity";
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Every location callback, successful or not, goes through getLocat.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
                getLocat(amapLocation);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Marking the layout as refreshing before the request makes getNearScools skip the
            // progress dialog, since the swipe indicator already shows progress.
            mySwipeRefreshLayout.setIsRefreshing(true);
            // Back to page 1, so setJsonData replaces the list instead of appending and rewrites
            // the cache.
            pageNum=1;
           getNearScools();
        }
    };

    private MySwipeRefreshLayout.MyScollListener onLoadMoreListerner = new MySwipeRefreshLayout.MyScollListener() {
        @Override
        public void myScroll() {
            // Pages are fetched only while the last response reported more; otherwise reaching the
            // end does nothing.
            if (hasNextPage) {
                mySwipeRefreshLayout.setLoading(true);
                // The page is advanced before the request, so the response is appended to the
                // current list.
                pageNum++;
               getNearScools();
            }
        }
    };

    /**
     * Item type 1 uses the load-more footer layout and every other type uses the school row; the
     * type for a position comes from the adapter itself.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            int layout = R.layout.get_near_school_list_item;
            switch (itemType) {
                case 1:
                    layout = R.layout.load_more_short;
                    break;
            }
            return layout;
        }

        @Override
        public int getItemViewType(int position,Object object) {
            return hasLoadMoreAdapter.getItemViewType(position);
        }
    };

    /**
     * The retry action of the no-info view sends the request again with the current page and
     * coordinates.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getNearScools();
        }
    };

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_get_ne_sch);
        // Binding must follow setContentView so the two annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        initRecyclerView();
        // Cached data is shown before location is requested, so the list has content while the fix
        // and the request are pending. pageNum is still 1 here, so the cache replaces the empty
        // list.
        setCacheData();
        getPermission();
    }

    private void setCacheData() {
        GetNeSchInfoBean infoEntity = ShareInfoUtils.getNearSchoolList(shareUtil);
        // Nothing is cached until a first page has been loaded successfully.
        if(infoEntity!=null){
            setJsonData(infoEntity);
        }
    }

    private void getPermission(){
        // The permission request is made only when neither fine nor coarse location is granted;
        // either one alone is enough to go straight to startLocation.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // The request code must match the case in onRequestPermissionsResult.
            PermissionUtil.requestPermission(aty, permissionList, PermissionCode.CODE_LOCATION_PERMISSION);
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        // Configured for high accuracy and a single fix with address, so one startLocation
        // normally leads to one getLocat call.
        mLocationClient =new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption=new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void getLocat(AMapLocation amapLocation){
            // An error code of 0 is taken as a successful fix. The empty-Latitude check means only
            // the first usable coordinates start a request.
            if(amapLocation.getErrorCode() == 0 && Latitude.equals("")){
            Latitude = amapLocation.getLatitude() + "";
            Longitude = amapLocation.getLongitude() + "";
            getNearScools();
            }else if(Latitude.equals("")){
                getLongitude();
            }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing begins here and ends in onPause under the same MTA_NAME so the two calls
        // pair up.
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }


    //设置学校列表
    private void initRecyclerView() {
        schInfoList = new ArrayList<>();
        // The adapter is not created here; setAdapter builds it when the first non-empty page
        // arrives.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_20), 1);
        mySwipeRefreshLayout.setInRefreshListener(onRefreshListener);
        mySwipeRefreshLayout.setMyScollListener(onLoadMoreListerner);
        mySwipeRefreshLayout.setGridLayoutManager(1);
        mySwipeRefreshLayout.setItemDecoration(spaceItemDecoration);
    }

    private void getNearScools(){
        // The progress dialog appears only for requests not started by pull-to-refresh or
        // load-more, such as the first location-driven request and retries.
        if(!mySwipeRefreshLayout.getIsRefreshing() && !mySwipeRefreshLayout.getLoading()){
            showProDialog();
        }
        setHttpParamsHead("https://api.school-app.example/api/Account/GetTouristsSchools");
        GetNearSchoolEntity model = new GetNearSchoolEntity();
        model.setPageNum(pageNum);
        model.setPageSize(pageSize);
        model.setLatitude(Latitude);
        model.setLongitude(Longitude);
        setHttpParams(model);
        // Flag 1 is the value that requestJsonOnSucceed and requestJsonOnError switch on.
        webHttpconnection.jsonPostValueRemoveCache("https://api.school-app.example/api/Account/GetTouristsSchools", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                // Both indicators are cleared before parsing, so any response ends the loading
                // state.
                setLoadAndRefresh();
                analysisJson(json);
                break;
        }
    }

    private void analysisJson(String json) {
        GetNeSchResponse getNeSchResponse = getTByJsonString(json, GetNeSchResponse.class);
        // When the result code fails the check, the message is shown and the no-info view offers a
        // retry. When it passes but isMsg is false, the list stays as it was.
        if (ResultCode.checkCode(getNeSchResponse.getResultCode(), aty)) {
            if (getNeSchResponse.isMsg()) {
                setJsonData(getNeSchResponse.getInfo());
            }
        }else{
            ToastorByShort(getNeSchResponse.getMessage());
            NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 3, resetClick);
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag){
            case 1:
                setLoadAndRefresh();
                // A network failure clears the indicators and shows the no-info view with a retry
                // wired to resetClick.
                NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 2, resetClick);
                break;
        }
    }

    /**
     * Runs once, on the first non-empty data; after that setJsonData only notifies the existing
     * adapter.
     */
    private void setAdapter() {
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<SchoolListBean>(aty, schInfoList, multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder viewHolder, SchoolListBean schModel) {
                setHolder(viewHolder, schModel);
            }
        };

        mySwipeRefreshLayout.setAdapter(hasLoadMoreAdapter);
        mySwipeRefreshLayout.setSpan(schInfoList.size());
        // The footer flag is set when at most one page is loaded and no more remain. For example,
        // 7 items with hasNextPage false gives true, and 10 items with hasNextPage true gives
        // false.
        if (schInfoList.size()<=pageSize&&!hasNextPage) {
            hasLoadMoreAdapter.setLoadMore(true);
        } else {
            hasLoadMoreAdapter.setLoadMore(false);
        }
    }

    private void setLoadAndRefresh() {
        mySwipeRefreshLayout.setIsRefreshing(false);
        mySwipeRefreshLayout.setLoading(false);
    }

    /**
     * Used for both cached and network data. Only page 1 is written to the cache, so after page 3
     * loads the cache still holds page 1 of the latest response.
     */
    private void setJsonData(GetNeSchInfoBean infoEntity){
        if (pageNum == 1) {
            schInfoList.clear();
            schInfoList.addAll(infoEntity.getSchoolList());
            ShareInfoUtils.saveNearSchoolList(shareUtil,infoEntity);
        } else {
            schInfoList.addAll(infoEntity.getSchoolList());
        }
        mySwipeRefreshLayout.setSpan(schInfoList.size());
        hasNextPage = infoEntity.isHasNextPage();

        // An empty list shows the empty-state view; otherwise the list is shown and the adapter is
        // either created or notified.
        if(schInfoList.size()==0){
            NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 1, resetClick);
        }else{
            NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 4, resetClick);
            if(hasLoadMoreAdapter!=null){
                hasLoadMoreAdapter.notifyDataSetChanged();
            }else{
                setAdapter();
            }
            // This runs after the adapter exists, because setAdapter may have just created it.
            hasLoadMoreAdapter.setHasNextPage(hasNextPage);
        }
    }


    //设置item
    private void setHolder(ViewHolder holder, SchoolListBean schList) {
        holder.setText(R.id.getneschool_listview_schools_tv,schList.getSchoolName());
        holder.setText(R.id.getneschool_listview_distance,schList.getDistance());
        holder.setText(R.id.getneschool_listview_students_tv,getString(R.string.getnearschool_students)+schList.getStudentNum()+getString(R.string.get_near_school_people));

        // The image is loaded only when the view's tag differs from the school's URL. The tag
        // records the last URL loaded into this recycled row, so rebinding the same school skips
        // the reload.
        if (holder.getViewTag(R.id.getneschool_listview_schbg_img) == null || (holder.getViewTag(R.id.getneschool_listview_schbg_img) != null && !holder.getViewTag(R.id.getneschool_listview_schbg_img).equals(schList.getSchoolImgUrl()))) {
            holder.setImageByUrlWithLoadAndErrorAndEmpty(R.id.getneschool_listview_schbg_img, schList.getSchoolImgUrl(),R.drawable.loading,R.drawable.get_near_sch_error,R.drawable.get_near_sch_default);
            holder.setViewTag(R.id.getneschool_listview_schbg_img, schList.getSchoolImgUrl());
        }

        // The badge is set in both directions on every bind because rows are recycled.
        if (schList.isIsCommend()) {
            holder.setViewShowOrGone(R.id.getneschool_listview_recommend_img, View.VISIBLE);
        } else {
            holder.setViewShowOrGone(R.id.getneschool_listview_recommend_img, View.GONE);
        }
        setIndustry(holder, schList);

        // Listeners are reattached on every bind, so a recycled row always opens the school it
        // currently shows: the subscribe button opens SubmitBKInfoActivity, and the whole row
        // opens SchoolDescActivity through toShoolDesc.
        holder.setOnClickListener(R.id.getneschool_activity_subscribe_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("SchoolId",schList.getSchoolId());
                startNextActivity(bundle,SubmitBKInfoActivity.class);
            }
        });
        toShoolDesc(holder,schList);
    }

    private void toShoolDesc(ViewHolder holder,SchoolListBean schList){

        holder.setOnClickListener(R.id.get_near_school_list_item_all_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("SchoolId",schList.getSchoolId());
                startNextActivity(bundle,SchoolDescActivity.class);
            }
        });
    }

    private void setIndustry(ViewHolder holder, SchoolListBean schModel) {
        // All five tags are hidden first so a recycled row keeps no tags from its previous school.
        setIndustryViewGone(holder);
        if (schModel.getIndustryList() == null || schModel.getIndustryList().size() == 0) {
            return;
        }
        // Cases fall through without break, so a size of n shows tags n down to 1. For example,
        // size 3 fills tv3, tv2 and tv1 from items 2, 1 and 0, while sizes above 5 match no case
        // and show none.
        switch (schModel.getIndustryList().size()) {
            case 5:
                holder.setViewShowOrGone(R.id.special_major_tv5, View.VISIBLE);
                holder.setText(R.id.special_major_tv5,schModel.getIndustryList().get(4).getIndustryName());
            case 4:
                holder.setViewShowOrGone(R.id.special_major_tv4, View.VISIBLE);
                holder.setText(R.id.special_major_tv4,schModel.getIndustryList().get(3).getIndustryName());
            case 3:
                holder.setViewShowOrGone(R.id.special_major_tv3, View.VISIBLE);
                holder.setText(R.id.special_major_tv3,schModel.getIndustryList().get(2).getIndustryName());
            case 2:
                holder.setViewShowOrGone(R.id.special_major_tv2, View.VISIBLE);
                holder.setText(R.id.special_major_tv2,schModel.getIndustryList().get(1).getIndustryName());
            case 1:
                holder.setViewShowOrGone(R.id.special_major_tv1, View.VISIBLE);
                holder.setText(R.id.special_major_tv1,schModel.getIndustryList().get(0).getIndustryName());
                break;
        }
    }

    private void setIndustryViewGone(ViewHolder holder) {
        holder.setViewShowOrGone(R.id.special_major_tv1, View.GONE);
        holder.setViewShowOrGone(R.id.special_major_tv2, View.GONE);
        holder.setViewShowOrGone(R.id.special_major_tv3, View.GONE);
        holder.setViewShowOrGone(R.id.special_major_tv4, View.GONE);
        holder.setViewShowOrGone(R.id.special_major_tv5, View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> perList;
        switch (requestCode) {
            case PermissionCode.CODE_LOCATION_PERMISSION:
                perList = Arrays.asList(permissions);
                // The arrays are read in the order getPermission requested them, fine then coarse.
                // Either grant starts the fix; otherwise the default coordinates are used.
                if (perList.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[perList.indexOf(perList.get(0))] == PackageManager.PERMISSION_GRANTED ||
                        perList.get(1).equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[perList.indexOf(perList.get(1))] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else {
                    getLongitude();
                }
                Log.d(TAG, "onRequestPermissionsResult: " + permissions.toString());
                break;
        }
    }

    /**
     * Sets both default coordinates from string resources and sends the request; it is used when
     * permission is refused or a fix fails.
     */
    private void getLongitude(){
        Latitude = getString(R.string.default_Latitude);
        Longitude = getString(R.string.default_Longitude);
        getNearScools();
    }
}
