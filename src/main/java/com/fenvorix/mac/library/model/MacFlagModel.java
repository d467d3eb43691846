/*
 * Serializable holder of four string attributes that copies them to and from org.json objects.
 * Either convert overload reads the flag, rename, type and header keys into this instance and
 * returns it for chaining. toJsonObject writes them back under the same keys, so toJsonObject
 * followed by convert restores all four values.
 */
package com.fenvorix.mac.library.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MacFlagModel implements Serializable {
    public String flag = "";
    public String rename = "";
    public String type = "";
    public String header = "";


    /**
     * Parses the text first, so malformed JSON throws JSONException before any field is touched. A
     * missing key yields an empty string from optString: for example, {"flag":"a"} sets flag to a
     * and leaves rename, type and header empty.
     */
    public final MacFlagModel convert(String jsonObject) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        JSONObject object = new JSONObject(jsonObject);

        String flagValue = object.optString("flag");
        Intrinsics.checkExpressionValueIsNotNull(flagValue, "obj.optString(\"flag\")");
        this.flag = flagValue;
        String renameValue = object.optString("rename");
        Intrinsics.checkExpressionValueIsNotNull(renameValue, "obj.optString(\"rename\")");
        this.rename = renameValue;
        String typeValue = object.optString("type");
        Intrinsics.checkExpressionValueIsNotNull(typeValue, "obj.optString(\"type\")");
        this.type = typeValue;
        String headerValue = object.optString("header");
        Intrinsics.checkExpressionValueIsNotNull(headerValue, "obj.optString(\"header\")");
        this.header = headerValue;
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
        Intrinsics.checkParameterIsNotNull(flag, "<set-?>");
        this.flag = flag;
    }

    public final void setHeader(String header) {
        Intrinsics.checkParameterIsNotNull(header, "<set-?>");
        this.header = header;
    }

    public final void setRename(String rename) {
        Intrinsics.checkParameterIsNotNull(rename, "<set-?>");
        this.rename = rename;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }


    /**
     * putOpt skips null values, so a field set to null through its public field is left out of the
     * object rather than stored.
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
            // The throw here only tells the compiler that this branch ends. sneakyThrow itself
            // raises the original JSONException, which reaches callers even though this method
            // declares none.
            throw MacFlagModel.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Uses the same key mapping as the String overload, but with no parsing step it cannot fail on
     * syntax. Each field is overwritten, so values from an earlier conversion do not survive.
     */
    public final MacFlagModel convert(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        String flagValue = jsonObject.optString("flag");
        Intrinsics.checkExpressionValueIsNotNull(flagValue, "jsonObject.optString(\"flag\")");
        this.flag = flagValue;
        String renameValue = jsonObject.optString("rename");
        Intrinsics.checkExpressionValueIsNotNull(renameValue, "jsonObject.optString(\"rename\")");
        this.rename = renameValue;
        String typeValue = jsonObject.optString("type");
        Intrinsics.checkExpressionValueIsNotNull(typeValue, "jsonObject.optString(\"type\")");
        this.type = typeValue;
        String headerValue = jsonObject.optString("header");
        Intrinsics.checkExpressionValueIsNotNull(headerValue, "jsonObject.optString(\"header\")");
        this.header = headerValue;
        return this;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        // The cast to E is erased at runtime, so it never fails, and the exception propagates with
        // its original type.
        throw (E) error;
    }
}
