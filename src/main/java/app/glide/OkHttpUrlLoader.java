/*
 * Glide model loader that fetches each GlideUrl through OkHttp. buildLoadData pairs the URL with a
 * new OkHttpFetcher that shares the loader's Call.Factory. The nested Factory builds loaders, all
 * of which use the one Call.Factory it was given.
 */
package app.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader implements ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {

    public final Call.Factory callFactory;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(com.bumptech.glide.load.model.GlideUrl model,
                                                      int width, int height, Options options) {
        // The GlideUrl serves as the cache key, so the same URL with the same headers maps to the
        // same cached data.
        return new ModelLoader.LoadData<>(model, new OkHttpFetcher(callFactory, model));
    }

    @Override
    public boolean handles(com.bumptech.glide.load.model.GlideUrl model) {
        // Returning true accepts every GlideUrl, whatever its scheme or host.
        return true;
    }

    /**
     * Creates {@link OkHttpUrlLoader} instances.
     */
    public static class Factory implements ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
        public final Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }
}
