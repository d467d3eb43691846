/*
 * Times each call around chain.proceed and peeks at up to 1024 × 1024 bytes of the body as a copy,
 * then returns the response unchanged so callers can still read the whole body.
 */
package app.net;

import core.StringDecoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        long       t1       = System.nanoTime();
        Request    request  = chain.request();
        Response   response = chain.proceed(request);
        long       t2       = System.nanoTime();
        ResponseBody peekBody    = response.peekBody(1024 * 1024);

        return response;
    }
}
