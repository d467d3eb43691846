/*
 * Runs HTTP GET requests on a fixed pool of worker threads and reports each result on the Android
 * main thread through a main-looper Handler. fetch copies the charset when it is called, connects
 * with 10-second connect and read timeouts, reads the whole body with readAll and decodes it. Any
 * exception, including a network error or an unknown charset name, is posted as onFail with the
 * exception text, and the connection is disconnected on every path.
 */
package app.mac.decode

import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class HttpNetFactory : NetFactory() {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Four core and four maximum threads with an unbounded queue, so at most four fetches run at
     * once and the rest wait in order.
     */
    private val executor: ExecutorService = ThreadPoolExecutor(
        4, 4,
        0L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue()
    )

    override fun fetch(uri: String, callBack: Callback) {
        val charset = charset
        executor.execute {
            var conn: HttpURLConnection? = null
            try {
                conn = URL(uri).openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.connectTimeout = 10000
                conn.readTimeout = 10000

                val inputStream = conn.inputStream
                // The whole body is read before posting, and decoded with the charset this factory
                // had when the fetch was queued.
                val content = String(inputStream.use { readAll(it) }, Charset.forName(charset))

                mainHandler.post {
                    // An empty or whitespace-only body is reported as a failure, not as success.
                    if (content.isNotBlank()) {
                        callBack.onSuccess(content)
                    } else {
                        callBack.onFail("Web Data is null")
                    }
                }
            } catch (e: Exception) {
                mainHandler.post {
                    callBack.onFail(e.toString())
                }
            } finally {
                conn?.disconnect()
            }
        }
    }

    /**
     * Copies 1024 bytes at a time until read returns -1, so the whole response is held in memory
     * before decoding.
     */
    private fun readAll(stream: InputStream): ByteArray {
        val outStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len: Int
        while (stream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        stream.close()
        return outStream.toByteArray()
    }
}
