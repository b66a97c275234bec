/*
 * Reads a serialized course list from the "courseList" extra, lists the courses and shows their
 * summed price.
 */
package com.velmemex.educationapp.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.IntentCourseModel;
import com.velmemex.educationapp.adapter.OrderConfimAdapter;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

/**
 * 订单确认: 购物车里选中的课程 (extra "courseList") 和总价
 */
public class OrderConfimActivity extends BaseTPActivity {

    @Bind(R.id.order_confim_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.order_confim_lv)
    ListView courseLv;
    @Bind(R.id.order_confim_price_tv)
    TextView priceTv;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_order_confim);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("确认订单");
        // The extra must be present, since both the loop and the adapter read
        // model.getCourseList().
        IntentCourseModel model = (IntentCourseModel) getIntent().getSerializableExtra("courseList");
        // Summed as a float and appended directly, so whole totals print with ".0". Example:
        // courses priced 100 and 200 show "合计：300.0", and 99.5 plus 100 shows "合计：199.5".
        float allPrice = 0;
        for (SelectOtherCourseModel course : model.getCourseList()) {
            allPrice += course.getCoursePrice();
        }
        // mContext is the one set in BaseTPActivity.setRootView.
        courseLv.setAdapter(new OrderConfimAdapter(model.getCourseList(), mContext));
        priceTv.setText("合计：" + allPrice);
    }
}
