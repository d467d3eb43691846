/*
 * Process-wide Retrofit setup. The holder class creates one RetrofitClient, whose field
 * initializer builds the Retrofit, and createService turns API interfaces into working
 * implementations. Calls use Gson converters and RxJava 2 adapters that subscribe on the io
 * scheduler, over a client with 20-second timeouts and the logging interceptor.
 */
package app.net;

import core.StringDecoder;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public RetrofitClient() {

    }
    /**
     * The JVM initializes this nested class only on first use, and class initialization is
     * thread-safe, so the instance is created once without locking.
     */
    public static class SingletonHolder {

        public static final RetrofitClient instance = new RetrofitClient();

        public static RetrofitClient get() {
            return instance;
        }
    }
    public static RetrofitClient getInstance() {

        return SingletonHolder.get();
    }

    /**
     * Runs during construction before the empty constructor body, so retrofit is ready as soon as
     * the instance exists.
     */
    public Retrofit retrofit = createRetrofit();


    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    //设置OKHttpClient
    public final OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor());


    }



    public final Retrofit createRetrofit() {
        return new Retrofit.Builder()

                .client(createClientBuilder().build())
                .baseUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

}
