// Replacement for KJFrame's PreferenceHelper (does the real work), written from its callers: strings in a named SharedPreferences file.
package org.kymjs.kjframe.utils;

import android.content.Context;

public class PreferenceHelper {

    /**
     * @return 保存的值, 没有时为 null
     */
    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
