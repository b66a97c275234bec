/*
 * Reports a login outcome: plain success, or failure carrying an error string.
 */
package com.velmemex.educationapp.mInterface;

/**
 * Activity里获取登录状态改变切换界面
 */
public interface LoginInterface {
    void loginSucceed();

    void loginError(String error);
}
