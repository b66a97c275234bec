/*
 * Inflates dialog_touxiang_layout with no parent and returns it, so the caller must attach the
 * view, and the layout's root layout params are not applied.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.support.v4.view.LayoutInflaterFactory;
import android.view.LayoutInflater;
import android.view.View;

import com.velmemex.educationapp.R;

public abstract class TouxiangDialog implements LayoutInflaterFactory {

    public static View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_touxiang_layout, null);
    }
}
