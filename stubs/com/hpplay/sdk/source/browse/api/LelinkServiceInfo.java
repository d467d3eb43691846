package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lelink casting SDK's receiver description (com.hpplay.sdk.source.browse.api.LelinkServiceInfo). */
public class LelinkServiceInfo {

    private final String name;
    private final boolean onLine;

    public LelinkServiceInfo(String name, boolean onLine) {
        this.name = name;
        this.onLine = onLine;
    }

    public String getName() {
        return name;
    }

    public boolean isOnLine() {
        return onLine;
    }
}
