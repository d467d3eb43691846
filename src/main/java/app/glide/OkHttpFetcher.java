/*
 * Glide data fetcher that downloads a GlideUrl with an OkHttp call and hands the body to Glide as
 * an InputStream. loadData builds the request, stores Glide's callback and enqueues the call with
 * this object as the OkHttp callback. onResponse or onFailure then report to that stored callback.
 * Glide calls cleanup to close the stream and body, or cancel to abort the call, and these steps
 * share the stream, body, callback and call fields.
 */
package app.glide;

import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream>, Callback{

    public final Call.Factory callFactory;

    public final com.bumptech.glide.load.model.GlideUrl glideUrl;

    public InputStream stream;
    public ResponseBody responseBody;
    public com.bumptech.glide.load.data.DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can run on a different thread from the one that assigned the call.
     */
    public volatile Call call;


    public OkHttpFetcher(Call.Factory callFactory, com.bumptech.glide.load.model.GlideUrl glideUrl){
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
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
        // Read once into a local so the same call is null-checked and cancelled even if the field
        // changes meanwhile.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        // Copies each header carried by the GlideUrl onto the OkHttp request.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        this.callback = callback;

        call = callFactory.newCall(request);
        // enqueue runs asynchronously and reports back through onResponse or onFailure on OkHttp's
        // thread.
        call.enqueue(this);
    }


    @Override
    public void onFailure(Call call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        if (response.isSuccessful()) {
            // checkNotNull throws if the response has no body, and contentLength is -1 when the
            // length is unknown.
            long contentLength =  Preconditions.checkNotNull(responseBody).contentLength();
            // The wrapper checks the bytes read against the declared length.
            stream = com.bumptech.glide.util.ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // Responses outside 200 to 299 fail, e.g. a 404 reaches Glide as an HttpException with
            // code 404.
            callback.onLoadFailed(new com.bumptech.glide.load.HttpException(response.message(), response.code()));
        }
    }
}
