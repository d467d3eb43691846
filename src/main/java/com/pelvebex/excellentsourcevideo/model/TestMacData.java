package com.pelvebex.excellentsourcevideo.model;

/**
 * The test-source answer (Gson): the source names it concerns, whether the source is forced, and the source's
 * data, text and address for the dialog.
 */
public class TestMacData {

    /**
     * Gson fills fields by name, so renaming one breaks reading the answer. Missing keys leave
     * strings null and isForce false.
     */
    public String name1;
    public String name2;
    public String name3;
    public String name4;
    public String name5;
    public boolean isForce;
    public String macData;
    public String macContent;
    public String macUrl;

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getName4() {
        return name4;
    }

    public String getName5() {
        return name5;
    }

    /**
     * The getter is isIsForce because the field itself is named isForce.
     */
    public boolean isIsForce() {
        return isForce;
    }

    public String getMacData() {
        return macData;
    }

    public String getMacContent() {
        return macContent;
    }

    public String getMacUrl() {
        return macUrl;
    }
}
