/*
 * Finds the four required views of the password reset screen inside the source by id, casts them
 * into the activity's fields, and routes finish button clicks to btnClick through a debouncing
 * listener. bind must run before the activity touches those fields, and unbind clears them again.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class FindPasswordNextActivity$$ViewBinder<T extends FindPasswordNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_next_ll, "field 'backImbt'");
    target.backImbt = finder.castView(view, R.id.find_back_next_ll, "field 'backImbt'");
    view = finder.findRequiredView(source, R.id.act_find_pwd_next_newpwd_edt, "field 'newPwdEdt'");
    target.newPwdEdt = finder.castView(view, R.id.act_find_pwd_next_newpwd_edt, "field 'newPwdEdt'");
    view = finder.findRequiredView(source, R.id.act_find_pwd_next_num_edt, "field 'scendEdt'");
    target.scendEdt = finder.castView(view, R.id.act_find_pwd_next_num_edt, "field 'scendEdt'");
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = finder.findRequiredView(source, R.id.act_find_pwd_next_finish_btn1, "field 'finishBtn' and method 'btnClick'");
    target.finishBtn = finder.castView(view, R.id.act_find_pwd_next_finish_btn1, "field 'finishBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a double
    // tap from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the view references once the layout is gone.
   */
  @Override public void unbind(T target) {
    target.backImbt = null;
    target.newPwdEdt = null;
    target.scendEdt = null;
    target.finishBtn = null;
  }
}
