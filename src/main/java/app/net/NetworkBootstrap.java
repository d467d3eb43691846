/*
 * Creates one Gson instance when the class loads and declares no members of its own.
 */
package app.net;

public final class NetworkBootstrap implements com.hjq.http.config.IRequestHandler {

    static {
        new com.google.gson.Gson();
    }

}
