/*
 * Shows the user's collected questions for the current category and training institution, reusing
 * the mistake-list layout. Both ids come from per-user preference keys when the data is set up.
 * Each onStart posts a list request with msgFlag 1, and the reply either fills the header and list
 * or shows the empty layout. Tapping the top title bar asks for confirmation and then posts a
 * delete-all request with msgFlag 2. A successful delete fetches the list again, so the screen
 * reflects the server state.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.adapter.CollectAdapter;
import com.velmemex.educationapp.adapter.model.CollectCourseInfoModel;
import com.velmemex.educationapp.request.ChooseCategoryRequest;
import com.velmemex.educationapp.request.PracticeRequest;
import com.velmemex.educationapp.response.BaseModel;
import com.velmemex.educationapp.adapter.model.CollectCategoryInfoModel;
import com.velmemex.educationapp.response.CollectInfoModel;
import com.velmemex.educationapp.utils.DpToPx;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Field views are injected by ButterKnife in setRootView, so they are only usable after that call.
 */
public class CollectActivity extends BaseTPActivity {
    @Bind(R.id.activity_mistake_layout_all_img)
    LinearLayout allImg;
    @Bind(R.id.activity_mistake_layout_title_tv)
    TextView descTv;
    @Bind(R.id.activity_mistake_layout_num_tv)
    TextView numTv;
    @Bind(R.id.activity_mistake_layout_lv)
    ZrcListView typeLv;
    @Bind(R.id.mistake_ll)
    LinearLayout mistakeLl;
    @Bind(R.id.acativity_mistake_layout_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.mistake_include)
    LinearLayout includeLl;
    @Bind(R.id.no_layout_tv1)
    TextView deTv;
    @Bind(R.id.no_layout_select_btn)
    Button selectBtn;
    @Bind(R.id.no_layout_tv)
    TextView showTv;


    /**
     * Backing list shared with collectAdapter; it is refilled in place so the adapter keeps its
     * reference.
     */
    private List<CollectCourseInfoModel> typeList;
    private CollectAdapter collectAdapter;
    private AlertDialog dialog;

    private int categoryId;
    private int trainingInstitutionId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_mistake_layout);
        ButterKnife.bind(this);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle(R.string.shoucang_title);
        descTv.setText(R.string.all_shoucang);
        mistakeLl.setVisibility(View.GONE);
        // The book image in the title bar shows a trash icon resized to 20 by 25 dp; taps on the
        // title bar trigger the delete-all dialog.
        topTitleLy.bookImg.setImageResource(R.drawable.icon_laji1);
        ViewGroup.LayoutParams params = topTitleLy.bookImg.getLayoutParams();
        params.width = DpToPx.Dp2Px(mContext, 20.0f);
        params.height = DpToPx.Dp2Px(mContext, 25.0f);
        topTitleLy.bookImg.setLayoutParams(params);
        selectBtn.setVisibility(View.GONE);
        showTv.setVisibility(View.GONE);
        deTv.setText(R.string.no_shoucang);

        setDelectClick();
    }

    @Override
    public void initData() {
        super.initData();
        getCategory();
        typeList = new ArrayList<>();
        collectAdapter = new CollectAdapter(mContext, typeList);
        typeLv.setAdapter(collectAdapter);
    }

    /**
     * 得到当前的类别和机构
     */

    private void getCategory() {
        // Keys are the user id followed by a suffix, e.g. user 42 reads "42IndustryId" (default
        // 1). The value goes through toString and parseInt, so it may be stored as text or as a
        // number; the institution id must be stored as an Integer for the cast.
        categoryId = Integer.parseInt(sharedPreferencesUtil.getData(
                sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 1)
                .toString());
        trainingInstitutionId = (Integer) sharedPreferencesUtil.getData(
                sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here, not only at creation, refreshes the list each time the screen becomes
        // visible again.
        getTypeList();
    }

    private void getTypeList() {
        if (internet.isConnectingToInternet()) {
            includeLl.setVisibility(View.GONE);
            ChooseCategoryRequest chooseCategoryRequest = new ChooseCategoryRequest();
            chooseCategoryRequest.setCategoryId(categoryId);
            chooseCategoryRequest.setUserId((Integer) sharedPreferencesUtil.getData(
                    "userId", 0));
            chooseCategoryRequest.setTrainingInstitutionId(trainingInstitutionId);
            setHttpParams(chooseCategoryRequest);
            Log.i("collect",
                    "getParams:" + httpParams.getJsonParams());
            // msgFlag 1 sends the reply to the list case of requestJsonOnSucceed.
            webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/question/getCollectionList", httpParams, 1);
        } else {
            // Offline: any progress dialog is dismissed and the empty layout is shown in place of
            // a request.
            uihelp.cancleProgressDialog();
            includeLl.setVisibility(View.VISIBLE);
        }

    }


    private void setViewShow(View view1, View view2) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
    }


    private void setDelectClick() {
        topTitleLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (internet.isConnectingToInternet()) {
                    // typeList reflects the last list reply that had courses; when it is empty a
                    // toast is shown instead of the dialog.
                    if (typeList.size() != 0) {
                        showDialog();
                    } else {
                        ToastorByShort(R.string.no_shoucang_toast);
                    }

                } else {
                    ToastorByShort(R.string.no_internet_toast_test);
                }

            }
        });
    }


    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // No flag has its own case, so errors are handled only by the superclass.
        switch (msgFlag) {


            default:
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("collect", "json:" + json);
        switch (msgFlag) {
            case 1://得到收藏列表
                CollectInfoModel model = (CollectInfoModel) getTByJsonString(json, CollectInfoModel.class);
                // When isMsg is false nothing on screen changes. The header is updated before the
                // course list is checked, so it is shown even when the list is empty.
                if (model.isMsg()) {
                    CollectCategoryInfoModel cateModel = model.getInfo();
                    setAllView(cateModel);
                    if (cateModel.getCourseList().size() != 0) {
                        includeLl.setVisibility(View.GONE);
                        mistakeLl.setVisibility(View.VISIBLE);
                        typeList.clear();
                        typeList.addAll(cateModel.getCourseList());
                        collectAdapter.notifyDataSetChanged();
                    } else {
                        setNoLlShow();
                    }

                }
                break;
            case 2://删除全部收藏
                BaseModel baseModel = (BaseModel) getTByJsonString(json, BaseModel.class);
                ToastorByLong(baseModel.getMessage());
                if (baseModel.isMsg()) {
                    getTypeList();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 显示没有数据
     */

    private void setNoLlShow() {
        mistakeLl.setVisibility(View.GONE);
        includeLl.setVisibility(View.VISIBLE);
    }


    private void setAllView(CollectCategoryInfoModel cateModel) {
        descTv.setText(cateModel.getCategoryName());
        // The count is followed by the unit 道, e.g. 12 questions show as "12道".
        numTv.setText(cateModel.getAllQuestionNum() + "道");
    }


    /**
     * 提示用户是否确定删除全部收藏
     */

    private void showDialog() {
        dialog = new AlertDialog.Builder(mContext).setTitle(R.string.sure_delect)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The parameter is the clicked dialog, not the field; it is closed before
                        // the delete request is sent.
                        dialog.cancel();
                        delectCollect();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        dialog.show();
    }


    /**
     * 删除全部收藏
     */

    private void delectCollect() {
        PracticeRequest practiceRequest = new PracticeRequest();
        practiceRequest.setCategory(categoryId);
        practiceRequest.setUserId((Integer) sharedPreferencesUtil.getData(
                "userId", 0));
        practiceRequest.setTrainingInstitutionId(trainingInstitutionId);
        setHttpParams(practiceRequest);
        Log.i("collect", "delectParams:" + httpParams.getJsonParams());
        // msgFlag 2 sends the reply to the delete case, which refetches the list on success.
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/question/delectAllCollectionQuestion", httpParams, 2);
    }
}
