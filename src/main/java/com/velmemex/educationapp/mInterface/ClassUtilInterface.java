/*
 * Single callback an owner implements to learn that a popup closed.
 */
package com.velmemex.educationapp.mInterface;

/**
 * Activity里获取popwindow关闭回调
 */
public interface ClassUtilInterface {
    void popupDismiss();
}
