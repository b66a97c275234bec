package com.velmemex.educationapp.presenters.viewinface;

/**
 * 基类View。所有`View层`的类都要实现这个接口。
 */

public interface MvpView {
}
