/*
 * Shows long toasts from string resource ids with the Context given at construction; each call
 * makes a new Toast.
 */
package org.selreza.com.cn.utils.assist;

import android.content.Context;
import android.widget.Toast;

public class Toastor {

    private Context context;

    public Toastor(Context context) {
        this.context = context;
    }

    public void showLongToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
