package com.fenvorix.mac.library.model;

import java.io.Serializable;

/**
 * One playable entry of a play list: the episode name and its URL.
 */
public final class MacPlayModel implements Serializable {
    /**
     * Both start as empty strings, but the public fields and setters still accept null.
     */
    public String name = "";
    public String url = "";

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // A null name or url prints as null inside the quotes.
        return "MacPlayModel(name='" + this.name + "', url='" + this.url + "')";
    }
}
