/*
 * Serializable pairing of one MacFlagModel with the list of MacPlayModel entries grouped under it.
 * The list starts empty and its setter rejects null, while flag starts null and accepts null.
 */
package com.fenvorix.mac.library.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class MacDlModel implements Serializable {
    public MacFlagModel flag;

    public ArrayList<MacPlayModel> urlList = new ArrayList<>();

    public final MacFlagModel getFlag() {
        return this.flag;
    }

    public final ArrayList<MacPlayModel> getUrlList() {
        return this.urlList;
    }

    public final void setFlag(MacFlagModel flag) {
        this.flag = flag;
    }

    public final void setUrlList(ArrayList<MacPlayModel> urlList) {
        Intrinsics.checkParameterIsNotNull(urlList, "<set-?>");
        this.urlList = urlList;
    }

    @Override
    public String toString() {
        // Prints the flag and each list entry through their own toString methods.
        return "MacDlModel(flag=" + this.flag + ", urlList=" + this.urlList + ")";
    }
}
