package com.velmemex.educationapp.util.yunzhixun;

/**
 * 描述: 广播的action
 */
public class UIDfineAction {

    /** TCP登录结果 */
    public static final String ACTION_TCP_LOGIN_CLIENT_RESPONSE = "com.velmemex.educationapp.action.TCP_LOGIN_CLIENT_RESPONSE";
    /** 账号在其他设备登录 */
    public static final String ACTION_LOGOUT = "com.velmemex.educationapp.action.LOGOUT";
    /** 收到消息 */
    public static final String ACTION = "com.velmemex.educationapp.action.RECEIVE_MSG";
    /** 文件发送进度 */
    public static final String ACTION_SEND_FILE_PROGRESS = "com.velmemex.educationapp.action.SEND_FILE_PROGRESS";
    /** 消息发送结果 */
    public static final String ACTION_MSG = "com.velmemex.educationapp.action.SEND_MSG";
}
