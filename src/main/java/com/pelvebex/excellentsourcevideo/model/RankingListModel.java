/*
 * Plain field holder for a named ranking: data holds a list of videos, each with duration, two
 * image URLs, a title and a URL.
 */
package com.pelvebex.excellentsourcevideo.model;

import java.util.List;

public class RankingListModel {

    public DataBean data;
    public String name;

    public static class DataBean {
        public List<VideosBean> videos;

        public static class VideosBean {

            public String duration;
            public String imgh_url;
            public String imgv_url;
            public String title;
            public String url;
        }
    }
}
