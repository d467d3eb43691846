/*
 * Holds a page of comment entries and a has_more flag. Each entry pairs a cinecism object with the
 * media's name. The toString overrides serialize each object to JSON with Gson, so printing an
 * entry shows all its fields.
 */
package com.pelvebex.excellentsourcevideo.model;

import com.google.gson.Gson;

import java.util.List;

public class CommentDataModel {

    public boolean has_more;
    public List<ArrayBean> array;

    public static class ArrayBean {

        public CinecismBean cinecism;
        public MediaInfoBean media_info;

        @Override
        public String toString() {
            // Builds a new Gson on every call; the nested beans appear inline in the resulting
            // JSON.
            Gson converter = new Gson();
            return converter.toJson(this);
        }

        public static class CinecismBean {

            public String body_url;
            public String cover_url;
            public int create_time;
            public int id;
            public String source;
            public String summary;
            public String tag;
            public String title;
            /**
             * Serialized as a JSON array by toString; a null list is left out of Gson's output.
             */
            public List<String> image_list;

            @Override
            public String toString() {
                Gson converter = new Gson();
                return converter.toJson(this);
            }
        }

        public static class MediaInfoBean {

            public String name;

            @Override
            public String toString() {
                Gson converter = new Gson();
                return converter.toJson(this);
            }
        }
    }
}
