/*
 * String helpers: an emptiness test that treats null as empty, and case-insensitive highlighting
 * of a keyword in text shown as HTML.
 */
package org.selreza.com.cn.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 把 text 中的 keyword (不分大小写) 用 &lt;font color="color"&gt; 包起来, 供 Html.fromHtml 显示
     */
    public static String matcherSearchTitle(String text, String keyword, String color) {
        if (isEmpty(text) || isEmpty(keyword)) {
            return text;
        }
        // Pattern.quote makes regex characters in the keyword literal, and $0 keeps each match's
        // own case, so keyword "java" wraps both "Java" and "JAVA". quoteReplacement stops a $ or
        // \ in color from being read as a group reference.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
        return matcher.replaceAll("<font color=\"" + Matcher.quoteReplacement(color) + "\">$0</font>");
    }
}
