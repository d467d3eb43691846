/*
 * Holds two lists of live entries, cctvList and otherList. Their element classes carry the same
 * name and link fields but are separate types. The outer class and both nested classes implement
 * Serializable, so a whole LiveDataModel can travel in an Intent or Bundle. For that to succeed,
 * the List objects stored in it must themselves be serializable.
 */
package com.pelvebex.excellentsourcevideo.model;

import java.io.Serializable;
import java.util.List;

public class LiveDataModel implements Serializable {

    public List<CctvListBean> cctvList;
    public List<OtherListBean> otherList;

    public List<CctvListBean> getCctvList() {
        return cctvList;
    }

    public List<OtherListBean> getOtherList() {
        return otherList;
    }

    public void setCctvList(List<CctvListBean> cctvList) {
        this.cctvList = cctvList;
    }

    public void setOtherList(List<OtherListBean> otherList) {
        this.otherList = otherList;
    }

    /**
     * Stays Serializable because its instances sit inside the serialized lists of the outer model.
     */
    public static class CctvListBean  implements Serializable{

        public String liveLinker;
        public String liveName;

        public String getLiveLinker() {
            return liveLinker;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveLinker(String liveLinker) {
            this.liveLinker = liveLinker;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }
    }

    /**
     * Same fields as CctvListBean, kept as a separate type so that the two lists cannot mix
     * entries.
     */
    public static class OtherListBean  implements Serializable{

        public String liveLinker;
        public String liveName;

        public String getLiveLinker() {
            return liveLinker;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveLinker(String liveLinker) {
            this.liveLinker = liveLinker;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }
    }
}
