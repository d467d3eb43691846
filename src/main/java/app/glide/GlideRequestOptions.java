package app.glide;

import android.graphics.Bitmap;

import g.d.a.p.m_2;
import g.d.a.p.o.j_2;
import g.d.a.p.q.d.l_2;
import g.d.a.t.a;

/**
 * desc   : 请求参数配置类
 */
public final class GlideRequestOptions extends g.d.a.t.f_2 implements Cloneable {

    @Override
    public GlideRequestOptions d0(boolean flag) {
        return (GlideRequestOptions) super.d0(flag);
    }

    @Override
    public GlideRequestOptions a(a<?> requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions d(Class<?> decodeClass) {
        return (GlideRequestOptions) super.d(decodeClass);
    }

    @Override
    public GlideRequestOptions e(j_2 downsampleStrategy) {
        return (GlideRequestOptions) super.e(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions f(l_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public GlideRequestOptions g(int resourceId) {
        return (GlideRequestOptions) super.g(resourceId);
    }

    @Override
    public GlideRequestOptions J() {
        super.J();
        return this;
    }

    @Override
    public GlideRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    public GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }

    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    public GlideRequestOptions P(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.P(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions Q(int resourceId) {
        return (GlideRequestOptions) super.Q(resourceId);
    }

    @Override
    public GlideRequestOptions R(g.d.a.g_2 priority) {
        return (GlideRequestOptions) super.R(priority);
    }

    @Override
    public <Y> GlideRequestOptions V(g.d.a.p.h_2<Y> option, Y value) {
        return (GlideRequestOptions) super.V(option, value);
    }

    @Override
    public GlideRequestOptions W(g.d.a.p.g_2 key) {
        return (GlideRequestOptions) super.W(key);
    }

    @Override
    public GlideRequestOptions X(float sizeMultiplier) {
        return (GlideRequestOptions) super.X(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions Y(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.Y(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions Z(m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.Z(transformation);
    }
}
