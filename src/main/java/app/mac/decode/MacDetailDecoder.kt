/*
 * Fetches one video's detail from the source's api with ac=videolist and ids set to the video id,
 * then turns the tagged text response into a MacDetailModel using regular expressions. request
 * needs NetClient's factory to be non-null, writes the source's charset onto that factory and
 * starts the fetch. On success the text is parsed on Dispatchers.Default inside GlobalScope and
 * the result is delivered on Dispatchers.Main. A failure goes straight to the callback on whatever
 * thread the factory uses. The callback is only read when a result arrives, so if setCallBack is
 * never called, results are dropped without notice.
 */
package app.mac.decode

import com.fenvorix.mac.library.model.MacDetailModel
import com.fenvorix.mac.library.model.MacDlModel
import com.fenvorix.mac.library.model.MacModel
import com.fenvorix.mac.library.model.MacPlayModel
import app.net.url.UrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class MacDetailDecoder(private val mac: MacModel, private val videoId: String) {
    /**
     * Read once at construction, so a factory registered with NetClient afterwards is not seen by
     * this instance.
     */
    private var netFactory = NetClient.getFactory()
    private var callBack: DetailCallback? = null

    // Returns group 1 of the last match whose group is non-null, or "" if none
    private fun extractGroup(text: String, pattern: String): String {
        val matcher = Pattern.compile(pattern).matcher(text)
        var result = ""
        while (matcher.find()) {
            matcher.group(1)?.let { result = it }
        }
        return result
    }

    private fun parseDetail(text: String): MacDetailModel {
        val detail = MacDetailModel()
        // Each field searches the whole response and keeps its last match, so a response holding
        // several videos yields the last one's values, and a missing tag gives "".
        detail.last = extractGroup(text, "<last>([\\s\\S]*?)</last>")
        detail.name = extractGroup(text, "<name><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></name>")
        detail.type = extractGroup(text, "<type>([\\s\\S]*?)</type>")
        // A non-blank header is put in front of the parsed path, e.g. header "H" and pic "a.jpg"
        // give "Ha.jpg".
        if (mac.pictureHeader.isBlank()) {
            detail.pic = extractGroup(text, "<pic>([\\s\\S]*?)</pic>")
        } else {
            detail.pic = mac.pictureHeader + extractGroup(text, "<pic>([\\s\\S]*?)</pic>")
        }
        detail.lang = extractGroup(text, "<lang>([\\s\\S]*?)</lang>")
        detail.area = extractGroup(text, "<area>([\\s\\S]*?)</area>")
        detail.year = extractGroup(text, "<year>([\\s\\S]*?)</year>")
        detail.state = extractGroup(text, "<state>([\\s\\S]*?)</state>")
        detail.note = extractGroup(text, "<note><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></note>")
        detail.actor = extractGroup(text, "<actor><!\\[CDATA\\[([\\s\\S]*?)\\]\\]></actor>")
        detail.director = extractGroup(text, "<director><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></director>")
        detail.des = extractGroup(text, "<des><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></des>")
        detail.macModel = mac

        // Each dd block becomes one MacDlModel: group 1 is the player flag, and group 2 is the
        // episode list, with entries separated by '#'.
        val matcher = Pattern.compile("<dd flag=\"([\\s\\S]*?)\"><\\!\\[CDATA\\[([\\s\\S]*?)\\]\\]></dd>").matcher(text)
        while (matcher.find()) {
            val dlModel = MacDlModel()
            val flag = matcher.group(1)
            val playString = matcher.group(2)
            if (flag != null && playString != null) {
                var index = 0
                // index counts every piece, including dropped ones, so a generated episode name
                // follows the piece's position.
                playString.split("#").forEach { s ->
                    index++
                    if (s.contains("\$") || s.isBlank()) {
                        val urlData = s.split("\$")
                        if (urlData.size >= 2) {
                            val urlModel = MacPlayModel()
                            urlModel.name = urlData[0]
                            urlModel.url = urlData[1]
                            // The entry is added once for each player whose flag matches, so
                            // duplicate flags in mac.flags add it twice. If no player matches,
                            // dlModel keeps no flag and an empty list.
                            mac.flags.forEach { player ->
                                if (player.flag == flag) {
                                    dlModel.flag = player
                                    dlModel.urlList.add(urlModel)
                                }
                            }
                        }
                    } else {
                        val urlModel = MacPlayModel()
                        urlModel.name = "第${index}集"
                        urlModel.url = s
                        mac.flags.forEach { player ->
                            if (player.flag == flag) {
                                dlModel.flag = player
                                dlModel.urlList.add(urlModel)
                            }
                        }
                    }
                }
            }
            // Added even when a group was null or no player matched.
            detail.playList.add(dlModel)
        }

        return detail
    }

    fun setCallBack(callBack: DetailCallback): MacDetailDecoder {
        this.callBack = callBack
        return this
    }

    fun request() {
        if (netFactory == null) {
            throw NullPointerException("NetFactory is NULL , please set NetFactory ( Mac.setFactory(factory) ) before request or in your Application create")
        }

        // The charset is written onto the shared factory before fetching; the factory takes it for
        // this fetch when it is queued.
        netFactory!!.charset = mac.charset

        UrlBuilder(mac.api).apply {
            addParam("ac", "videolist")
            addParam("ids", videoId)
        }.also { builder ->
            netFactory!!.fetch(builder.build(), object : NetFactory.Callback {
                override fun onSuccess(data: String) {

                    // GlobalScope ties the parse to no lifecycle, so it finishes and calls back
                    // even if the caller is gone.
                    GlobalScope.launch(Dispatchers.Default) {
                        val detail = parseDetail(data)
                        NetClient.log("MacDecoder", "解析成功：" + mac.name + " -> " + detail)
                        withContext(Dispatchers.Main) {
                            callBack?.onSuccess(mac, detail)

                        }
                    }

                }

                override fun onFail(msg: String) {
                    // Runs on the thread the factory uses for onFail, which for HttpNetFactory is
                    // the main thread.
                    callBack?.onFail(msg)
                    NetClient.log("MacDecoder", "解析失败：" + mac.name + " -> " + msg)

                }
            })
        }
    }

    interface DetailCallback {
        fun onSuccess(mac: MacModel, detail: MacDetailModel)
        fun onFail(msg: String)
    }
}
