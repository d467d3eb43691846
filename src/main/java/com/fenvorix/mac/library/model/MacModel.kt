/*
 * Holds one MacCMS source and round-trips it through JSON. toString() writes each field plus a
 * flags array of flag, rename, type and header objects. convert() reads that text back and hands
 * each flag object to MacFlagModel.convert. The key names appear only in these two methods, so a
 * key renamed in one must be renamed in the other.
 */
package com.fenvorix.mac.library.model

import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * One MacCMS source: its name, API address, text charset, picture prefix, blocked names (split on #),
 * version and play flags. toString() is the JSON that [Companion.convert] reads back.
 */
class MacModel : Serializable {
    var name: String = ""
    var api: String = ""
    /**
     * utf-8 is both the default here and the fallback that convert() uses when the key is missing.
     */
    var charset: String = "utf-8"
    var pictureHeader: String = ""
    var blockNames: String = ""
    var version: String = ""
    var flags: List<MacFlagModel> = ArrayList()

    override fun toString(): String {
        val array = JSONArray()
        flags.forEach { flag ->
            array.put(JSONObject().put("flag", flag.flag).put("rename", flag.rename)
                .put("type", flag.type).put("header", flag.header))
        }
        return JSONObject().put("name", name).put("api", api).put("charset", charset)
            .put("pictureHeader", pictureHeader).put("blockNames", blockNames)
            .put("version", version).put("flags", array).toString()
    }

    companion object {
        @JvmStatic
        fun convert(json: String): MacModel {
            val obj = JSONObject(json)
            val model = MacModel()
            // optString yields an empty string for a missing key, so partial JSON still builds a
            // model. Only malformed text makes the JSONObject constructor throw.
            model.name = obj.optString("name")
            model.api = obj.optString("api")
            model.charset = obj.optString("charset", "utf-8")
            model.pictureHeader = obj.optString("pictureHeader")
            model.blockNames = obj.optString("blockNames")
            model.version = obj.optString("version")
            val list = ArrayList<MacFlagModel>()
            // A missing or non-array flags entry gives an empty list. getJSONObject throws if an
            // element is not an object.
            val array = obj.optJSONArray("flags") ?: JSONArray()
            for (i in 0 until array.length()) {
                list.add(MacFlagModel().convert(array.getJSONObject(i).toString()))
            }
            model.flags = list
            return model
        }
    }
}
