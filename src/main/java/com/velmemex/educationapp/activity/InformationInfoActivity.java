/*
 * Shows the detail page of one news item. initData reads the item id, title, time and source from
 * the launching intent, then, when a connection is available, posts a JSON request carrying the
 * id. The reply comes back through requestJsonOnSucceed, which keeps only the photo URL and the
 * HTML body and then fills every view. The body is parsed on a worker thread and posted back to
 * the UI thread, while the header image loads through KJBitmap. initWidget uses the kjBuilder
 * created in initData, and intiData touches bound views, so views must be bound before either
 * runs.
 */
package com.velmemex.educationapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.InformationModel;
import com.velmemex.educationapp.request.InformationInfoRequest;
import com.velmemex.educationapp.response.InformationInfoResponse;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.kymjs.kjframe.KJBitmap;

public class InformationInfoActivity extends BaseTPActivity {
    /**
     * Public keys for the intent extras that callers must use when starting this screen.
     */
    public static String INFOID = "infoId";
    public static String TIME = "time";
    public static String FROM = "from";
    public static String TITLE = "title";

    @Bind(R.id.info_include)
    TopTitleLy backImg;
    @Bind(R.id.information_xiangqing_title_tv)
    TextView infoTitleTv;
    @Bind(R.id.information_xiangqing_time_tv)
    TextView timeTv;
    @Bind(R.id.information_xiangqing_from_tv)
    TextView fromTv;
    @Bind(R.id.information_xiangqing_img)
    ImageView tupianImg;
    @Bind(R.id.information_xiangqing_content_tv)
    TextView contentTv;
    @Bind(R.id.no_layout)
    LinearLayout noLayout;
    @Bind(R.id.no_layout_select_btn)
    Button noInternetBtn;
    @Bind(R.id.no_layout_tv)
    TextView noInternetTv;
    @Bind(R.id.no_layout_tv1)
    TextView noInternetTv1;
    @Bind(R.id.info_scroll)
    ScrollView infoScoll;

    /**
     * Created in initData and given the loading placeholder in initWidget, then reused in
     * setAllText for the header image.
     */
    private KJBitmap.Builder kjBuilder;

    private int infoId;
    private String infoTilte;
    private String infoTime;
    private String infoFrom;
    private String imgUrl;
    private String content;

    private Context context;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.infomation_xiangqing);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        kjBuilder = new KJBitmap.Builder();
        Intent intent = this.getIntent();
        // A missing extra yields 0, and that 0 is sent as the item id.
        infoId = intent.getIntExtra(INFOID, 0);
        infoTilte = intent.getStringExtra(TITLE);
        infoTime = intent.getStringExtra(TIME);
        infoFrom = intent.getStringExtra(FROM);
        // Runs the network step right after the extras are stored, because the request needs
        // infoId.
        intiData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        backImg.setTitle(R.string.info_title);
        noInternetBtn.setVisibility(View.GONE);
        noInternetTv.setVisibility(View.GONE);
        noInternetTv1.setText("网络君已失联");
        // Relies on kjBuilder already having been assigned in initData.
        kjBuilder.loadBitmapRes(R.drawable.loading);
    }

    private void intiData() {
        // When offline, the no-network layout replaces the scroll view and no request is sent. The
        // retry button was hidden in initWidget, so this method is the only place the request
        // starts.
        if (internet.isConnectingToInternet()) {
            noLayout.setVisibility(View.GONE);
            infoScoll.setVisibility(View.VISIBLE);
            InformationInfoRequest informationInfoRequest = new InformationInfoRequest();
            informationInfoRequest.setInfoId(infoId);
            httpParams.putJsonParams(getJsonStringByObject(informationInfoRequest));
            // The final 1 is the message flag that routes the reply into case 1 of
            // requestJsonOnSucceed.
            webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/news/getNewsInformationInfoById", httpParams, 1);
        } else {
            noLayout.setVisibility(View.VISIBLE);
            infoScoll.setVisibility(View.GONE);
        }

    }

    private void setViewShow(View show, View hide) {
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                InformationInfoResponse informationInfoResponse = (InformationInfoResponse) getTByJsonString(json, InformationInfoResponse.class);
                // If isMsg is false, setAllText is never called, so even the title, time and
                // source from the intent stay unshown.
                if (informationInfoResponse.isMsg()) {
                    InformationModel model = informationInfoResponse.getInfo();
                    imgUrl = model.getInfoPhotoUrl();
                    content = model.getInfoContent();
                    // Title, time and source come from the intent. Only the photo URL and the
                    // content come from the response.
                    setAllText();
                }
                break;
            default:
                break;
        }
    }

    private void setAllText() {
        infoTitleTv.setText(infoTilte);
        timeTv.setText(infoTime);
        fromTv.setText(infoFrom);
        // The image getter downloads each inline image, so the article is read off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // fromHtml calls the image getter synchronously for each image tag, so every image
                // download happens inside this call.
                final CharSequence charSequence = Html.fromHtml(content, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable d = null;
                        InputStream is = null;
                        try {
                            is = new DefaultHttpClient()
                                    .execute(new HttpGet(source)).getEntity()
                                    .getContent();
                            Bitmap bm = BitmapFactory.decodeStream(is);
                            d = new BitmapDrawable(bm);
                            // 设置显示图片的位置
                            d.setBounds(0, 0, 200, 300);
                        } catch (Exception e) {
                            // On any failure the getter returns null for that image instead of a
                            // drawable.
                            e.printStackTrace();
                        }

                        return d;
                    }
                }, null);
                // The parsed text is handed to the UI thread because views may only be changed
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentTv.setText(charSequence);
                    }
                });
            }
        }).start();
        // KJBitmap fetches the header image itself and shows img_default if the load fails.
        kjBuilder.view(tupianImg).imageUrl(imgUrl).errorBitmapRes(R.drawable.img_default)
                .display();
    }
}
