/*
 * MVP view callbacks that report logout success or failure, neither carrying any data.
 */
package com.velmemex.educationapp.presenters.viewinface;

public interface LogoutView extends MvpView {
    void logoutSucc();

    void logoutFail();
}
