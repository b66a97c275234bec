/*
 * Single hook that implementers use to start loading their network data.
 */
package com.velmemex.educationapp.mInterface;

/**
 * 初始化数据接口
 */

public interface InitDataInterface {
    void initNetData();
}
