// Plain stand-in: the dialog the share shows while it runs.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
