/*
 * Shows one school's detail page. initData computes the title-fade distance and reads SchoolId
 * from the intent, and only then posts the detail request with flag 1, because the request body
 * carries that id. A successful reply fills the name, introduction, address, course-count text,
 * logo, up to five recommended-subject rows and a blurred background made from the loaded school
 * image. As the scroll view moves, the title bar's background alpha rises from 0 to 1 over
 * headHeight pixels. The submit button opens the next page with the same SchoolId.
 */
package com.velmemex.educationapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.SchoolDescEntity;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.SchoolInfoModel;
import com.velmemex.educationapp.response.SchoolInfoResponse;
import com.velmemex.educationapp.response.SubjectInfoModel;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.imageUtils.FastBlur;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * 学校详情页
 */
public class SchoolDescActivity extends BaseYActivity implements ScrollViewListener {
    private static final String TAG = "SchoolDescActivity";
    private static final String MTA_NAME = "SchoolDescActivity";
    @BindView(R.id.activity_school_desc_titleview)
    TitleView titleView;//头部
    @BindView(R.id.activity_school_desc_logo_img)
    RoundImageView logoImg;//校徽
    @BindView(R.id.activity_schoole_desc_count_tv)
    TextView countTv;//课程数量
    @BindView(R.id.activity_schoole_desc_img)
    ImageView schoolImg;//学校背景
    @BindView(R.id.activity_schoole_desc_img1)
    ImageView schoolImg1;
    @BindView(R.id.activity_school_desc_scrollview)
    MainObservableScrollView myScrollView;
    @BindView(R.id.activity_schoole_desc_name_tv)
    TextView schoolNameTv;//学校名
    @BindView(R.id.activity_schoole_desc_desc_tv)
    TextView schoolDescTv;//学校简介
    @BindView(R.id.activity_schoole_desc_address_tv)
    TextView addressTv;//地址
    @BindView(R.id.activity_schoole_desc_industry_ll1)
    LinearLayout industryLl1;//行业
    @BindView(R.id.activity_schoole_desc_industry_ll2)
    LinearLayout industryLl2;
    @BindView(R.id.activity_schoole_desc_industry_ll3)
    LinearLayout industryLl3;
    @BindView(R.id.activity_schoole_desc_industry_ll4)
    LinearLayout industryLl4;
    @BindView(R.id.activity_schoole_desc_industry_ll5)
    LinearLayout industryLl5;
    @BindView(R.id.activity_schoole_desc_industry_name1)
    TextView industryName1;
    @BindView(R.id.activity_schoole_desc_industry_name2)
    TextView industryName2;
    @BindView(R.id.activity_schoole_desc_industry_name3)
    TextView industryName3;
    @BindView(R.id.activity_schoole_desc_industry_name4)
    TextView industryName4;
    @BindView(R.id.activity_schoole_desc_industry_name5)
    TextView industryName5;

    @BindView(R.id.activity_school_desc_submit_btn)
    Button submitBtn;

    /**
     * Scroll distance in pixels over which the title fades in, taken as the difference of two
     * dimension resources.
     */
    private int headHeight;
    /**
     * Stays 0 when the intent carries no extras, and 0 is then sent both in the detail request and
     * to the next page.
     */
    private int schoolId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_school_desc);
        ButterKnife.bind(this);

        setStatusBar(STATE_BAR_SHOW, R.color.black);
    }

    @Override
    public void initData() {
        super.initData();
        getHeadHeight();
        getSchoolId();
        getSchoolDesc();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title starts fully transparent to match scroll position 0, before any scrolling has
        // happened.
        setTitleAlpha(0);
        setScrollViewListener();
        setTitleAlpha(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this,"SchoolDescActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "SchoolDescActivity");
    }

    /**
     * 得到学校id
     */
    private void getSchoolId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            schoolId = bundle.getInt("SchoolId");
        }
    }

    /**
     * 得到头部高度
     */
    private void getHeadHeight() {
        headHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_462)
                - getResources().getDimensionPixelSize(R.dimen.px_to_dip_90);
    }

    /**
     * 设置监听
     */
    private void setScrollViewListener() {
        myScrollView.setScrollViewListener(this);
    }

    /**
     * 获取学校信息
     */
    private void getSchoolDesc() {
        showProDialog();
        SchoolDescEntity schoolDescEntity = new SchoolDescEntity();
        schoolDescEntity.setSchoolId(schoolId);
        setHttpParamsHead("http://appapi.example/api/Account/GetSchoolDetail");
        setHttpParams(schoolDescEntity);
        // Flag 1 is the only flag handled in requestJsonOnSucceed, which routes this reply to
        // getJson.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Account/GetSchoolDetail", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String resultCode, int flag) {
        super.requestJsonOnSucceed(resultCode, flag);
        switch (flag) {
            case 1:
                getJson(resultCode);
                break;
        }
    }

    /**
     * 解析json
     *
     * @param resultCode json串
     */
    private void getJson(String resultCode) {
        SchoolInfoResponse schoolInfoResponse = getTByJsonString(resultCode, SchoolInfoResponse.class);
        // Nothing on the page is filled unless the result code passes ResultCode.checkCode and the
        // reply's isMsg is true.
        if (ResultCode.checkCode(schoolInfoResponse.getResultCode(), aty) && schoolInfoResponse.isMsg()) {
            SchoolInfoModel schoolInfo = schoolInfoResponse.getInfo();
            setInfoShow(schoolInfo);
        }

    }

    /**
     * 设置展示
     *
     * @param schoolInfo
     */
    private void setInfoShow(SchoolInfoModel schoolInfo) {
        setCountTv(schoolInfo);
        // The introduction and address are each prefixed with a string resource before display.
        schoolDescTv.setText(getString(R.string.suojin) + schoolInfo.getSchoolIntroduction());
        addressTv.setText(getString(R.string.school_adress) + schoolInfo.getSchoolAddress());
        schoolNameTv.setText(schoolInfo.getSchoolName());
        setLogo(schoolInfo);
        setSubject(schoolInfo);
        setBackImg(schoolInfo);
    }

    /**
     * 设置背景
     *
     * @param schoolInfo
     */
    private void setBackImg(SchoolInfoModel schoolInfo) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Clears the loader's whole in-memory cache, so this load has to come from disk or the
        // network instead of memory.
        imageLoader.clearMemoryCache();
        // The listener is passed with this load only. The id check below limits the blur to loads
        // into schoolImg1.
        ImageLoadingListener loadingListener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {}

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (view.getId() == schoolImg1.getId()) {
                    if (bitmap != null) {
                        // The blurred copy goes into schoolImg, while schoolImg1 keeps the
                        // unblurred image the loader put there. A null bitmap falls back to the
                        // default background drawable.
                        schoolImg.setImageBitmap(FastBlur.doBlur(bitmap, 20, false));
                    } else {
                        schoolImg.setImageResource(R.drawable.school_back);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
        imageLoader.displayImage(schoolInfo.getSchoolImgUrl(), schoolImg1, ImageLoaderUtil.getHighOptionsWithPic(R.drawable.school_back), loadingListener);
    }

    /**
     * 设置行业
     */
    private void setSubject(SchoolInfoModel schoolInfo) {
            // All rows are hidden first, so rows left over from an earlier fill do not stay
            // visible when the new list is shorter or null.
            setSubjectGone();
        if(schoolInfo.getRecommendSubjectList() != null) {
            List<SubjectInfoModel> subjectList = new ArrayList<>();
            subjectList.addAll(schoolInfo.getRecommendSubjectList());
            // The cases fall through on purpose, so a size of n shows rows n down to 1. For
            // example, size 3 runs cases 3, 2 and 1, showing rows 3, 2 and 1 with items 2, 1 and
            // 0. A size of 0 or more than 5 reaches default and leaves every row hidden.
            switch ((subjectList.size())) {
                case 5:
                    setSubjectVisibility(industryLl5);
                    setIndustryInfo(industryName5, subjectList.get(4).getSubjectName());
                case 4:
                    setSubjectVisibility(industryLl4);
                    setIndustryInfo(industryName4, subjectList.get(3).getSubjectName());
                case 3:
                    setSubjectVisibility(industryLl3);
                    setIndustryInfo(industryName3, subjectList.get(2).getSubjectName());
                case 2:
                    setSubjectVisibility(industryLl2);
                    setIndustryInfo(industryName2, subjectList.get(1).getSubjectName());
                case 1:
                    setSubjectVisibility(industryLl1);
                    setIndustryInfo(industryName1, subjectList.get(0).getSubjectName());
                    break;
                default:
                    setSubjectGone();
                    break;
            }
        }
    }

    private void setIndustryInfo(TextView industryTv, String name) {
        industryTv.setText(name);
    }

    /**
     * 设置行业可见
     */
    private void setSubjectVisibility(LinearLayout linear) {
            linear.setVisibility(View.VISIBLE);
    }

    /**
     * 设置行业全部不可见
     */
    private void setSubjectGone() {
        industryLl1.setVisibility(View.GONE);
        industryLl2.setVisibility(View.GONE);
        industryLl3.setVisibility(View.GONE);
        industryLl4.setVisibility(View.GONE);
        industryLl5.setVisibility(View.GONE);
    }

    /**
     * 设置logo
     */
    private void setLogo(SchoolInfoModel schoolInfo) {
        // The same placeholder drawable is used while loading, for an empty URI and on failure, so
        // the logo slot never shows a stale image, since the view is reset before each load.
        DisplayImageOptions options = new DisplayImageOptions
                .Builder().resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .showImageOnLoading(R.drawable.school_logo_img) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.school_logo_img) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.school_logo_img) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        logoImg.setBorderThickness(0);
        ImageLoader.getInstance().displayImage(schoolInfo.getSchoolLogoUrl(), logoImg, options);
    }

    /**
     * 含“好评”时，将其后的部分标红
     */
    private void setCountTv(SchoolInfoModel schoolInfo) {
        String countInfo = schoolInfo.getCountInfo();
        // For example, if the marker starts at index 4 of a 12-character string, red covers
        // indices 7 up to but not including 11, so the final character keeps the default colour.
        // Text without the marker is shown uncoloured.
        if (countInfo.contains("好评")) {
            SpannableStringBuilder builder = new SpannableStringBuilder(countInfo);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(aty, R.color.red1));
            builder.setSpan(redSpan, countInfo.indexOf("好评") + 3, countInfo.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            countTv.setText(builder);
        } else {
            countTv.setText(countInfo);
        }
    }

    /**
     * scrollview监听
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        setTitleChange(y);
    }


    /**
     * title渐变
     *
     * @param timeTop2 滑动距离
     */
    private void setTitleChange(int timeTop2) {
        // Alpha is the linear share of headHeight scrolled. With headHeight 300, y = 150 gives
        // 0.5, and any y past 300 is clamped to 1.
        if (timeTop2 <= headHeight) {
            float scale = (float) (timeTop2 * 1.0 / (headHeight));
            setTitleAlpha(scale);
        } else {
            setTitleAlpha(1);
        }
    }

    /**
     * 设置透明度
     *
     * @param scale
     */
    private void setTitleAlpha(float scale) {
        titleView.setBackLlAlpha(scale);
    }

    @OnClick({R.id.activity_school_desc_submit_btn})
    public void btnClick(View v){
        switch (v.getId()) {
            case R.id.activity_school_desc_submit_btn:
                toNextClass();
                break;
        }
    }

    /**
     * 跳转到提交报考页面
     */
    private void toNextClass() {
        Bundle bundle = new Bundle();
        // Passes the same SchoolId key and value this page received, or 0 when none was given.
        bundle.putInt("SchoolId", schoolId);
        startNextActivity(bundle, SubmitBKInfoActivity.class);
    }
}
