/*
 * Searches one source's api with ac=list, wd set to the key and pg set to the page number, and
 * turns each video block in the response into a MacVideoModel. Blocks that contain any blocked
 * name are skipped. search loads the block list, checks that NetClient's factory exists, writes
 * the charset onto that factory and the URL builder, then fetches. Parsing runs on
 * Dispatchers.Default in GlobalScope and results are delivered on Main. Failures are reported with
 * the source's name and go straight to the callback.
 */
package app.mac.decode

import com.fenvorix.mac.library.model.MacModel
import com.fenvorix.mac.library.model.MacVideoModel
import app.net.url.UrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class MacSearchDecoder(private val mac: MacModel) {
    private var netFactory = NetClient.getFactory()
    /**
     * Each search call appends the names again without clearing, so repeated searches collect
     * duplicates, which leave the filtering result unchanged.
     */
    private val blockedNames = ArrayList<String>()
    private var callBack: SearchCallback? = null

    // Returns group 1 of the last match whose group is non-null, or "" if none
    private fun extractGroup(text: String, pattern: String): String {
        val matcher = Pattern.compile(pattern).matcher(text)
        var result = ""
        while (matcher.find()) {
            matcher.group(1)?.let { result = it }
        }
        return result
    }

    private fun parseVideos(text: String): ArrayList<MacVideoModel> {
        val videos = ArrayList<MacVideoModel>()
        val matcher = Pattern.compile("<video>[\\s\\S]*?</video>").matcher(text)
        while (matcher.find()) {
            val unit = matcher.group()
            var skip = false
            // A plain substring test over the raw block, tags included, so a name that appears in
            // any field excludes the video. Blank names are skipped, so an empty blockNames (split
            // gives [""]) blocks nothing.
            for (name in blockedNames) {
                if (name.isNotBlank() && unit.contains(name)) {
                    skip = true
                    break
                }
            }
            if (skip) continue

            val video = MacVideoModel().apply {
                macModel = mac
                // Runs inside one block only, so each field belongs to this video and takes the
                // last match within it.
                name = extractGroup(unit, "<name><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></name>")
                type = extractGroup(unit, "<type>([\\s\\S]*?)</type>")
                last = extractGroup(unit, "<last>([\\s\\S]*?)</last>")
                id = extractGroup(unit, "<id>([\\s\\S]*?)</id>")
                tid = extractGroup(unit, "<tid>([\\s\\S]*?)</tid>")
                dt = extractGroup(unit, "<dt>([\\s\\S]*?)</dt>")
                note = extractGroup(unit, "<note><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></note>")
            }
            videos.add(video)
        }
        return videos
    }

    fun search(key: String, page: Int) {
        // "a#b" adds "a" and "b". This runs before the factory check, so the names are added even
        // when search then throws.
        blockedNames.addAll(mac.blockNames.split("#"))
        if (netFactory == null) {
            throw NullPointerException("NetFactory is NULL , please set NetFactory ( Mac.setFactory(factory) ) before request or in your Application create")
        }
        // Sets the charset on the shared factory, which takes it for this fetch when it is queued.
        netFactory!!.charset = mac.charset
        UrlBuilder(mac.api).apply {
            charset = mac.charset
            addParam("ac", "list")
            addParam("wd", key)
            addParam("pg", page.toString())
        }.also { builder ->
            netFactory!!.fetch(builder.build(), object : NetFactory.Callback {
                override fun onSuccess(data: String) {
                    // Parses off the main thread, and GlobalScope keeps the work running
                    // regardless of the caller's lifecycle.
                    GlobalScope.launch(Dispatchers.Default) {

                        val videos = parseVideos(data)
                        NetClient.log("MacSearcher", "搜索成功：" + mac.name + " -> " + videos.size)
                        withContext(Dispatchers.Main) {
                            callBack?.onSuccess(mac, videos)

                        }
                    }
                }

                override fun onFail(msg: String) {
                    // Passes the source's name rather than the model, unlike onSuccess.
                    callBack?.onFail(mac.name, msg)
                    NetClient.log("MacSearcher", "搜索失败：" + mac.name + " -> " + msg)
                }
            })
        }
    }

    fun setCallBack(videoCallBack: SearchCallback): MacSearchDecoder {
        this.callBack = videoCallBack
        return this
    }

    interface SearchCallback {
        fun onSuccess(mac: MacModel, videos: ArrayList<MacVideoModel>)
        fun onFail(name: String, msg: String)
    }
}
