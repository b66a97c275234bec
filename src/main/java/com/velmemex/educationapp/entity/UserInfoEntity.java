/*
 * Carries a token with Type, Content and CodeContent, all as Strings. Nothing here ties the Type
 * value to what Content must hold, and every field is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private String Token;
    private String Type;
    private String Content;
    private String CodeContent;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCodeContent() {
        return CodeContent;
    }

    public void setCodeContent(String codeContent) {
        CodeContent = codeContent;
    }
}
