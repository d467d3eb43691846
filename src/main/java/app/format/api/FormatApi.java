/*
 * Sends an HTTP request to the given URL and reports the outcome to the callback.
 */
package app.format.api;

import app.net.HttpRequest;

public class FormatApi {

    public void requestFormats(String url, HttpRequest.HttpCallback callback) {
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setCallback(callback);
        request.execute();
    }
}
