package com.velmemex.educationapp.activity;

/**
 * 旧版设置页 (SetUpActivity) 的"关于我们", 就是 AboutUsActivity
 */
public class AboutWeActivity extends AboutUsActivity {
}
