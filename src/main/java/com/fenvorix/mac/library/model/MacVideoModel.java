/*
 * Carries one video found in a MacCMS source together with the MacModel it came from, so the
 * source's API, charset and flags stay reachable from the hit alone. The fields are public and are
 * also exposed through plain getters and setters. Every string field starts empty, while macModel
 * starts null until it is set.
 */
package com.fenvorix.mac.library.model;

import java.io.Serializable;

/**
 * One search hit of a source: the video's list fields and the source it came from.
 */
public final class MacVideoModel implements Serializable {
    /**
     * Serialized along with the hit, since MacModel is itself Serializable.
     */
    public MacModel macModel;
    public String name = "";
    public String type = "";
    public String last = "";
    public String id = "";
    public String tid = "";
    public String dt = "";
    public String note = "";

    public final MacModel getMacModel() {
        return this.macModel;
    }

    public final void setMacModel(MacModel macModel) {
        this.macModel = macModel;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getLast() {
        return this.last;
    }

    public final void setLast(String last) {
        this.last = last;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTid() {
        return this.tid;
    }

    public final void setTid(String tid) {
        this.tid = tid;
    }

    public final String getDt() {
        return this.dt;
    }

    public final void setDt(String dt) {
        this.dt = dt;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }
}
