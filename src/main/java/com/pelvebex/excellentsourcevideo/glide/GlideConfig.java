/*
 * Configures the app-wide Glide instance. It sets a disk cache directory under the app cache dir
 * capped at 300 MB, and sizes the memory cache and bitmap pool at 1.2 times Glide's computed
 * defaults. It also sets default placeholder and error images and loads network URLs through
 * OkHttp with a header interceptor. Manifest module parsing is turned off, so only this module's
 * settings apply.
 */
package com.pelvebex.excellentsourcevideo.glide;

import android.content.Context;

import com.pelvebex.excellentsourcevideo.R;

import app.glide.OkHttpUrlLoader;
import app.glide.HeaderInterceptor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideConfig extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        /**
         * 内存缓存和磁盘缓存
         */
        String downloadDirectoryPath = core.StringDecoder.decode(new byte[]{}, new byte[]{});
        //设置磁盘缓存大小
        int cacheSize = 300;   //300M
        // The directory name comes from core.StringDecoder and is placed under
        // context.getCacheDir().
        File fcache = new File(context.getCacheDir(), downloadDirectoryPath);
        // A plain file with the same name would block mkdirs, so it is deleted first.
        if (fcache.exists() && fcache.isFile()) {
            fcache.delete();
        }
        if (!fcache.exists()) {
            // The disk cache set next gets 300 * 1024 * 1024 = 314,572,800 bytes, which fits in an
            // int.
            fcache.mkdirs();
        }
        //自定义磁盘缓存
        builder.setDiskCache(
                () -> DiskLruCacheWrapper.create(fcache, cacheSize * 1024 * 1024) // 300M
        );

        //自定义内存和图片池大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // 设置内存缓存大小
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        // For example, a default size of 10,000,000 bytes becomes 12,000,000; the int cast drops
        // any fraction.
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        //设置占位图、错误图
        builder.setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_load_err));
    }

    /**
     * 注册自己的Glide网络实现
     * 替换Glide默认的网络实现方案
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so HeaderInterceptor runs on every image request
        // sent through this client.
        builder.interceptors().add(new HeaderInterceptor());
        OkHttpClient okHttpClient = builder.build();
        // 用Okhttp实现
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips scanning the manifest for older Glide modules.
        return false;
    }
}
