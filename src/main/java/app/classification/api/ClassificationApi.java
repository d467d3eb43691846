/*
 * Builds an HTTP request whose URL joins the tag, a decoded fixed string and the page number, then
 * runs it with the caller's callback.
 */
package app.classification.api;

import app.net.HttpRequest;

import core.StringDecoder;

public class ClassificationApi {

    public void requestClassification(String tag, int page, HttpRequest.HttpCallback callback) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + page);
        httpRequest.setCallback(callback);
        httpRequest.execute();
    }

}
