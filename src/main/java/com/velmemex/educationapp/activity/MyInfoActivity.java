package com.velmemex.educationapp.activity;

/**
 * 旧版侧边菜单 (LeftLayoutView) 的"我的消息", 就是 MessageListActivity
 * (新版侧边菜单 LeftLayoutViewChange 的同一项打开的也是消息)
 */
public class MyInfoActivity extends MessageListActivity {
}
