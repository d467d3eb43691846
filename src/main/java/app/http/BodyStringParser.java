/*
 * Builds a request whose response bytes are turned into text: parseResponse hands them to
 * parseBody, which uses the charset named in Content-Type or else the field set by setCharset.
 */
package app.http;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.tools.IOUtils;

public final class BodyStringParser extends Request<String> {
    
    private String charset = "utf-8";
    
    public BodyStringParser(final String url) {
        super(url);
    }

    @Override
    public String parseResponse(final Headers responseHeaders, final byte[] responseBody) {
        return parseBody(responseHeaders, responseBody);
    }

    private String parseBody(final Headers responseHeaders, final byte[] responseBody) {
        if (responseBody != null && responseBody.length != 0) {
            // 按响应头中的 charset 解码，缺省使用 charset
            return IOUtils.toString(responseBody, com.yanzhenjie.nohttp.tools.HeaderUtils.parseHeadValue(responseHeaders.getContentType(), "charset", charset));
        }
        // An absent or zero-length body gives an empty string, not null.
        return "";
    }

    public final void setCharset(final String charset) {
        this.charset = charset;
    }
}
