package app.glide;

import g.d.a.v.j_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements g.d.a.p.n.d_2<InputStream>, Callback{

    public final Call.Factory callFactory;

    public final g.d.a.p.p.g_2 glideUrl;

    public InputStream stream;
    public ResponseBody responseBody;
    public g.d.a.p.n.d_2.a<? super InputStream> callback;
    public volatile Call call;


    public OkHttpFetcher(Call.Factory callFactory, g.d.a.p.p.g_2 glideUrl){
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void b() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public g.d.a.p.a getDataSource() {
        return g.d.a.p.a.REMOTE;
    }

    @Override
    public void d(g.d.a.g_2 priority, g.d.a.p.n.d_2.a<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.h());
        for (Map.Entry<String, String> headerEntry : glideUrl.e().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }


    @Override
    public void onFailure(Call call, IOException e) {
        callback.c(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength =  j_2.d(responseBody).contentLength();
            stream = g.d.a.v.c.b(responseBody.byteStream(), contentLength);
            callback.e(stream);
        } else {
            callback.c(new g.d.a.p.e_2(response.message(), response.code()));
        }
    }
}
