package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.d.a.c;
import g.d.a.k_2;
import g.d.a.q.m_2;

import java.io.File;

public class GlideRequestManager extends k_2{

    public GlideRequestManager(c glide, g.d.a.q.h_2 lifecycle,
                               m_2 requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public void v(g.d.a.t.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.v(options);
        } else {
            super.v(new GlideRequestOptions().a(options));
        }
    }


    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(q, this, resourceClass, r);
    }


    @Override
    public GlideRequestBuilder<Bitmap> f() {
        return (GlideRequestBuilder<Bitmap>) super.f();
    }


    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }


    public GlideRequestBuilder<Drawable> loadFile(File file) {
        return (GlideRequestBuilder<Drawable>) super.p(file);
    }


    public GlideRequestBuilder<Drawable> loadUrl(String string) {
        return (GlideRequestBuilder<Drawable>) super.q(string);
    }
}
