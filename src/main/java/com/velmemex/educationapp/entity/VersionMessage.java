/*
 * Holds a version record: a force flag, an int build, a version string, a path, a note and an add
 * time, all through plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class VersionMessage implements Serializable{

    private boolean ForceUpdate;
    /**
     * Build is the only numeric field; version and add time are kept as unparsed strings, so any
     * comparison on them must parse first. ForceUpdate defaults to false when never set.
     */
    private int Build;
    private String Version;
    private String Path;
    private String Note;
    private String AddTime;

    public boolean isForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        ForceUpdate = forceUpdate;
    }

    public int getBuild() {
        return Build;
    }

    public void setBuild(int Build) {
        this.Build = Build;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }
}
