/*
 * Holds a shopping cart count and a user message count as plain ints, with read and write
 * accessors, and does not extend BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MessageNumModel implements Serializable {
    /**
     * Both counts default to 0 until they are set.
     */
    private int ShoppingCartCount;
    private int UserMsgCount;

    public int getShoppingCartCount() {
        return ShoppingCartCount;
    }

    public void setShoppingCartCount(int shoppingCartCount) {
        ShoppingCartCount = shoppingCartCount;
    }

    public int getUserMsgCount() {
        return UserMsgCount;
    }

    public void setUserMsgCount(int userMsgCount) {
        UserMsgCount = userMsgCount;
    }
}
