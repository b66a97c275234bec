/*
 * Click callback passing the clicked view and an item whose type T each call picks for itself.
 */
package com.velmemex.educationapp.mInterface;

import android.view.View;

public interface RecyclerViewItemClickListener {
    <T> void onItemClickListener(View view, T t);
}
