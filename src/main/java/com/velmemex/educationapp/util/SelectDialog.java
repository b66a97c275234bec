/*
 * Builds the content view for the app's opening choice dialog from select_dialog_layout and wires
 * its browse and login buttons. onCreateView stores the layout's grid in the static gv field, so
 * gv holds the grid from the most recent call, and returns the view for the caller to show.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.LayoutInflaterFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LoginActivity;

/***
 * 描述:打开APP的选择弹出框
 */
public abstract class SelectDialog implements LayoutInflaterFactory {
    public static GridView gv;

    public static View onCreateView(View view, final Context context) {
        LayoutInflater LayoutInflater = android.view.LayoutInflater.from(context);
        View dialog = LayoutInflater.inflate(R.layout.select_dialog_layout, null);
        gv = (GridView) dialog.findViewById(R.id.select_dialog_layout_gv);
        //自由浏览
        LinearLayout start_ll = (LinearLayout) dialog.findViewById(R.id.select_dialog_layout_start_ll);
        start_ll.setOnClickListener(new View.OnClickListener() {//自由浏览的监听事件
            @Override
            public void onClick(View v) {

            }
        });
        //登录
        LinearLayout login_ll = (LinearLayout) dialog.findViewById(R.id.select_dialog_layout_login_ll);
        login_ll.setOnClickListener(new View.OnClickListener() {//登录的监听事件
            @Override
            public void onClick(View v) {
                //进入登录页面
                Intent intent = new Intent(context, LoginActivity.class);
                // Opens the login screen from the supplied context; nothing here dismisses the
                // dialog, so closing it is left to the caller.
                context.startActivity(intent);
            }
        });
        return dialog;
    }
}
