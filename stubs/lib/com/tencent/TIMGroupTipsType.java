// Plain stand-in: the kinds of group tips the callers switch on.
package com.tencent;

public enum TIMGroupTipsType {
    Join, Quit
}
