/*
 * Lets the user choose which classes are shown by moving items between two grids: the top grid
 * holds the shown classes (list) and the bottom grid holds the hidden ones (bottomList). Tapping
 * an item moves it to the end of the other list, while a floating copy (showView) is animated from
 * the tapped cell to the other grid's tail. Each grid uses a GridLayoutManager whose span count
 * comes from the screen width, with each item's span read from a parallel size list (sizeList,
 * bottomsizeList) that must change in step with its entity list. initRecyclerView reads
 * screenWidth, recyPadding and pxScale and attaches both adapters, so those must be set first. The
 * title's right button either submits the changed order and saves it locally, or just finishes.
 */
package com.velmemex.educationapp.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.ClassRequest;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassActivity extends BaseYActivity {

    private static final String TAG = "ChooseClassActivity";

    /**
     * ButterKnife fills these views in setRootView, so they are null before ButterKnife.bind runs.
     */
    @BindView(R.id.choose_class_title_view)
    TitleView titleView;
    @BindView(R.id.choose_class_left_point)
    ImageView leftPoint;
    @BindView(R.id.choose_class_right_point)
    ImageView rightPoint;
    @BindView(R.id.choose_class_left_tv)
    TextView leftTv;
    @BindView(R.id.choose_class_right_tv)
    TextView rightTv;
    @BindView(R.id.choose_class_left_line_view)
    View leftLineView;
    @BindView(R.id.choose_class_right_line_view)
    View rightLineView;
    @BindView(R.id.choose_class_recy_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_class_recy_view_bottom)
    RecyclerView mBottomRecyclerView;
    @BindView(R.id.choose_class_out_rl)
    RelativeLayout outRl;

    private GridLayoutManager mGridLayoutManager;
    private CommonAdapter mAdapter;
    private CommonAdapter mBottomAdapter;
    /**
     * Shown classes in display order; each index matches the same index in sizeList.
     */
    private List<ClassInfoEntity> list;
    private List<ClassInfoEntity> bottomList;
    /**
     * Snapshot of list taken on entry; checkListChanged compares against it to decide whether to
     * submit.
     */
    private List<ClassInfoEntity> showCopyList;
    /**
     * Span count for each top-grid item, read by the top SpanSizeLookup by adapter position.
     */
    private List<Integer> sizeList;
    private List<Integer> bottomsizeList;
    /**
     * Extra spans added to every item's width; getPadding(20) gives (int)(200/14f) = 14.
     */
    private int itemTailWidth;
    private float pxScale;
    private int recyPadding;
    private int screenWidth;
    private String removeStr;
    private GridLayoutManager mBottomManager;
    /**
     * Floating copy of an item, added to outRl at 0×0 and resized over the tapped cell before each
     * move animation.
     */
    private View showView;
    /**
     * Source cell hidden while showView flies; made visible again when the animation ends.
     */
    private View moveView;
    /**
     * Set for 500 ms by setAnimStart; click handlers ignore taps while it is true.
     */
    private boolean isAnim;
    private TextView showTv;
    /**
     * Width of the cell being moved; isNeedAddLine adds it to the target row's right edge.
     */
    private int removeViewWidth;
    /**
     * Direction of the current move: 1 means an item is going into the bottom grid, 2 into the top
     * grid. The converters and onAnimationEnd read it to hide, then reveal, the destination cell.
     */
    private int loadState;
    private int tabIndex;
    private int lineHeight;//每一行高度



    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_choose_class);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        // Lists must be loaded before initSizeList and setAdapter, which both iterate or wrap
        // them.
        getListByJson(ShareInfoUtils.getClassList(shareUtil));
        pxScale = getResources().getDisplayMetrics().density;
        itemTailWidth = getPadding(20);
        recyPadding = getResources().getDimensionPixelSize(R.dimen.choose_class_padding);
        initSizeList();
        setAdapter();
        lineHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_80);
    }

    private void getListByJson(SaveClassEntity classEntity) {
        if (classEntity != null) {
            list = classEntity.getShowClassList();
            bottomList = classEntity.getUnShowClassList();
        } else {
            list = new ArrayList<>();
            bottomList = new ArrayList<>();
        }
        // A separate list object, so removals and insertions on list leave the snapshot's order
        // intact.
        showCopyList = new ArrayList<>();
        showCopyList.addAll(list);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setRightIconClick();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        initRecyclerView();
        // Zero-size layout params keep the floating view invisible until a start-animation method
        // gives it the tapped cell's size and position.
        showView = LayoutInflater.from(aty).inflate(R.layout.item_choose_class, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        outRl.addView(showView, params);
        showTv = showView.findViewById(R.id.item_choose_class_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, TAG);
    }

    private void setRightIconClick() {
        titleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when the shown order differs from the snapshot; otherwise it simply
                // closes.
                if (checkListChanged()) {
                    //如果列表被修改过
                    //提交新的列表
                    showProDialog();
                    setHttpParamsHead("https://appapi.example/api/Account/SubmitUserClass");
                    ClassRequest requ = new ClassRequest();
                    requ.setToken(ShareInfoUtils.getUserToken(shareUtil));
                    // Sends the shown class ids as one comma-joined string, in display order.
                    requ.setClassIds(getChooseIdString());
                    requ.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
                    setHttpParams(requ);
                    Log.i(TAG, httpParams.getJsonParams() + "--" + httpParams.getHeaders());
                    // Flag 1 routes the reply to setJson through requestJsonOnSucceed.
                    webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Account/SubmitUserClass", httpParams, 1);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 判断当前列表是否和进入页面时列表的一致
     */
    private boolean checkListChanged() {
        // Compares by position and classId, so a reorder also counts as a change. Example: [A,B,C]
        // → tap A → [B,C] (sizes differ, true); move A back → [B,C,A], index 0 holds B instead of
        // A, true.
        if (list.size() == showCopyList.size()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getClassId() != showCopyList.get(i).getClassId()) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds "id,id,...,id" and then cuts the trailing comma, e.g. ids 3 and 7 give "3,7," then
     * "3,7". itemClickListener keeps at least one entry in list, so a changed list is non-empty
     * here.
     */
    private String getChooseIdString() {
        String idStr = "";
        for (ClassInfoEntity entity : list) {
            idStr += entity.getClassId() + ",";
        }
        Log.i(TAG, idStr);
        return idStr.substring(0, idStr.length() - 1);
    }


    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i(TAG, json);
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        dissmissProDialog();
        BaseResponse resp = getTByJsonString(json, BaseResponse.class);
        int resultCode = resp.getResultCode();
        // Only when checkCode accepts the code does the page save or toast and then close.
        if (ResultCode.checkCode(resultCode, aty)) {
            if (resp.isMsg()) {
                // The saved list holds the shown classes first, then the hidden ones, each with
                // the isShow flag set by the move methods.
                List<ClassInfoEntity> allList = new ArrayList<>();
                allList.addAll(list);
                allList.addAll(bottomList);
                SaveUserInfoUtils.saveUserClass(shareUtil, allList);
            } else {
                ToastorByShort(resp.getMessage());
            }
            finish();
        }
    }

    private void setAdapter() {
        // Both adapters wrap the same list objects that the move methods mutate, which is why each
        // mutation is followed by notify calls.
        mAdapter = new CommonAdapter<ClassInfoEntity>(aty, R.layout.item_choose_class, list) {
            @Override
            public void convert(final ViewHolder holder, final ClassInfoEntity entity) {
                topConvert(holder, entity);
            }
        };

        mBottomAdapter = new CommonAdapter<ClassInfoEntity>(aty, R.layout.item_choose_class, bottomList) {
            @Override
            public void convert(final ViewHolder holder, final ClassInfoEntity entity) {
                bottomConvert(holder, entity);
            }
        };
    }

    private void topConvert(final ViewHolder holder, final ClassInfoEntity entity) {
        holder.setText(R.id.item_choose_class_tv, entity.getClassName());
        // While an item flies into the top grid (loadState 2), the newly bound last cell stays
        // invisible so only the floating copy is seen; onAnimationEnd reveals it.
        if (loadState == 2 && holder.getMPosition() == list.size() - 1) {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
        holder.setOnClickListener(R.id.item_choose_class_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener(entity, holder);
            }
        });
    }

    private void bottomConvert(final ViewHolder holder, final ClassInfoEntity entity) {
        holder.setText(R.id.item_choose_class_tv, entity.getClassName());
        // Same for the bottom grid while an item flies into it (loadState 1).
        if (loadState == 1 && holder.getMPosition() == bottomList.size() - 1) {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
        holder.setOnClickListener(R.id.item_choose_class_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAnim) {
                    moveView = holder.itemView;
                    // Measurement in startAnimFromBottom must happen before downClick changes the
                    // lists, because it locates the current last top cell by list.size() - 1.
                    moveView.setVisibility(View.INVISIBLE);
                    removeStr = entity.getClassName();
                    removeViewWidth = holder.itemView.getWidth();
                    showTv.setText(removeStr);
                    startAnimFromBottom(holder.itemView);
                    downClick(holder.getMPosition());
                }
            }
        });
    }

    /**
     * Moves a shown class to the end of the hidden list, but only on tab 0 and only while more
     * than one class is shown.
     */
    private void itemClickListener(final ClassInfoEntity entity, final ViewHolder holder) {
        if (!isAnim) {
            if (list.size() > 1) {
                if (tabIndex == 0) {
                    // Computed from the current layout before the item is removed, so the row test
                    // sees the tapped cell still in place.
                    boolean needDeleteLine = isNeedDeleteList(list.indexOf(entity), holder.itemView.getWidth(),
                            holder.itemView.getTop());
                    Log.i("xiaofengff", needDeleteLine + "------");
                    moveView = holder.itemView;
                    moveView.setVisibility(View.INVISIBLE);
                    removeStr = entity.getClassName();
                    removeViewWidth = holder.itemView.getWidth();
                    showTv.setText(removeStr);
                    startAnimFromTopToEnd(holder.itemView, needDeleteLine);
                    upClickToEnd(holder.getMPosition());
                } else {
                    ToastorByShort("请切换回已购班级进行选课");
                }
            } else {
                ToastorByShort("至少要显示一个班级");
            }
        }
    }

    /**
     * Moves a top item to the front of the bottom list, keeping sizeList and bottomsizeList in
     * step, then locks clicks via setAnimStart.
     */
    private void upClick(int mPosition) {
        int removePos = mPosition;
        int insertPos = 0;
        ClassInfoEntity removeModel = list.remove(removePos);
        removeModel.setIsShow(false);
        removeStr = removeModel.getClassName();

        sizeList.remove(removePos);
        mAdapter.notifyItemRemoved(removePos);
        // Rebinds every item after the removed index so their stored positions match their new
        // places.
        mAdapter.notifyItemRangeChanged(removePos, list.size() - removePos);

        bottomList.add(insertPos, removeModel);
        bottomsizeList.add(insertPos, (getStringWidth(removeStr) + getPadding(20) + itemTailWidth));
        mBottomAdapter.notifyItemInserted(insertPos);
        mBottomAdapter.notifyItemRangeChanged(insertPos, bottomList.size() - insertPos);
        setAnimStart();
    }

    /**
     * insertPos is bottomList.size() before the add, so the item lands at the end. Its span for
     * "Math1" is getStringWidth 25 + 14 + 14 = 53.
     */
    private void upClickToEnd(int mPosition) {
        int removePos = mPosition;
        int insertPos = bottomList.size();
        ClassInfoEntity removeModel = list.remove(removePos);
        removeModel.setIsShow(false);
        removeStr = removeModel.getClassName();

        sizeList.remove(removePos);
        mAdapter.notifyItemRemoved(removePos);
        mAdapter.notifyItemRangeChanged(removePos, list.size() - removePos);

        bottomList.add(removeModel);
        bottomsizeList.add((getStringWidth(removeStr) + getPadding(20) + itemTailWidth));
        mBottomAdapter.notifyItemInserted(insertPos);
        mBottomAdapter.notifyItemRangeChanged(insertPos, bottomList.size() - insertPos);
        setAnimStart();
    }

    /**
     * Inverse of upClickToEnd: takes a hidden item and appends it to the shown list with its
     * recomputed span.
     */
    private void downClick(int mPosition) {
        int removePos = mPosition;
        int insertPos = list.size();
        ClassInfoEntity removeModel = bottomList.remove(removePos);
        removeModel.setIsShow(true);
        removeStr = removeModel.getClassName();

        bottomsizeList.remove(removePos);
        mBottomAdapter.notifyItemRemoved(removePos);
        mBottomAdapter.notifyItemRangeChanged(removePos, bottomsizeList.size() - removePos);

        list.add(insertPos, removeModel);
        sizeList.add(insertPos, (getStringWidth(removeStr) + getPadding(20) + itemTailWidth));
        mAdapter.notifyItemInserted(insertPos);
        mAdapter.notifyItemRangeChanged(insertPos, list.size() - insertPos);
        setAnimStart();
    }

    /**
     * Places showView over the tapped cell relative to outRl and animates it toward the bottom
     * grid's top-left, lifted by one row height when the top grid will lose a row.
     */
    private void startAnimFromTop(View itemView, boolean needDeleteLine) {
        loadState = 1;
        int[] location = new int[2];
        int[] location_O = new int[2];
        int[] location_T = new int[2];
        View targetView = mBottomRecyclerView;
        itemView.getLocationOnScreen(location);
        outRl.getLocationOnScreen(location_O);
        targetView.getLocationOnScreen(location_T);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) showView.getLayoutParams();
        params.leftMargin = (location[0] - location_O[0]);
        params.topMargin = (location[1] - location_O[1]);
        params.width = itemView.getWidth();
        params.height = itemView.getHeight();
        showView.setLayoutParams(params);

        if (needDeleteLine) {
            startLineAnim(location_T[0] - location[0], location_T[1] - lineHeight - location[1]);
        } else {
            startLineAnim(location_T[0] - location[0], location_T[1] - location[1]);
        }
    }

    /**
     * Destination is the last bottom cell, or the bottom grid itself when it is empty; child index
     * bottomList.size() - 1 is taken as that last item's view.
     */
    private void startAnimFromTopToEnd(View itemView, boolean needDeleteLine) {
        loadState = 1;
        int[] location = new int[2];
        int[] location_O = new int[2];
        int[] location_T = new int[2];
        View targetView;
        View lastView;
        if (bottomList.size() == 0) {
            lastView = mBottomRecyclerView;
        } else {
            lastView = mBottomRecyclerView.getChildAt(bottomList.size() - 1);
        }
        targetView = lastView;
        itemView.getLocationOnScreen(location);
        outRl.getLocationOnScreen(location_O);
        targetView.getLocationOnScreen(location_T);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) showView.getLayoutParams();
        // Margins are screen positions made relative to outRl, so showView sits exactly over the
        // tapped cell.
        params.leftMargin = (location[0] - location_O[0]);
        params.topMargin = (location[1] - location_O[1]);
        params.width = itemView.getWidth();
        params.height = itemView.getHeight();
        showView.setLayoutParams(params);

        startAnimation(needDeleteLine, location, location_T, lastView);
    }

    /**
     * The target shifts down one lineHeight when the item won't fit on the bottom grid's last row,
     * and up one lineHeight when removing it collapses a top row (the bottom grid moves up). When
     * both hold, they cancel to 0.
     */
    private void startAnimation(boolean needDeleteLine, int[] location, int[] location_T, View lastView) {
        boolean isNeedAddLine = isNeedAddLine(location_T[0] + lastView.getWidth());
        int yOffset = 0;
        if (isNeedAddLine) {
            if (!needDeleteLine) {
                yOffset = lineHeight;
            } else {
                yOffset = 0;
            }
        } else {
            if (needDeleteLine) {
                yOffset = -lineHeight;
            } else {
                yOffset = 0;
            }
        }
        // New row with existing items: x goes to the grid's left padding and y goes to the last
        // row plus the offset.
        if (isNeedAddLine && bottomList.size() > 0) {
            //如果需要新起一行且有数据
            startLineAnim(recyPadding - location[0], location_T[1] - location[1] + yOffset);
        } else {
            // Empty bottom grid: aim at the grid origin, adjusting only for a collapsed top row.
            if (bottomList.size() == 0) {
                if (needDeleteLine) {
                    yOffset = -lineHeight;
                } else {
                    yOffset = 0;
                }
                startLineAnim(location_T[0] - location[0], location_T[1] - location[1] + yOffset);
            } else {
                // Otherwise land directly right of the last cell on the same row.
                startLineAnim(location_T[0] - location[0] + lastView.getWidth(),
                        location_T[1] - location[1] + yOffset);
            }
        }
    }

    /**
     * Same as startAnimFromTopToEnd but toward the end of the top grid. A new row adds lineHeight,
     * and there is no collapsed-row adjustment.
     */
    private void startAnimFromBottom(View itemView) {
        loadState = 2;
        int[] location = new int[2];
        int[] location_O = new int[2];
        int[] location_L = new int[2];
        View lastView;

        if (list.size() == 0) {
            lastView = mRecyclerView;
        } else {
            lastView = mRecyclerView.getChildAt(list.size() - 1);
        }
        itemView.getLocationOnScreen(location);
        outRl.getLocationOnScreen(location_O);
        lastView.getLocationOnScreen(location_L);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) showView.getLayoutParams();
        params.leftMargin = (location[0] - location_O[0]);
        params.topMargin = (location[1] - location_O[1]);
        params.width = itemView.getWidth();
        params.height = itemView.getHeight();
        showView.setLayoutParams(params);

        if (isNeedAddLine(location_L[0] + lastView.getWidth()) && list.size() > 0) {
            //如果需要新起一行且有数据
            startLineAnim(recyPadding - location[0], location_L[1] - location[1] + lineHeight);
        } else {
            if (list.size() == 0) {
                startLineAnim(location_L[0] - location[0], location_L[1] - location[1]);
            } else {
                startLineAnim(location_L[0] - location[0] + lastView.getWidth(), location_L[1] - location[1]);
            }
        }
    }

    /**
     * Decides whether removing the tapped top item leaves its row empty. With one item it always
     * does. Otherwise it scans children from the last down to index 1 for the last one sharing the
     * tapped cell's top.
     */
    private boolean isNeedDeleteList(int position, int width, int top) {
        if (list.size() == 1) {
            return true;
        }
        int edge;
        for (int i = list.size() - 1; i > 0; i--) {
            if (mRecyclerView.getChildAt(i).getTop() == top) {
                // When the tapped cell's row is the final row, the row empties only if the
                // previous child sits on another row.
                if (i == list.size() - 1) {
                    if (mRecyclerView.getChildAt(i - 1).getTop() == top) {
                        return false;
                    } else {
                        return true;
                    }
                }
                edge = screenWidth - mRecyclerView.getChildAt(i).getRight() + width - recyPadding;
                break;
            }
        }
        View view = mRecyclerView.getChildAt(list.size() - 1);
        // For other rows it returns true when the tapped width is at least the next item's width
        // and at least the last child's right edge.
        if (width >= mRecyclerView.getChildAt(position + 1).getWidth() &&
                width >= mRecyclerView.getChildAt(list.size() - 1).getRight()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: screenWidth 1080, recyPadding 30, removeViewWidth 200, row right edge 900 gives 200
     * + 900 + 30 = 1130 > 1080, so a new row is needed.
     */
    private boolean isNeedAddLine(int right) {
        if (removeViewWidth + right + recyPadding > screenWidth) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs for 300 ms, within the 500 ms click lock. setFillAfter keeps showView at its
     * destination after the animation finishes.
     */
    private void startLineAnim(float toXDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(0, toXDelta, 0, toYDelta);
        animation.setDuration(300);
        animation.setFillAfter(true);
        showView.startAnimation(animation);                         //展示移动动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the source cell and reveals the destination cell that the converter had
                // bound invisible, chosen by loadState.
                moveView.setVisibility(View.VISIBLE);
                switch (loadState) {
                    case 1:
                        mBottomRecyclerView.getChildAt(bottomList.size() - 1)
                                .setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mRecyclerView.getChildAt(list.size() - 1).setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Spans use the same formula as the move methods: text width + 14 + 14. For "高一2班" that gives
     * 35 + 14 + 14 = 63.
     */
    private void initSizeList() {
        if (sizeList == null) {
            sizeList = new ArrayList<>();
        }
        if (bottomsizeList == null) {
            bottomsizeList = new ArrayList<>();
        }
        for (ClassInfoEntity entity : list) {
            sizeList.add(getStringWidth(entity.getClassName()) + getPadding(20) + itemTailWidth);
        }

        for (ClassInfoEntity entity : bottomList) {
            bottomsizeList.add(getStringWidth(entity.getClassName()) + getPadding(20) + itemTailWidth);
        }
    }

    /**
     * 根据dimen图返回px字体大小
     *
     * @param dimen dimen图的大小
     * @return px字体大小
     */
    private int getPadding(int dimen) {
        // Scales by 10/14 and truncates; 20 → 14.
        return (int) (dimen * 10 / 14f);
    }

    /**
     * 获取字符串的宽度，计算每个字的宽度，汉字占一个字宽，数字字母占0.5个字宽
     */
    private int getStringWidth(String str) {
        float character = 0;
        char[] ch = str.toCharArray();
        // With two consecutive spaces, the first space character is removed from str, which cuts
        // the length used in the final formula by one; the loop still reads the original array ch.
        if (str.contains("  ")) {
            //有两个空格的项，减一个
            int i = str.indexOf(" ");
            str = str.substring(0, i) + str.substring(i + 1);
        }
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] >= '0' && ch[i] <= '9') {
                character += 1;
            } else if ((ch[i] >= 'a' && ch[i] <= 'z') || (ch[i] >= 'A' && ch[i] <= 'Z')) {
                character += 1;
            } else if (ch[i] == ' ') {
                character += 0.5;
            }
        }
        return (int) ((str.length() - character / 2) * 10);//一个汉字乘以10
    }

    private void initRecyclerView() {
        // Usable width in units of 14 × density, then times 10 spans. Example: 1080 px, padding
        // 30, density 3 gives 1050 / 42 = 25, so 250 spans, where a 35-span name takes 35/250 of
        // the row.
        float charNum = (screenWidth - recyPadding) / (14 * pxScale);
        mGridLayoutManager = new GridLayoutManager(aty, (int) (charNum * 10));
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return sizeList.get(position);
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mBottomManager = new GridLayoutManager(aty, (int) (charNum * 10));
        mBottomManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return bottomsizeList.get(position);
            }
        });
        mBottomRecyclerView.setLayoutManager(mBottomManager);
        mBottomRecyclerView.setAdapter(mBottomAdapter);
    }

    /**
     * Posted on the main thread's looper, because it is called from click handlers; the flag
     * clears 500 ms later.
     */
    private void setAnimStart() {
        isAnim = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isAnim = false;
            }
        }, 500);
    }

    /**
     * Only the left tab changes state (tabIndex 0); the right tab just shows a toast and leaves
     * tabIndex as it was.
     */
    @Override
    @OnClick({R.id.choose_class_left_tv, R.id.choose_class_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_class_left_tv:
                tabIndex = 0;
                leftPoint.setImageResource(R.drawable.background_pink_bg);
                leftLineView.setVisibility(View.VISIBLE);
                rightPoint.setImageResource(R.drawable.background_point_gray);
                rightLineView.setVisibility(View.INVISIBLE);
                leftTv.setTextColor(getResources().getColor(R.color.main_text_color_deep));
                rightTv.setTextColor(getResources().getColor(R.color.main_text_color_light));
                mBottomRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.choose_class_right_tv:
                ToastorByShort("当前没有其他班级");
                break;
        }
    }

    /**
     * Collapses the floating copy back to 0×0 so it no longer covers the grid.
     */
    private void hideShowView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) showView.getLayoutParams();
        params.width = 0;
        params.height = 0;
        showView.setLayoutParams(params);
    }

}
