// Plain stand-in: the App Indexing API handle.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Object> API = new Api<Object>();
}
