package com.velmemex.educationapp.presenters;

/**
 * 基类Presenter
 */
public abstract class Presenter {

    /**
     * 在基类P层销毁view。
     */
    public abstract void onDestory();
}
