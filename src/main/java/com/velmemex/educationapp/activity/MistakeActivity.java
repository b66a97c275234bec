/*
 * Shows the user's wrong questions, grouped by course, for the stored industry and training
 * institution. The list is fetched again on every `onStart`, with a progress dialog, and filled
 * into an adapter that shares `typeList`. Tapping the title bar asks for confirmation and then
 * deletes all wrong questions. The delete reply (flag 2) triggers a fresh list request (flag 1),
 * so the screen always shows the server's current state. With no network, a placeholder layout is
 * shown instead.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.adapter.MistakeAdapter;
import com.velmemex.educationapp.adapter.model.MistakeCourseModel;
import com.velmemex.educationapp.adapter.model.MistakeInfoModel;
import com.velmemex.educationapp.request.DeleteWrongRequest;
import com.velmemex.educationapp.request.GetClassRequest;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.velmemex.educationapp.response.BaseModel;
import com.velmemex.educationapp.utils.DpToPx;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

public class MistakeActivity extends BaseTPActivity {
    @Bind(R.id.acativity_mistake_layout_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.activity_mistake_layout_title_tv)
    TextView descTv;
    @Bind(R.id.activity_mistake_layout_num_tv)
    TextView numTv;
    @Bind(R.id.activity_mistake_layout_all_img)
    LinearLayout allImg;
    @Bind(R.id.mistake_ll)
    LinearLayout mistakeLl;
    @Bind(R.id.activity_mistake_layout_lv)
    ZrcListView typeLv;
    @Bind(R.id.mistake_include)
    LinearLayout includeLl;
    @Bind(R.id.no_layout_tv1)
    TextView deTv;
    //载入数据LIST
    private List<MistakeCourseModel> typeList;
    /**
     * The adapter is rebuilt on every successful load, so this field always points at the adapter
     * currently on `typeLv`.
     */
    private MistakeAdapter mistakeAdapter;
    /**
     * Read once in `getCategory` from the key user ID + `IndustryId`, such as `"42IndustryId"`; it
     * is 0 when nothing is stored.
     */
    private int categoryId;
    private int trainingInstitutionId;
    private AlertDialog dialog;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_mistake_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The list and adapter are set up before any request is made, so `typeList.size()` is safe
        // to read in the title-bar click handler.
        typeList = new ArrayList<>();
        mistakeAdapter = new MistakeAdapter(mContext, typeList);
        typeLv.setAdapter(mistakeAdapter);
        //调用获取专业id和机构id的方法
        getCategory();
    }

    //获取专业id和机构id
    private void getCategory() {
        //专业id
        categoryId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 0);
        // Uses the key user ID + `mechanime_id`, for example `"42mechanime_id"`, and defaults to
        // 0.
        trainingInstitutionId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("错题集");
        topTitleLy.bookImg.setImageResource(R.drawable.icon_laji1);
        ViewGroup.LayoutParams params = topTitleLy.bookImg.getLayoutParams();
        // Converts 20 × 25 dp to pixels for this device, so the icon keeps the same physical size
        // on any screen density.
        params.width = DpToPx.Dp2Px(mContext, 20);
        params.height = DpToPx.Dp2Px(mContext, 25);
        topTitleLy.bookImg.setLayoutParams(params);
        // The list area stays hidden until a load returns a non-empty course list.
        mistakeLl.setVisibility(View.GONE);
        deTv.setText("还没有错题哦");

        setDelectClick();

    }

    //点击删除按钮
    private void setDelectClick() {
        topTitleLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有网      并且当集合不等于0的时候才能提示进行删除
                if (internet.isConnectingToInternet()) {
                    // `typeList` holds the most recent successful non-empty load, so the confirm
                    // dialog appears only when that load had courses.
                    if (typeList.size() != 0) {
                        showDialog();
                    } else {
                        ToastorByShort("您还没有错题哦");
                    }
                } else {
                    ToastorByShort(R.string.no_internet_toast_test);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog opens on every return to the screen. The no-network branch of `getTypeList`
        // closes it at once.
        uihelp.buildProgressDialog(mContext.getResources().getString(R.string.dialog_test));
        //显示当前页面的列表
        getTypeList();
    }

    //获取类型列表
    public void getTypeList() {
        if (internet.isConnectingToInternet()) {
            // Hides the no-network or empty placeholder left over from an earlier attempt before
            // the new request.
            includeLl.setVisibility(View.GONE);
            GetClassRequest entity = new GetClassRequest();
            // Sends the stored user ID as text, or `"0"` if none is saved.
            entity.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
            entity.setCategoryId(String.valueOf(categoryId));
            entity.setTrainingInstitutionId(trainingInstitutionId);
            setHttpParams(entity);
            Log.i("mistake1", "listParams:" + httpParams.getJsonParams());
            webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/question/GetWrongQueList", httpParams, 1);
        } else {
            uihelp.cancleProgressDialog();
            includeLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the same user, category and institution as the list request; the network was already
     * checked by the title-bar handler.
     */
    private void delectAll() {
        DeleteWrongRequest entity = new DeleteWrongRequest();
        entity.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
        entity.setCategory(String.valueOf(categoryId));
        entity.setTrainingInstitutionId(trainingInstitutionId);
        setHttpParams(entity);
        Log.i("mistake1", "delectParams:" + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/question/delectAllMistakeQuestion", httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int MsgFlag) {
        super.requestJsonOnSucceed(json, MsgFlag);
        Log.i("mistake1", "json:" + json);
        switch (MsgFlag) {
            //1.对测试列表的展示
            case 1:
                // The raw reply JSON is saved under `MistakeList` before parsing, whether or not
                // the server reports success.
                sharedPreferencesUtil.saveData("MistakeList", json);
                setTypeList(json, MsgFlag);
                break;
            case 2:
                // The server's message is shown whatever the outcome, and the list is then
                // reloaded so the screen matches the server.
                BaseModel baseModel = (BaseModel) getTByJsonString(json, BaseModel.class);
                ToastorByShort(baseModel.getMessage());
                getTypeList();
                break;
        }
    }

    private void setTypeList(String json, int MsgFlag) {
        // The `TypeReference` keeps the generic argument, so `getInfo()` comes back as a
        // `MistakeInfoModel` rather than an untyped map.
        AllTypeResponse <MistakeInfoModel> model = getByJsonString(json, new TypeReference <AllTypeResponse <MistakeInfoModel>>() {
        });
        if (model.isMsg()) {
            // An empty course list shows the placeholder instead; `typeList` and the count text
            // are left as they were.
            if (model.getInfo().getCourseList().size() != 0) {
                mistakeLl.setVisibility(View.VISIBLE);
                typeList.clear();
                typeList.addAll(model.getInfo().getCourseList());
                mistakeAdapter = new MistakeAdapter(mContext, typeList);
                typeLv.setAdapter(mistakeAdapter);
                // Shows the total, for example 12 becomes `"12道"`.
                numTv.setText(model.getInfo().getAllQuestionsNum() + "道");
            } else {
                setNoLlShow();
            }
        } else {
            // On a failure reply only the message is shown; visibility and list contents do not
            // change.
            ToastorByShort(model.getMessage());
        }
    }

    private void setNoLlShow() {
        mistakeLl.setVisibility(View.GONE);
        includeLl.setVisibility(View.VISIBLE);
    }

    //提示信息用于删除所有错题集
    private void showDialog() {
        // Confirming closes the dialog and then sends the delete request; cancelling only closes
        // it. The list itself changes only after the flag 2 reply triggers a reload.
        dialog = new AlertDialog.Builder(mContext)
                .setTitle("确定要删除所有错题吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        //删除所有错题集
                        delectAll();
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

}
