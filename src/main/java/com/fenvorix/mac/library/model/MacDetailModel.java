/*
 * Serializable detail record for one title: descriptive text fields, a list of MacDlModel entries
 * and a MacModel reference. It has the same fields as MacClassVideoModel except for id, and adds a
 * toString that prints every field. The String fields and the list start non-null, and their
 * setters reject null through Kotlin's Intrinsics check. macModel starts null and its setter
 * accepts null.
 */
package com.fenvorix.mac.library.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class MacDetailModel implements Serializable {
    public String last = "";
    public String name = "";
    public String type = "";
    public String pic = "";
    public String lang = "";
    public String area = "";
    public String year = "";
    public String state = "";
    public String note = "";
    public String actor = "";
    public String director = "";
    public String des = "";
    /**
     * Empty list by default, so toString prints [] rather than null for a record with no play
     * entries.
     */
    public ArrayList<MacDlModel> playList = new ArrayList<>();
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
     * Hands out the stored list itself, so changes made through it are seen by every holder of
     * this object.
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
        // Throws before assigning when actor is null, so the field keeps its previous value.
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

    public final void setLang(String lang) {
        Intrinsics.checkParameterIsNotNull(lang, "<set-?>");
        this.lang = lang;
    }

    public final void setLast(String last) {
        Intrinsics.checkParameterIsNotNull(last, "<set-?>");
        this.last = last;
    }

    /**
     * No null check, so a detail record can exist without a MacModel, and toString then prints
     * macModel=null.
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
     * Stores the given list by reference, not as a copy, after rejecting null.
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

    @Override
    public String toString() {
        // Quotes each String field, so an unset one prints as name='' and stays visible. playList
        // prints through ArrayList's toString, which calls each MacDlModel's toString and in turn
        // prints its flag and urlList, so one call walks the whole nested structure.
        return "MacDetailModel(last='" + this.last + "', name='" + this.name + "', type='" + this.type + "', pic='" + this.pic + "', lang='" + this.lang + "', area='" + this.area + "', year='" + this.year + "', state='" + this.state + "', note='" + this.note + "', actor='" + this.actor + "', director='" + this.director + "', des='" + this.des + "', playList=" + this.playList + ", macModel=" + this.macModel + ")";
    }
}
