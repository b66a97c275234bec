// Plain stand-in for Tencent MTA's StatService: page-visit tracking that records nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void trackBeginPage(Context context, String pageName) {
    }

    public static void trackEndPage(Context context, String pageName) {
    }
}
