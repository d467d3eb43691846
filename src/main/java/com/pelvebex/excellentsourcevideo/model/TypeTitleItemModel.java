package com.pelvebex.excellentsourcevideo.model;

/**
 * One choice of the classification filter grid: its label, and the key and value it adds to the query.
 */
public class TypeTitleItemModel {
    public String name;
    public String key;
    public String value;
    public boolean selected;

    /**
     * Only selected changes after construction; name, key and value get getters alone, though
     * every field stays public.
     */
    public TypeTitleItemModel(String name, String key, String value, boolean selected) {
        this.name = name;
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
