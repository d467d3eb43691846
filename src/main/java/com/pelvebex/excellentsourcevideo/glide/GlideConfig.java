package com.pelvebex.excellentsourcevideo.glide;

import android.content.Context;

import com.pelvebex.excellentsourcevideo.R;

import app.glide.OkHttpUrlLoader;
import app.glide.HeaderInterceptor;
import g.d.a.c;
import g.d.a.d_2;
import g.d.a.p.o.a0.k_2;
import g.d.a.p.o.b0.e_2;
import g.d.a.p.o.b0.g_2;
import g.d.a.p.o.b0.i_2;
import g.d.a.r.a;
import g.d.a.t.f_2;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideConfig extends a {

    @Override
    public void a( Context context, d_2 builder) {
        /**
         * 内存缓存和磁盘缓存
         */
        String downloadDirectoryPath = core.StringDecoder.decode(new byte[]{}, new byte[]{});
        //设置磁盘缓存大小
        int cacheSize = 300;   //300M
        File fcache = new File(context.getCacheDir(), downloadDirectoryPath);
        if (fcache.exists() && fcache.isFile()) {
            fcache.delete();
        }
        if (!fcache.exists()) {
            fcache.mkdirs();
        }
        //自定义磁盘缓存
        builder.e(
                () -> e_2.c(fcache, cacheSize * 1024 * 1024) // 300M
        );

        //自定义内存和图片池大小
        i_2 calculator = new i_2.a(context).a();
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();

        // 设置内存缓存大小
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        builder.f(new g_2(customMemoryCacheSize));
        builder.b(new k_2(customBitmapPoolSize));

        //设置占位图、错误图
        builder.d(new f_2()
                .Q(R.drawable.image_loading)
                .g(R.drawable.image_load_err));
    }

    /**
     * 注册自己的Glide网络实现
     * 替换Glide默认的网络实现方案
     */
    @Override
    public void b( Context context, c glide, g.d.a.i_2 registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new RequestInterceptor());
        OkHttpClient okHttpClient = builder.build();
        // 用Okhttp实现
        registry.r(g.d.a.p.p.g_2.class, InputStream.class, new OkHttpModelLoader.Factory(okHttpClient));
    }

    @Override
    public boolean c() {
        return false;
    }
}
