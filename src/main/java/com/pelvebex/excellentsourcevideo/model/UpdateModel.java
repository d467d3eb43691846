/*
 * Holds update settings: a forced-update flag, version text and code, update content and URL, a
 * share URL and two contact fields. IsUpdateForce and VersionCode start with a capital letter, so
 * their accessors map to those fields rather than to the usual lower-case names.
 */
package com.pelvebex.excellentsourcevideo.model;

public class UpdateModel {

    public boolean IsUpdateForce;
    /**
     * qqGroupKey and qqNumber have getters but no setters, so they can only be filled by writing
     * the public fields directly.
     */
    public String qqGroupKey;
    public String qqNumber;
    public String shareAppUrl;
    public String updateContent;
    public String updateUrl;
    public String updateVersion;
    public int VersionCode;

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public String getShareAppUrl() {
        return shareAppUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    /**
     * Reads the capitalized IsUpdateForce field, which setIsUpdateForce also writes.
     */
    public boolean isIsUpdateForce() {
        return IsUpdateForce;
    }

    public void setIsUpdateForce(boolean isUpdateForce) {
        this.IsUpdateForce = isUpdateForce;
    }

    public void setShareAppUrl(String shareAppUrl) {
        this.shareAppUrl = shareAppUrl;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setVersionCode(int VersionCode) {
        this.VersionCode = VersionCode;
    }
}
