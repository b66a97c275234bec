/*
 * Callback interface with one no-argument method, quanPing, for implementers.
 */
package io.vov.vitamio.widget;

public interface QuanpingListener {
    public void  quanPing();
}
