/*
 * Carries a feedback submission: a name, a phone number, text content and a school id, all as
 * strings stored without checks.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitInfoEntity implements Serializable {

    /**
     * Name : 测试
     * PhoneNum : 10000000000
     * Content : 意见和建议意见和建议意见和建议意见和建议意见和意见和建议意见和意见和建议意见和本地化有
     * SchoolId : 2
     */

    private String Name;
    /**
     * PhoneNum is a String, so leading zeros and symbols are kept. As an int, 0123 would become
     * 123, and an 11-digit number would exceed the int range.
     */
    private String PhoneNum;
    private String Content;
    private String SchoolId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phone) {
        PhoneNum = phone;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
