/*
 * Lazily creates one shared NoHttp request queue, with 10 as its thread count, and returns that
 * same queue on each call.
 */
package app.http2;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class HttpClientHolder {

    public static volatile RequestQueue client;
    public static RequestQueue getClient(){
        // Double-checked locking: the volatile field makes the new queue visible to other threads,
        // and the second check inside the lock stops two threads from each creating a queue.
        if (client == null){
            synchronized (HttpClientHolder.class){
                if (client == null){
                    client = NoHttp.newRequestQueue(10);
                }
            }
        }
        return client;
    }
}
