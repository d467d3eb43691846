/*
 * Builds the fixed data of the classification screen. getFrom gives the category tabs, and each
 * nested holder class gives one category's filter groups, all built by group(). Every group starts
 * with an All choice whose value is empty, followed by one choice per name whose value equals its
 * label. The lists are static and are created when each holder class is first loaded, so any
 * selection flags set on them last for the life of the process.
 */
package com.pelvebex.excellentsourcevideo.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The classification screen's category tabs and, per category, its filter groups.
 * The labels, keys and values are plain placeholders.
 * Nothing is selected at first: a group adds to the query once a choice is tapped.
 */
public class TitleDataModel {

    public static List<CategoryModel> getFrom() {
        List<CategoryModel> list = new ArrayList<>();
        // Only the first tab starts selected, so the screen opens on TV series.
        list.add(new CategoryModel("TV series", true));
        list.add(new CategoryModel("Movie", false));
        list.add(new CategoryModel("TV show", false));
        list.add(new CategoryModel("Comic", false));
        list.add(new CategoryModel("Variety", false));
        return list;
    }

    /**
     * For example, group("area", "US") gives All with key area and an empty value, then US with
     * key area and value US. With no names, as for actor, only All is returned.
     */
    static List<TypeTitleItemModel> group(String key, String... names) {
        List<TypeTitleItemModel> list = new ArrayList<>();
        list.add(new TypeTitleItemModel("All", key, "", false));
        for (String name : names) {
            list.add(new TypeTitleItemModel(name, key, name, false));
        }
        return list;
    }

    /**
     * Each call to group builds new items, so the categories share these year labels but not the
     * selection flags.
     */
    static final List<String> YEARS = Arrays.asList("2024", "2023", "2022", "2021", "2020");

    public static class TvPlayData {
        public static List<TypeTitleItemModel> typeData = group("type", "Drama", "Romance", "Crime", "History");
        public static List<TypeTitleItemModel> areaData = group("area", "Mainland", "Hong Kong", "Taiwan", "Korea", "US");
        public static List<TypeTitleItemModel> yearData = group("year", YEARS.toArray(new String[0]));
        /**
         * Holds only the All choice, because no names are passed.
         */
        public static List<TypeTitleItemModel> actorData = group("actor");
        public static List<TypeTitleItemModel> orderData = group("order", "Latest", "Popular", "Rating");
    }

    public static class MovieData {
        public static List<TypeTitleItemModel> typeData = group("type", "Action", "Comedy", "Romance", "Sci-fi", "Horror");
        public static List<TypeTitleItemModel> areaData = group("area", "Mainland", "Hong Kong", "US", "Japan", "Korea");
        public static List<TypeTitleItemModel> yearData = group("year", YEARS.toArray(new String[0]));
        public static List<TypeTitleItemModel> orderData = group("order", "Latest", "Popular", "Rating");
    }

    public static class TvShowData {
        public static List<TypeTitleItemModel> typeData = group("type", "Talk", "Reality", "Music", "Travel");
        public static List<TypeTitleItemModel> areaData = group("area", "Mainland", "Hong Kong", "Korea", "US");
        public static List<TypeTitleItemModel> yearData = group("year", YEARS.toArray(new String[0]));
        public static List<TypeTitleItemModel> actorData = group("actor");
        public static List<TypeTitleItemModel> orderData = group("order", "Latest", "Popular", "Rating");
    }

    public static class ComicData {
        public static List<TypeTitleItemModel> typeData = group("type", "Adventure", "Fantasy", "Comedy", "Sports");
        public static List<TypeTitleItemModel> areaData = group("area", "Mainland", "Japan", "US");
        public static List<TypeTitleItemModel> yearData = group("year", YEARS.toArray(new String[0]));
        /**
         * Only comics have a prop group, and movies have no actor group.
         */
        public static List<TypeTitleItemModel> propData = group("prop", "Ongoing", "Finished");
        public static List<TypeTitleItemModel> orderData = group("order", "Latest", "Popular", "Rating");
    }
}
