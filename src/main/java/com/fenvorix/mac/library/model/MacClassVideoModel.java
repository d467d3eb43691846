/*
 * Serializable record of one video's descriptive text fields, plus a list of MacDlModel entries
 * and a MacModel reference. The String fields and the list start non-null, and every setter except
 * setMacModel rejects null. Values read through the getters therefore stay non-null as long as
 * callers write through the setters and not the public fields. Unlike MacDetailModel it carries an
 * id and overrides no toString, so printing it shows Object's default form of class name and hash.
 */
package com.fenvorix.mac.library.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class MacClassVideoModel implements Serializable {
    public String name = "";
    public String id = "";
    public String type = "";
    public String pic = "";
    public String lang = "";
    public String area = "";
    public String year = "";
    public String last = "";
    public String state = "";
    public String note = "";
    public String actor = "";
    public String director = "";
    public String des = "";
    /**
     * Starts empty rather than null, so callers can iterate over it or add to it before any
     * setPlayList call.
     */
    public ArrayList<MacDlModel> playList = new ArrayList<>();
    /**
     * Has no default and no setter check, so it stays null until setMacModel is called with a
     * value.
     */
    public MacModel macModel;


    public final String getActor() {
        return this.actor;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getDes() {
        return this.des;
    }

    public final String getDirector() {
        return this.director;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String getLast() {
        return this.last;
    }

    public final MacModel getMacModel() {
        return this.macModel;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPic() {
        return this.pic;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public final ArrayList<MacDlModel> getPlayList() {
        return this.playList;
    }

    public final String getState() {
        return this.state;
    }

    public final String getType() {
        return this.type;
    }

    public final String getYear() {
        return this.year;
    }


    public final void setActor(String actor) {
        // checkParameterIsNotNull rejects a null argument before the assignment, so the "" default is
        // never replaced by null; the same check guards every other String and list setter here.
        Intrinsics.checkParameterIsNotNull(actor, "<set-?>");
        this.actor = actor;
    }

    public final void setArea(String area) {
        Intrinsics.checkParameterIsNotNull(area, "<set-?>");
        this.area = area;
    }

    public final void setDes(String des) {
        Intrinsics.checkParameterIsNotNull(des, "<set-?>");
        this.des = des;
    }

    public final void setDirector(String director) {
        Intrinsics.checkParameterIsNotNull(director, "<set-?>");
        this.director = director;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setLang(String lang) {
        Intrinsics.checkParameterIsNotNull(lang, "<set-?>");
        this.lang = lang;
    }

    public final void setLast(String last) {
        Intrinsics.checkParameterIsNotNull(last, "<set-?>");
        this.last = last;
    }


    /**
     * Accepts null, unlike the other setters, so it can also clear the reference.
     */
    public final void setMacModel(MacModel macModel) {
        this.macModel = macModel;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }


    public final void setNote(String note) {
        Intrinsics.checkParameterIsNotNull(note, "<set-?>");
        this.note = note;
    }

    public final void setPic(String pic) {
        Intrinsics.checkParameterIsNotNull(pic, "<set-?>");
        this.pic = pic;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits by the caller show
     * up here. Null is rejected so that the list stays usable.
     */
    public final void setPlayList(ArrayList<MacDlModel> playList) {
        Intrinsics.checkParameterIsNotNull(playList, "<set-?>");
        this.playList = playList;
    }


    public final void setState(String state) {
        Intrinsics.checkParameterIsNotNull(state, "<set-?>");
        this.state = state;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public final void setYear(String year) {
        Intrinsics.checkParameterIsNotNull(year, "<set-?>");
        this.year = year;
    }
}
