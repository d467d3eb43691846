/*
 * OkHttp interceptor that adds one header, whose name and value come from StringDecoder.decode, to
 * each outgoing request and passes the rebuilt request down the chain.
 */
package app.glide;

import core.StringDecoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader adds alongside any existing header of the same name instead of replacing it.
        request = request.newBuilder()
                .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        return chain.proceed(request);
    }
}
