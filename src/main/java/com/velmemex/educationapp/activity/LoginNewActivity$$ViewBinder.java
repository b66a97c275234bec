/*
 * Attaches the login screen's annotated view fields to the views found by ID in `source`, and
 * sends taps on the login button and the find-password text to the same `btnClick` method. `bind`
 * must run before the activity touches any of these fields, and `unbind` clears every one of them
 * again.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class LoginNewActivity$$ViewBinder<T extends LoginNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at once if the layout lacks this ID; the quoted text names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.login_new_mainll, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.login_new_mainll, "field 'mainLl'");
    // This view fills a field and also gets a click handler, so the same `view` reference is used
    // for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.login_new_btn, "field 'loginBtn' and method 'btnClick'");
    target.loginBtn = finder.castView(view, R.id.login_new_btn, "field 'loginBtn'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_new_edt_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.login_new_edt_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.login_new_edt_password, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.login_new_edt_password, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.login_new_phone_img, "field 'phoneImg'");
    target.phoneImg = finder.castView(view, R.id.login_new_phone_img, "field 'phoneImg'");
    view = finder.findRequiredView(source, R.id.login_new_password_img, "field 'passwordImg'");
    target.passwordImg = finder.castView(view, R.id.login_new_password_img, "field 'passwordImg'");
    // The find-password text shares `btnClick` with the login button; `btnClick` tells them apart
    // by the view's ID.
    view = finder.findRequiredView(source, R.id.login_new_find_password, "field 'findPasswordTv' and method 'btnClick'");
    target.findPasswordTv = finder.castView(view, R.id.login_new_find_password, "field 'findPasswordTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * After this, every bound field is null, so no code may use the views once the activity is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mainLl = null;
    target.loginBtn = null;
    target.phoneEdt = null;
    target.passwordEdt = null;
    target.phoneImg = null;
    target.passwordImg = null;
    target.findPasswordTv = null;
  }
}
