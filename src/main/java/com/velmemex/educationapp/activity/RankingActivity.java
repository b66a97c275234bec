/*
 * Shows the signed-in user's ranking page: a blurred header built from their avatar, their own
 * statistics, a top list with trophy images, and a title bar that fades in as the page scrolls.
 * initData computes the fade distance and posts the ranking request. The reply arrives in
 * requestJsonOnSucceed with flag 1 and fills the text fields, the share data and the shared
 * rankingTop list. initWidget creates the list adapter, starts the avatar load and registers the
 * share and scroll listeners. The share button reads shareLinkUrl and rankStr, which stay null
 * until a reply has been shown.
 */
package com.velmemex.educationapp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.RankEntity;
import com.velmemex.educationapp.entity.RankRequest;
import com.velmemex.educationapp.entity.RankingResponse;
import com.velmemex.educationapp.entity.RankingTop;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.imageUtils.FastBlur;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * 排名
 */
public class RankingActivity extends BaseYActivity implements ScrollViewListener {

    private static final String TAG = "RankingActivity";
    /**
     * Page name passed to StatService; the begin call in onResume and the end call in onPause must
     * use the same name.
     */
    private static final String MTA_NAME = "RankingActivity";
    @BindView(R.id.activity_myself_scrollview)
    MainObservableScrollView mainObservableScrollView;
    @BindView(R.id.activity_myselt_title)
    TitleView titleView;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.activity_myself_img_pic)
    RoundImageView imgPic;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.activity_myself_txt_ranking)
    TextView txtRanking;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.activity_myself_txt_num)
    TextView txtNum;
    @BindView(R.id.txt_accuracy)
    TextView txtAccuracy;
    @BindView(R.id.activity_myself_recyView)
    MeasureRecyclerView activityMainMyslv;
    private String shareLinkUrl;
    /**
     * Scroll distance in pixels over which the title background goes from transparent to fully
     * opaque.
     */
    private int headHeight;
    CommonAdapter commonAdapter;
    /**
     * Backs the adapter; setAdapter refills this same list object rather than assigning a new
     * list.
     */
    private List<RankingTop> rankingTop = new ArrayList<RankingTop>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Raw ranking text from the last reply; getMyRank cuts it at the full-width colon.
     */
    private String rankStr;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_myself);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.black);
    }

    @Override
    public void initData() {
        super.initData();
        initHeadHeight();
        getRankList();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        initRecyclerView();
        setImageShow();
        setShareClickListener();
        setScrollViewListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 页面时间统计
         */
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing begun in onResume.
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 初始化头部高度
     */
    private void initHeadHeight() {
        // The header dimension minus a second dimension. For example, if these resolved to 510 and
        // 90 pixels, the title would be fully opaque after 420 pixels of scroll.
        headHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_510) - getResources().getDimensionPixelSize(R.dimen.px_to_dip_90);
    }


    /**
     * 设置监听
     */
    private void setScrollViewListener() {
        mainObservableScrollView.setScrollViewListener(this);
    }

    /**
     * 设置分享监听
     */
    private void setShareClickListener() {
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text wraps the user's rank between two string resources. Before any
                // reply, shareLinkUrl is null and the rank part is empty.
                Bundle bundle = new Bundle();
                bundle.putString("ShareLink", shareLinkUrl);
                bundle.putString("ShareTitle", getString(R.string.app_name));
                bundle.putString("ShareContent", getString(R.string.share_info_ranking_1) + getMyRank() + getString(R.string.share_info_ranking_2));
                startNextActivity(bundle, ShareActivity.class);
            }
        });
    }

    /**
     * 获取自己的排名
     */
    private String getMyRank() {
        // Returns the text after the first full-width colon, so "X：5" gives "5". If there is no
        // colon, indexOf gives -1 and the start becomes 0, so the whole string is returned.
        return rankStr == null ? "" : rankStr.substring(rankStr.indexOf("：") + 1);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        if (rankingTop == null) {
            rankingTop = new ArrayList<RankingTop>();
        }
        //LinearLayoutManager模拟ListView
        linearLayoutManager = new LinearLayoutManager(aty);
        activityMainMyslv.setLayoutManager(linearLayoutManager);
        // myAdapter also stores the adapter in commonAdapter, which setAdapter needs, so this must
        // run before a ranking reply is handled.
        activityMainMyslv.setAdapter(myAdapter());
    }

    /*************************
     * 获取排名列表
     ************************************/
    private void getRankList() {
        // The request is posted with flag 1, and requestJsonOnSucceed acts only on that same flag,
        // so the two numbers must match.
        showProDialog();
        setHttpParamsHead("http://api.example/api/User/GetRankingContent");
        RankRequest userModel = new RankRequest();
        userModel.setToken(ShareInfoUtils.getUserToken(shareUtil));
        userModel.setClassId(ShareInfoUtils.getClassId(shareUtil));
        setHttpParams(userModel);
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/User/GetRankingContent", httpParams, 1);
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        RankingResponse rankingResponse = (RankingResponse) getTByJsonString(json, RankingResponse.class);
        // The screen updates only when the result code passes ResultCode.checkCode and the msg
        // flag is true; otherwise nothing changes.
        if (ResultCode.checkCode(rankingResponse.getResultCode(), aty) && rankingResponse.isMsg()) {
            RankEntity rankEntity = rankingResponse.getInfo();
            setInfoShow(rankEntity);
        }
    }

    /**
     * 设置信息显示
     */
    private void setInfoShow(RankEntity rankEntity) {
        txtTime.setText(rankEntity.getVideoLong());
        txtNum.setText(rankEntity.getAnswersCount());
        txtAccuracy.setText(rankEntity.getCorrectRate());
        txtRanking.setText(rankEntity.getMyRanking());
        // Falls back to the stored phone number when the real name is empty.
        if (!ShareInfoUtils.getUserRealName(shareUtil).equals("")) {
            txtName.setText(ShareInfoUtils.getUserRealName(shareUtil));
        } else {
            txtName.setText(ShareInfoUtils.getUserPhone(shareUtil));
        }
        // Saved for the share button, which reads both values later.
        shareLinkUrl = rankEntity.getShareLinkUrl();
        rankStr = rankEntity.getMyRanking();
        setAdapter(rankEntity);
    }

    /**
     * 设置适配器
     */
    private void setAdapter(RankEntity rankEntity) {
        // Clears and refills the list object that was handed to the adapter, then notifies it.
        // commonAdapter must already exist at this point.
        rankingTop.clear();
        rankingTop.addAll(rankEntity.getRankingList());
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 排名列表适配器
     */
    private CommonAdapter myAdapter() {
        commonAdapter = new CommonAdapter<RankingTop>(this, R.layout.item_myself_leraner, rankingTop) {

            @Override
            public void convert(ViewHolder holder, RankingTop rankingTop) {
                setHolder(holder, rankingTop);
            }
        };
        return commonAdapter;
    }

    /**
     * 设置holder
     */
    private void setHolder(ViewHolder holder, RankingTop rankingTop) {
        holder.setText(R.id.item_txt_name, rankingTop.getUserName());
        // Shows the loading drawable during the download and the default avatar on error.
        holder.setImageByUrlWithLoadAndError(R.id.item_img_photo, rankingTop.getHeadImg(), R.drawable.loading, R.drawable.user_avatar_def);
        ImageView rankingView = (ImageView) holder.getView(R.id.item_img_pic);
        setRanking(rankingTop.getRanking(), rankingView);
    }

    /**
     * 图片显示
     */
    private void setImageShow() {
        final ImageLoader imageLoader = ImageLoader.getInstance();
        // The memory cache is cleared before loading, so the avatar is not served from an
        // in-memory copy.
        imageLoader.clearMemoryCache();
        ImageLoadingListener loadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // The id check limits the blurred background to the avatar view. On failure, the
                // default icon is blurred instead.
                if (view.getId() == imgPic.getId()) {
                    setBitmap(null);
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (view.getId() == imgPic.getId()) {
                    setBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        };
        imgPic.setBorderThickness(3);
        imageLoader.displayImage(ShareInfoUtils.getUserHeadImg(shareUtil), imgPic, ImageLoaderUtil.getHighOptionsWithPic(R.drawable.icon_user_defult), loadingListener);
    }

    private void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imgBg.setImageBitmap(FastBlur.doBlur(bitmap, 6, false));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the icon's dimensions into options without allocating
            // pixels. The second pass then decodes at the computed sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_defult, options);
            options.inSampleSize = calculateInSampleSize(options, 180, 125);
            options.inJustDecodeBounds = false;
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_defult, options);
            imgBg.setImageBitmap(FastBlur.doBlur(bitmap1, 6, false));
            // Only the fallback background is dimmed to 0.23 alpha; the avatar path leaves the
            // alpha unchanged.
            imgBg.setAlpha(0.23f);
        }
    }

    /**
     * 按目标宽高计算采样率
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Picks the larger of the rounded height and width ratios, so both sides end near or below
        // the target. For example, 540x250 against 180x125 gives widthRatio 3 and heightRatio 2,
        // so the result is 3. An image no larger than the target on either side keeps 1.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (heightRatio < widthRatio) {
                inSampleSize = widthRatio;
            } else {
                inSampleSize = heightRatio;
            }
        }
        return inSampleSize;
    }

    /**
     * 排名设置
     */
    private void setRanking(int ranking, ImageView rankingView) {
        // Only ranks 1 to 10 have images; any other rank leaves rankingView's current image as it
        // is.
        switch (ranking) {
            case 1:
                rankingView.setImageResource(R.drawable.trophy);
                break;
            case 2:
                rankingView.setImageResource(R.drawable.trophy_2);
                break;
            case 3:
                rankingView.setImageResource(R.drawable.trophy_3);
                break;
            case 4:
                rankingView.setImageResource(R.drawable.fore);
                break;
            case 5:
                rankingView.setImageResource(R.drawable.five);
                break;
            case 6:
                rankingView.setImageResource(R.drawable.six);
                break;
            case 7:
                rankingView.setImageResource(R.drawable.seven);
                break;
            case 8:
                rankingView.setImageResource(R.drawable.eight);
                break;
            case 9:
                rankingView.setImageResource(R.drawable.nine);
                break;
            case 10:
                rankingView.setImageResource(R.drawable.ten);
                break;
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only the vertical offset y drives the title fade.
        setTitleChange(y);
    }

    private void setTitleChange(int y) {
        // Alpha grows linearly up to headHeight and is 1 beyond it. For example, with headHeight
        // 420, y = 210 gives 0.5.
        if (y <= headHeight) {
            float scale = (float) (y * 1.0 / headHeight);
            setTitleAlpha(scale);
        } else {
            setTitleAlpha(1);
        }
    }

    private void setTitleAlpha(float scale) {
        titleView.setBackLlAlpha(scale);
    }
}
