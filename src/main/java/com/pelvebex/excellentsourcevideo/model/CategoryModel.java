/*
 * Holds a category's title, an optional link and a selected flag, with a getter and setter for
 * each.
 */
package com.pelvebex.excellentsourcevideo.model;

public class CategoryModel {
    public String title;
    public String link;
    public boolean selected;

    /**
     * Leaves link null, so callers of getLink must handle a missing link.
     */
    public CategoryModel(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public CategoryModel(String title, String link, boolean selected) {
        this.title = title;
        this.link = link;
        this.selected = selected;
    }

    /**
     * Starts unselected; only the other two constructors take an initial selected state.
     */
    public CategoryModel(String title, String link) {
        this.title = title;
        this.link = link;
        selected = false;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
