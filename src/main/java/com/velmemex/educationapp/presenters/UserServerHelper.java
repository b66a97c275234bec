/*
 * Contains only the empty nested RequestBackInfo type; no request is made here.
 */
package com.velmemex.educationapp.presenters;

/**
 * 业务服务器请求的辅助类，目前只用到其回执类型（LiveListView.showRoomList 的参数）
 */
public class UserServerHelper {

    public static class RequestBackInfo {
    }
}
