/*
 * Joins all parts of an incoming SMS and keeps the first standalone run of 4 to 6 digits,
 * replacing any earlier result.
 */
package com.velmemex.educationapp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收到短信时取出其中的验证码（4-6位数字），子类在 onReceive 里用 getMessage() 读取
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * The lookarounds reject digits inside longer numbers. For example, "code 123456, valid 10
     * min" yields "123456", while "order 12345678" yields nothing because every 4 to 6 digit slice
     * touches another digit.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private String message = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder body = new StringBuilder();
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages != null) {
            for (SmsMessage sms : messages) {
                body.append(sms.getMessageBody());
            }
        }
        Matcher matcher = CODE.matcher(body);
        // When there is no match, the previous code is cleared to "".
        message = matcher.find() ? matcher.group() : "";
    }

    /**
     * @return 短信里的验证码，没有时为空串
     */
    public String getMessage() {
        return message;
    }
}
