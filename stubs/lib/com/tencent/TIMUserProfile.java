// Plain stand-in: the profile of a message sender (the nick name is the identifier).
package com.tencent;

public class TIMUserProfile {

    private final String identifier;

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Gives the identifier, where TIM returns the set nick name.
     */
    public String getNickName() {
        return identifier;
    }
}
