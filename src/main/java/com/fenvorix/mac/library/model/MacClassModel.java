/*
 * Serializable record pairing a name and an id with a MacModel, held in public fields with plain
 * accessors that check nothing, so each field may be null or be changed directly.
 */
package com.fenvorix.mac.library.model;

import java.io.Serializable;

public final class MacClassModel implements Serializable {
    public String name;
    public String id;
    public MacModel macModel;


    public final String getId() {
        return this.id;
    }

    public final MacModel getMacModel() {
        return this.macModel;
    }

    public final String getName() {
        return this.name;
    }


    public final void setId(String id) {
        this.id = id;
    }

    public final void setMacModel(MacModel macModel) {
        this.macModel = macModel;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The nested macModel prints through its own toString, or as null when it is unset.
        return "MacClassModel(name=" + this.name + ", id=" + this.id + ", macModel=" + this.macModel + ")";
    }
}
