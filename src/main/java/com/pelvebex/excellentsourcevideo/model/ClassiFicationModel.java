/*
 * Plain field holder for a nested video listing: videoshow holds a list of videos, each with date,
 * duration, two image URLs, rating, title, update text and a URL, all kept as strings.
 */
package com.pelvebex.excellentsourcevideo.model;

import java.util.List;

public class ClassiFicationModel {

    public VideoshowBean videoshow;

    public static class VideoshowBean {
        public List<VideosBean> videos;

        public static class VideosBean {

            public String date;
            public String duration;
            public String imgh_url;
            public String imgv_url;
            public String rating;
            public String title;
            public String update;
            public String url;
        }
    }
}
