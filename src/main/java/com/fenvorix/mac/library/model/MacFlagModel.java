package com.fenvorix.mac.library.model;

import j.v.d.j_2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Four String fields that default to "", so convert or toJsonObject never meet a null field.
 */
public final class MacFlagModel implements Serializable {
    public String flag = "";
    public String rename = "";
    public String type = "";
    public String header = "";


    /**
     * Throws JSONException when the text is not a JSON object; the fields are only overwritten
     * after parsing succeeds.
     */
    public final MacFlagModel convert(String jsonObject) throws JSONException {
        j_2.f(jsonObject, "jsonObject");
        JSONObject object = new JSONObject(jsonObject);

        // optString yields "" for a missing key, so keys absent from the input reset the field to
        // "" instead of keeping its old value.
        String flagValue = object.optString("flag");
        j_2.b(flagValue, "obj.optString(\"flag\")");
        this.flag = flagValue;
        String renameValue = object.optString("rename");
        j_2.b(renameValue, "obj.optString(\"rename\")");
        this.rename = renameValue;
        String typeValue = object.optString("type");
        j_2.b(typeValue, "obj.optString(\"type\")");
        this.type = typeValue;
        String headerValue = object.optString("header");
        j_2.b(headerValue, "obj.optString(\"header\")");
        this.header = headerValue;
        // Returns this so the call can be chained, for example new MacFlagModel().convert(text).
        return this;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getRename() {
        return this.rename;
    }

    public final String getType() {
        return this.type;
    }


    public final void setFlag(String flag) {
        j_2.f(flag, "<set-?>");
        this.flag = flag;
    }

    public final void setHeader(String header) {
        j_2.f(header, "<set-?>");
        this.header = header;
    }

    public final void setRename(String rename) {
        j_2.f(rename, "<set-?>");
        this.rename = rename;
    }

    public final void setType(String type) {
        j_2.f(type, "<set-?>");
        this.type = type;
    }


    /**
     * putOpt skips null values, but since every setter refuses null all four keys are always
     * written.
     */
    public final JSONObject toJsonObject() {
        try {
            JSONObject object = new JSONObject();
            object.putOpt("flag", this.flag);
            object.putOpt("rename", this.rename);
            object.putOpt("type", this.type);
            object.putOpt("header", this.header);
            return object;
        } catch (JSONException e) {
            // putOpt throws JSONException only for bad keys or non-finite numbers, neither of
            // which applies here; the wrapper keeps the method signature free of checked
            // exceptions.
            throw MacFlagModel.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Overload for an object already parsed, so it cannot fail to parse; missing keys still become
     * "".
     */
    public final MacFlagModel convert(JSONObject jsonObject) {
        j_2.f(jsonObject, "jsonObject");
        String flagValue = jsonObject.optString("flag");
        j_2.b(flagValue, "jsonObject.optString(\"flag\")");
        this.flag = flagValue;
        String renameValue = jsonObject.optString("rename");
        j_2.b(renameValue, "jsonObject.optString(\"rename\")");
        this.rename = renameValue;
        String typeValue = jsonObject.optString("type");
        j_2.b(typeValue, "jsonObject.optString(\"type\")");
        this.type = typeValue;
        String headerValue = jsonObject.optString("header");
        j_2.b(headerValue, "jsonObject.optString(\"header\")");
        this.header = headerValue;
        return this;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        // The cast is unchecked and erased, so the original exception object propagates unchanged;
        // the return type only lets callers write throw.
        throw (E) error;
    }
}
