package com.velmemex.educationapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeDebugTest extends JobTestBase {
    static void idle() throws Exception {
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
    }
    static void dump(View v, String ind) {
        String t = v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight();
        if (v instanceof android.widget.TextView) t += " \"" + ((android.widget.TextView) v).getText() + "\"";
        System.out.println(ind + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void debug() throws Exception {
        loginAndOpenMain("13800000002", "123456");
        TitleSerchActivity s = Robolectric.setupActivity(TitleSerchActivity.class);
        ((EditText) s.findViewById(R.id.et_key)).setText("资产");
        s.findViewById(R.id.tv_ok).performClick();
        idle();
        dump(s.getWindow().getDecorView(), "");
        KnowledgeSearchActivity k = Robolectric.setupActivity(KnowledgeSearchActivity.class);
        ((EditText) k.findViewById(R.id.et_key)).setText("会计");
        k.findViewById(R.id.tv_ok).performClick();
        idle();
        dump(k.getWindow().getDecorView(), "");
        MockExemListActivity m = Robolectric.setupActivity(MockExemListActivity.class);
        idle();
        dump(m.getWindow().getDecorView(), "");
    }
}
