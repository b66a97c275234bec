// Replacement for KJFrame's KJActivity (does the real work), written from its callers: a FragmentActivity that keeps itself in KJActivityStack and builds its screen through setRootView, initData and initWidget.
package org.kymjs.kjframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * onCreate 依次调用 setRootView (设置布局), initData (读取数据), initWidget (初始化控件).
 * 以自身为 OnClickListener 的控件点击交给 widgetClick.
 */
public abstract class KJActivity extends FragmentActivity implements View.OnClickListener {

    public Activity aty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        aty = this;
        KJActivityStack.create().addActivity(this);
        super.onCreate(savedInstanceState);
        // No @BindView injection follows setRootView here, unlike KJFrame, so subclasses must look
        // up their views themselves.
        setRootView();
        initData();
        initWidget();
    }

    public abstract void setRootView();

    public void initData() {
    }

    public void initWidget() {
    }

    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void showActivity(Activity aty, Class<?> cls) {
        showActivity(aty, cls, null);
    }

    public void showActivity(Activity aty, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(aty, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        aty.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KJActivityStack.create().removeActivity(this);
    }
}
