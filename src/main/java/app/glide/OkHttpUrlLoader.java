package app.glide;

import g.d.a.p.i_2;
import g.d.a.p.p.n;
import g.d.a.p.p.o;
import g.d.a.p.p.r;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader implements n<g.d.a.p.p.g_2, InputStream> {

    public final Call.Factory callFactory;

    @Override
    public n.a<InputStream> b(g.d.a.p.p.g_2 model,
                                                      int width, int height, i_2 options) {
        return new n.a<>(model, new OkHttpFetcher(callFactory, model));
    }

    @Override
    public boolean a(g.d.a.p.p.g_2 model) {
        return true;
    }

    /**
     * Creates {@link OkHttpUrlLoader} instances.
     */
    public static class Factory implements o<g.d.a.p.p.g_2, InputStream> {
        public final Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public n<g.d.a.p.p.g_2, InputStream> c(
                r multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }
}
