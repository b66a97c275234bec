// Plain stand-in: an element of a TIM message.
package com.tencent;

public class TIMElem {
}
