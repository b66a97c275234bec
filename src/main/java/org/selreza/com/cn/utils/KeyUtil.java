/*
 * Builds the request signature: getList collects the key constant, the timestamp and the URL's
 * last path segment and sorts them, then getMD5Str hashes their concatenation.
 */
package org.selreza.com.cn.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class
KeyUtil {
    public static final String httpStr = "YOUR_SIGN_KEY";

    /**
     * @return 当前绝对时间
     */
    public static long getDate() {
        return System.currentTimeMillis();
    }

    public static String getMD5Str(List<String> list) {
        String MD5Str = list.get(0) + list.get(1) + list.get(2);
        MD5Util.md5Str(MD5Str);
        return MD5Util.md5Str(MD5Str);
    }

    /**
     * @param httpUrl
     * @param timeStamp
     * @return 对key进行排序
     */
    public static List<String> getList(String httpUrl, String timeStamp) {
        List<String> strList = new ArrayList<>();
        String[] str = httpUrl.split("/");
        strList.add(httpStr);
        strList.add(timeStamp);
        strList.add(str[str.length - 1].toLowerCase());
        Collections.sort(strList);
        return strList;
    }
}
