/*
 * Lets an adapter pick a view type for each row and a layout for each type.
 */
package com.velmemex.educationapp.adapter;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
