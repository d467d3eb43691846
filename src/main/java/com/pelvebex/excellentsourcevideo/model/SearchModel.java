/*
 * Holds one rankingContent string, with a getter and a setter.
 */
package com.pelvebex.excellentsourcevideo.model;

public class SearchModel {
    public String rankingContent;

    public String getRankingContent() {
        return rankingContent;
    }

    public void setRankingContent(String rankingContent) {
        this.rankingContent = rankingContent;
    }

}
