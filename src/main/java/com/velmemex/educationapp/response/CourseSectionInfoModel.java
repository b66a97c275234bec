/*
 * Describes one section within a course ware: id and name, progress flags, four path strings,
 * last-study markers, PDF links and a share link. Flags such as DownLoad, DownFinish, IsStart and
 * IsPlaying are each set through their own setter, with no cross-check between them.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseSectionInfoModel implements Serializable {
    private int SectionId;
    private String SectionName;
    private boolean IsFinish;
    private boolean HasVideo;
    private boolean DownFinish;
    private boolean DownLoad;
    private boolean IsStart;
    private boolean IsPlaying;
    /**
     * LocalPath, SDPath, HighPath and MP4Path are independent strings; this class never picks one,
     * so choosing which path to use is left to callers.
     */
    private String LocalPath;
    private String SDPath;
    private String HighPath;
    private String MP4Path;
    /**
     * LastStudyTime is an int that stays 0 unless set, independent of IsLastStudy.
     */
    private boolean IsLastStudy;
    private int LastStudyTime;
    /**
     * PdfUrl and PdfH5Url are two separate links; nothing here derives one from the other.
     */
    private String PdfUrl;
    private String PdfH5Url;
    private String ShareLinkUrl;

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    public boolean isDownFinish() {
        return DownFinish;
    }

    public void setDownFinish(boolean downFinish) {
        DownFinish = downFinish;
    }

    public boolean isDownLoad() {
        return DownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        DownLoad = downLoad;
    }

    /**
     * Getters for the Is-named flags keep that prefix, as in isIsStart and isIsPlaying, and their
     * setters are setIsStart and so on.
     */
    public boolean isIsStart() {
        return IsStart;
    }

    public void setIsStart(boolean start) {
        IsStart = start;
    }

    public boolean isIsPlaying() {
        return IsPlaying;
    }

    public void setIsPlaying(boolean playing) {
        IsPlaying = playing;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public boolean isIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(boolean finish) {
        IsFinish = finish;
    }

    public boolean isHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        HasVideo = hasVideo;
    }

    public String getSDPath() {
        return SDPath;
    }

    /**
     * The parameter shares the field's name, so this. is needed to assign the field rather than
     * the parameter itself.
     */
    public void setSDPath(String SDPath) {
        this.SDPath = SDPath;
    }

    public String getHighPath() {
        return HighPath;
    }

    public void setHighPath(String highPath) {
        HighPath = highPath;
    }

    public String getMP4Path() {
        return MP4Path;
    }

    /**
     * As with setSDPath, this. separates the field from the same-named parameter.
     */
    public void setMP4Path(String MP4Path) {
        this.MP4Path = MP4Path;
    }

    public boolean isIsLastStudy() {
        return IsLastStudy;
    }

    public void setIsLastStudy(boolean lastStudy) {
        IsLastStudy = lastStudy;
    }

    public int getLastStudyTime() {
        return LastStudyTime;
    }

    public void setLastStudyTime(int lastStudyTime) {
        LastStudyTime = lastStudyTime;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }

    public String getPdfH5Url() {
        return PdfH5Url;
    }

    public void setPdfH5Url(String pdfH5Url) {
        PdfH5Url = pdfH5Url;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }
}
