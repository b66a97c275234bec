/*
 * Type-dispatched access to two preference files: the Java type of the value, or of the default
 * when reading, picks the matching put or get call. Any serializable object can also be kept as a
 * Base64 string in the "message" file. Every write uses commit, so it finishes on the calling
 * thread before returning.
 */
package org.selreza.com.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * saveData/getData/saveObject 存在文件 "message" 里, clearEditor (退出登录) 清空它;
 * saveUserData/getUserData 存在文件 "userMessage" 里 (按用户保存的设置, 首次启动标记), 不会被清空.
 * 值的类型: Integer, Boolean, String, Float, Long.
 */
public class SharedPreferencesUtil {
    private SharedPreferences sp;
    private SharedPreferences userSp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("message", Context.MODE_PRIVATE);
        userSp = context.getSharedPreferences("userMessage", Context.MODE_PRIVATE);
    }

    public void saveData(String key, Object object) {
        save(sp, key, object);
    }

    /**
     * 默认值的类型决定读取的类型
     */
    public Object getData(String key, Object object) {
        return read(sp, key, object);
    }

    public void saveUserData(String key, Object object) {
        save(userSp, key, object);
    }

    public Object getUserData(String key, Object object) {
        return read(userSp, key, object);
    }

    /**
     * 对象须可序列化, 序列化后以 Base64 字符串保存
     */
    public void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // If any object in the graph is not Serializable, writeObject throws; the exception is
            // printed and nothing is stored.
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT inserts line breaks; decoding with DEFAULT in readObject accepts
            // them.
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 保存的对象, 没有或读取失败时为 null
     */
    public Object readObject(String key) {
        String str = sp.getString(key, "");
        // A missing key reads as the "" default, which is treated as nothing saved.
        if (str.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clearEditor() {
        // Only the "message" file is cleared; userSp is left as it is.
        sp.edit().clear().commit();
    }

    private static void save(SharedPreferences preferences, String key, Object object) {
        SharedPreferences.Editor editor = preferences.edit();
        // Any other type, or null, matches no branch, so nothing is stored for it; commit still
        // runs with no changes.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }

    private static Object read(SharedPreferences preferences, String key, Object object) {
        if (object instanceof Integer) {
            return preferences.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) object);
        } else if (object instanceof String) {
            return preferences.getString(key, (String) object);
        } else if (object instanceof Float) {
            return preferences.getFloat(key, (Float) object);
        } else if (object instanceof Long) {
            return preferences.getLong(key, (Long) object);
        }
        return null;
    }
}
