package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/** Stand-in for X5's WebResourceResponse: the system one. */
public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
