/*
 * Callback interface with one no-argument method, chuankou, for implementers.
 */
package io.vov.vitamio.widget;

public interface ChuangkouListener {
    public void  chuankou();
}
