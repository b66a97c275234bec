/*
 * Takes all its behaviour from the social library's WXCallbackActivity and adds nothing.
 */
package com.velmemex.educationapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
