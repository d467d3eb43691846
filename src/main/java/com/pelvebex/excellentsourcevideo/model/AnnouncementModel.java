/*
 * Holds an announcement's text and a flag for whether it is shown; the getter isIsShow keeps the
 * doubled prefix of the isShow field.
 */
package com.pelvebex.excellentsourcevideo.model;

public class AnnouncementModel {
    public String content;
    public boolean isShow;

    public String getContent() {
        return content;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
