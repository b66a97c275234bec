/*
 * Holds one test paper's id, name, count, people count and year behind plain accessors with no
 * validation; unset numbers read 0.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TestPaperModelListEntity implements Serializable{

    private int TestPaperId;
    private String TestPaperName;
    private int TestPaperCount;
    /**
     * The people count is a String while the paper count is an int, so it is kept as given and
     * must be parsed before any arithmetic or comparison.
     */
    private String TestPaperPeopleCount;
    private int Year;

    public int getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(int testPaperId) {
        TestPaperId = testPaperId;
    }

    public String getTestPaperName() {
        return TestPaperName;
    }

    public void setTestPaperName(String TestPaperName) {
        this.TestPaperName = TestPaperName;
    }

    public int getTestPaperCount() {
        return TestPaperCount;
    }

    public void setTestPaperCount(int testPaperCount) {
        TestPaperCount = testPaperCount;
    }

    public String getTestPaperPeopleCount() {
        return TestPaperPeopleCount;
    }

    public void setTestPaperPeopleCount(String TestPaperPeopleCount) {
        this.TestPaperPeopleCount = TestPaperPeopleCount;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }
}
