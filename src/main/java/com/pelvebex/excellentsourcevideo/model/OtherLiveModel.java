package com.pelvebex.excellentsourcevideo.model;

/**
 * A live channel the user added (stored as JSON).
 */
public class OtherLiveModel {

    /**
     * Both fields stay null until set, so readers must allow for null.
     */
    public String name;
    public String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
