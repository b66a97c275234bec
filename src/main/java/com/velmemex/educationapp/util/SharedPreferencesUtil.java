/*
 * Stores and reads typed values in one private preferences file named message, picking the
 * preference type from the runtime class of the value or default passed in. The constructor opens
 * the file and one editor that every save reuses.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String FILE_NAME = "message";

    //传进来Context对象
    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void saveData(String key, Object object) {
        // The value must be non-null; only Integer, Boolean, String, Float and Long are written,
        // and any other type, such as Double, still reaches commit with nothing staged.
        String type = object.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    public Object getData(String key, Object object) {
        // The default's type picks the getter, so getData(key, 0) returns an Integer; unsupported
        // types return null.
        String type = object.getClass().getSimpleName();
        switch (type) {
            case "Integer":
                return sp.getInt(key, (Integer) object);
            case "Boolean":
                return sp.getBoolean(key, (Boolean) object);
            case "String":
                return sp.getString(key, (String) object);
            case "Float":
                return sp.getFloat(key, (Float) object);
            case "Long":
                return sp.getLong(key, (Long) object);
            default:
                break;
        }
        return null;
    }
}
