/*
 * Builds a query URL by appending to a StringBuilder seeded with the base URL. Each addParam
 * URL-encodes the value with charset, picks the separator and returns this so calls chain. build
 * returns the accumulated text.
 */
package app.net.url;

import kotlin.text.StringsKt;

import java.net.URLEncoder;

public final class UrlBuilder {
    public final StringBuilder builder;
    public String charset;

    public UrlBuilder(String baseUrl) {
        this.builder = new StringBuilder();
        this.charset = "utf-8";
        this.builder.append(baseUrl);
    }

    public final String encode(String str) {
        try {
            return URLEncoder.encode(str, this.charset);
        } catch (Throwable th) {
            // An unsupported charset name surfaces as the original UnsupportedEncodingException,
            // unwrapped.
            throw rethrow(th);
        }
    }

    public final UrlBuilder addParam(String key, String value) {
        if (StringsKt.contains(this.builder, "?", false)) {
            this.builder.append("&").append(key).append("=").append(encode(value));
        } else {
            this.builder.append("?").append(key).append("=").append(encode(value));
        }
        return this;
    }

    public final String build() {
        return this.builder.toString();
    }

    // 原样抛出异常（包括受检异常），不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
