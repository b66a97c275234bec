/*
 * MVP login view: success, or failure with a description, a numeric code and an error type.
 */
package com.velmemex.educationapp.presenters.viewinface;

/**
 * 登录的View。实现这个接口的类要实现具体的登录界面。 view层去实现这个接口
 */
public interface LoginView extends MvpView {
    void loginSucc();

    void loginFail(String desc, int code, String errorType);
}
