/*
 * Shows the user's shopping cart and lets the user tick courses, delete them, and go on to order
 * confirmation. onResume fetches the cart with flag 1, and a deletion posts with flag 2.
 * requestJsonOnSucceed routes each reply by that flag. carList is what the adapter renders, while
 * hasSelectList, count and money track the ticked subset, and setNumAndMoneyShow writes them to
 * the bottom bar. initData must run before initWidget, because setListView hands carList to the
 * adapter.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.IntentCourseModel;
import com.velmemex.educationapp.activity.model.UserInfoChangeModel;
import com.velmemex.educationapp.adapter.ShoppingCarAdapter;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;
import com.velmemex.educationapp.response.AllCoursesInCarModel;
import com.velmemex.educationapp.response.CourseResponse;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

/**
 *@desc: 购物车
 *
 */
public class ShoppingCarActivity extends BaseTPActivity {

    @Bind(R.id.shopping_car_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.shopping_car_layout_show_rl)
    RelativeLayout showRl;
    @Bind(R.id.shopping_car_layout_lv)
    ZrcListView courseLv;
    @Bind(R.id.shopping_car_layout_money_tv)
    TextView moneyTv;
    @Bind(R.id.shopping_car_layout_pay_ll)
    LinearLayout payLl;
    @Bind(R.id.shopping_car_layout_pay_tv)
    TextView payTv;
    @Bind(R.id.shopping_car_no_internet_and_info_view)
    NoInternetAndInfoView noInternetAndInfoView;          // 网络

     /**
      * This is the same list object given to the adapter. Later updates change its contents in
      * place instead of replacing it.
      */
     private List<SelectOtherCourseModel> carList;   //购物车列表
    public List<SelectOtherCourseModel> hasSelectList = new ArrayList<SelectOtherCourseModel>();      //已经选择的课程
    private Context context;
    private ShoppingCarAdapter shoppingAdapter;
    /**
     * Holds the sum of getCoursePrice over the ticked courses, and count holds how many there are.
     * With two ticked courses at 30 and 45, money is 75.0 and count is 2.
     */
    public float money = 0;
    public int count = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.shopping_car_layout);
        ButterKnife.bind(this);          //注解框架的绑定
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        hasSelectList.clear();
        carList = new ArrayList<>();
        carList.clear();
        count = 0;
        money = 0;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("购物车");
        setListView();
        moneyTv.setText(money+"");
        payTv.setText("结算("+count+")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground, so the cart reloads after the user
        // returns from another screen.
        getAllCourse();
    }


    /**
     * @desc 获取列表
     *
     */
    private void getAllCourse() {
        if (internet.isConnectingToInternet()) {
            uihelp.buildProgressDialog("加载中，请稍等......");
            UserInfoChangeModel model = new UserInfoChangeModel();
            // The user id comes from shared preferences, with 0 as the fallback when none is
            // stored.
            model.setUserId((Integer) sharedPreferencesUtil.getData("userId",0));
            setHttpParams(model);
            webHttpconnection.jsonPostValueRemoveCache("https://api.shop.example/api/shopping/getShoppingCar", httpParams, 1);
        } else {
            // Without a connection, the content area is swapped for the status view in mode 0,
            // whose button retries this same method.
            noInternetAndInfoView.setShow(0);
            setViewShow(noInternetAndInfoView, showRl);
            noInternetAndInfoView.setbuttonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAllCourse();
                }
            });
        }
    }


    private void setViewShow(View visibleView, View hiddenView) {
        visibleView.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.GONE);
    }

    /**
     * @desc 直接在 购物车删除课程
     *
     */
    public void update(final int position){
        View dialogView = new View(mContext);

        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_fragment_my_tishi,
                null);
        TextView contentTv = (TextView) dialogView.findViewById(R.id.dialog_fragment_my_tishi_tv);
        contentTv.setText("确认要删除么？");

        // Deletion only proceeds on the positive button. The position is captured now and used
        // later, so it must still index the same course in carList when the user confirms.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.setView(dialogView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                submitCourseInShopping(position);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create();
        dialog.show();
    }


    /**
     * @desc 从购物车删除课程
     *
     */
    protected void submitCourseInShopping(int position){
        // Writes into the shared httpParams and asks the server to mark this course as out of the
        // cart. The reply's info is matched against course ids in case 2 of requestJsonOnSucceed.
        httpParams.put("UserId", String.valueOf(sharedPreferencesUtil.getData("userId",0)));
        httpParams.put("CourseId", String.valueOf(carList.get(position).getCourseId()));
        httpParams.put("IsInShoppingCar", String.valueOf(false));
        Log.i("tag",carList.get(position).getCourseId()+"");
        webHttpconnection.postValueRemoveCache("https://api.shop.example/api/shopping/UpdateShoppingCarSattus", httpParams, 2);
    }

    private void setListView(){
        shoppingAdapter = new ShoppingCarAdapter(context,carList,this);
        courseLv.setAdapter(shoppingAdapter);
    }

    @OnClick({R.id.shopping_car_layout_pay_ll})
    public void btnClick(final View v) {
        switch (v.getId()) {
            case R.id.shopping_car_layout_pay_ll:                                                         // 去支付
                // Paying needs at least one ticked course. hasSelectList travels to
                // OrderConfimActivity inside an IntentCourseModel under the key courseList, and
                // this activity then finishes.
                if (count!=0){
                    carList.clear(); // 清空购物车
                    IntentCourseModel intentCourseModel = new IntentCourseModel();
                    intentCourseModel.setCourseList(hasSelectList);
                    Intent intent = new Intent(ShoppingCarActivity.this,OrderConfimActivity.class);
                    intent.putExtra("courseList",intentCourseModel);// 传递课程列表过去
                    startActivity(intent);
                    finish();
                }else {
                    ToastorByShort("请选择购买的课程");
                }
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        // msgFlag matches the value passed with each post: 1 is the cart list and 2 is the result
        // of a deletion.
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("tag",json);
        switch (msgFlag){
            case 1:
                setShoppingCarList(json);
                break;
            case 2:
                CourseResponse model = getTByJsonString(json,CourseResponse.class);
                // On success, the entry with the returned course id is dropped. If it was ticked,
                // its price and one unit of count are taken off first, so the totals keep matching
                // the ticked courses.
                if (model.isMsg()){
                    for (int i=0;i<carList.size();i++){
                        if (carList.get(i).getCourseId()==model.getInfo()){
                            if (carList.get(i).isIsclick()){
                                count--;
                                money -= carList.get(i).getCoursePrice();
                                setNumAndMoneyShow();
                            }
                            carList.remove(i);
                        }
                    }
                    // The deleted course also leaves the ticked list, so it cannot be carried into
                    // an order.
                    if (hasSelectList.size()!=0){
                        for (int i=0;i<hasSelectList.size();i++){
                            if (hasSelectList.get(i).getCourseId()==model.getInfo()){
                                hasSelectList.remove(i);
                            }
                        }
                    }

                    shoppingAdapter.notifyDataSetChanged();
                    // Deleting the last entry switches to the empty-cart message.
                    if (carList.size()==0){
                        setNoShow();
                    }
                }
                ToastorByShort(model.getMessage());
                break;
        }
    }

    private void setShoppingCarList(String json){
        AllCoursesInCarModel model = getTByJsonString(json,AllCoursesInCarModel.class);
        // Totals and the ticked list are cleared before the reply is checked, so every reload
        // starts counting from zero selections.
        count = 0;
        money = 0;
        hasSelectList.clear();
        if(model.isMsg()){
            if(model.getInfo().size()!=0) {
                setViewShow(showRl, noInternetAndInfoView);
                // Contents are replaced in place on the list the adapter already holds, and the
                // bar is then refreshed.
                carList.clear();
                carList.addAll(model.getInfo());
                shoppingAdapter.notifyDataSetChanged();
                setNumAndMoneyShow();
            }else{
                setNoShow();
            }
        }else {
            ToastorByShort(model.getMessage());
        }
    }

    /**
     * Mode 2 of the status view with its button hidden is the empty-cart state, unlike the retry
     * state of mode 0.
     */
    private void setNoShow(){
        noInternetAndInfoView.setShow(2);
        setViewShow(noInternetAndInfoView, showRl);
        noInternetAndInfoView.setButtonGone(View.GONE);
        noInternetAndInfoView.setInfoText("购物车空空如也");
    }

    /**
     *
     * @param isclick
     * @param model
     * @desc 设置选中或者取消选中的样式
     */
    public void setSelectShow(boolean isclick, SelectOtherCourseModel model){

            // isclick is the state before the tap, so the model is flipped and the totals move the
            // opposite way. For example, unticking a course priced 30 while money is 75 leaves 45
            // and lowers count by one.
            model.setIsclick(!isclick);
            if (isclick) {
                count--;
                money -= model.getCoursePrice();
                // Matching is by course id rather than by object, so an entry with the same id is
                // found even if it is a different instance.
                for (int i = 0; i < hasSelectList.size(); i++) {
                    if (hasSelectList.get(i).getCourseId() == model.getCourseId()) {
                        hasSelectList.remove(i);
                    }
                }
            } else {
                hasSelectList.add(model);
                money += model.getCoursePrice();
                count++;
            }
        shoppingAdapter.notifyDataSetChanged();
        setNumAndMoneyShow();
    }

    private void setNumAndMoneyShow(){
        moneyTv.setText(money+"");
        payTv.setText("结算("+count+")");
    }

}
