package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** Stand-in for the Lelink casting SDK's media description; type 102 is video. */
public class LelinkPlayerInfo {

    private String url;
    private String localPath;
    private int type;
    private LelinkServiceInfo serviceInfo;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo info) {
        serviceInfo = info;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return serviceInfo;
    }
}
