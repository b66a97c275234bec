/*
 * Turns markers of the form #[face/png/name.png]# into inline images loaded from the assets
 * folder. One shared instance holds the list of file names in that folder, which getFileText
 * fills. getExpressionString then places an ImageSpan over each marker whose file is in the list,
 * and the marker text stays underneath the image.
 */
package com.velmemex.educationapp.View.chatface;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转换: 把文字里的 #[face/png/xxx.png]# 换成 assets 里对应的表情图片
 */
public class FaceConversionUtil {
    private static final String FACE_PATH = "face/png";
    /**
     * Group 1 is the asset path inside the brackets; the lazy match stops at the first closing
     * bracket, so two markers in a row are matched separately.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("#\\[(face/png/[^\\]]+?\\.png)\\]#");

    private static FaceConversionUtil instance;
    /**
     * assets 里的表情文件名
     */
    private List<String> faceNames = new ArrayList<>();

    private FaceConversionUtil() {
    }

    public static FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * 读取 assets 里的表情列表
     */
    public void getFileText(Context context) {
        try {
            // If listing fails, the earlier list is kept, and that list starts out empty.
            faceNames = Arrays.asList(context.getAssets().list(FACE_PATH));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannableString = new SpannableString(str);
        // The matcher runs on str, and its positions are used directly on spannableString, which
        // holds the same text.
        Matcher matcher = FACE_PATTERN.matcher(str);
        while (matcher.find()) {
            String path = matcher.group(1);
            // The file name is the part of the path after face/png and its slash. While the list
            // is empty every marker is tried; once the list is filled, names not in it are skipped
            // and stay as text.
            if (!faceNames.isEmpty() && !faceNames.contains(path.substring(FACE_PATH.length() + 1))) {
                continue;
            }
            try {
                // A failed open leaves that marker as plain text, and the loop moves on to the
                // next marker.
                spannableString.setSpan(new ImageSpan(context,
                                BitmapFactory.decodeStream(context.getAssets().open(path))),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }
}
