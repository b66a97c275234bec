// Plain stand-in: a group tip (a member joined or quit).
package com.tencent;

public class TIMGroupTipsElem extends TIMElem {

    private final TIMGroupTipsType type;

    public TIMGroupTipsElem(TIMGroupTipsType type) {
        this.type = type;
    }

    public TIMGroupTipsType getTipsType() {
        return type;
    }
}
