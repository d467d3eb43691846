/*
 * Implements NetFactory.fetch by adding a string request for the URL to the shared NoHttp queue
 * and passing the result to the callback through RequestCallback.
 */
package app.http2;

import app.mac.decode.NetFactory;
import app.http.BodyStringParser;

import java.net.Proxy;

public final class RemoteRequest extends NetFactory {

    @Override
    public void fetch(String url, Callback callback) {
        BodyStringParser bodyStringParser = new BodyStringParser(url);
        bodyStringParser.setCharset(this.charset);
        // NO_PROXY sends the request directly and ignores any system proxy.
        bodyStringParser.setProxy(Proxy.NO_PROXY);
        // The URL's hashCode becomes the request's what id, so two URLs with equal hashes share an
        // id.
        HttpClientHolder.getClient().add(url.hashCode(), bodyStringParser, new RequestCallback(callback));
    }
}
