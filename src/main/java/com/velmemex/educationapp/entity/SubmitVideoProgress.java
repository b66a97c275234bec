/*
 * Holds one progress report: a token, an int progress, ware and course ids, and a finished flag,
 * each read and written through plain getters and setters with no checks. Being Serializable, it
 * can travel as an Intent or Bundle extra. Unset ints read 0 and the flag false.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitVideoProgress implements Serializable{

    private String Token;
    private int Progress;
    private int WareId;
    private int CourseId;
    private boolean IsFinish;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int Progress) {
        this.Progress = Progress;
    }

    public int getWareId() {
        return WareId;
    }

    public void setWareId(int WareId) {
        this.WareId = WareId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public boolean isIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(boolean IsFinish) {
        this.IsFinish = IsFinish;
    }
}
