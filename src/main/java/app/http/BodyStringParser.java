package app.http;

import g.q.a.e_2;
import g.q.a.w.k_2;
import g.q.a.y.f_2;

public final class BodyStringParser extends k_2 {
    
    private String charset = "utf-8";
    
    public BodyStringParser(final String url) {
        super(url);
    }

    @Override
    public String P(final e_2 responseHeaders, final byte[] responseBody) {
        return parseBody(responseHeaders, responseBody);
    }

    private String parseBody(final e_2 responseHeaders, final byte[] responseBody) {
        // A null or empty body gives "" and never reaches decoding.
        if (responseBody != null && responseBody.length != 0) {
            // 按响应头中的 charset 解码，缺省使用 charset
            final String value = f_2.e(responseBody, g.q.a.y.e_2.f(responseHeaders.o(), "charset", charset));
            return value;
        }
        return "";
    }

    /**
     * Changes only the fallback. A charset named in the response headers still takes precedence.
     */
    public final void setCharset(final String charset) {
        this.charset = charset;
    }
}
