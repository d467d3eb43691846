package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import g.d.a.c;
import g.d.a.j_2;
import g.d.a.k_2;
import g.d.a.p.m_2;
import g.d.a.p.q.d.l_2;
import g.d.a.t.a;

import java.io.File;

/**
 *    desc   : 请求构建类
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    public GlideRequestBuilder(c glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> s0(File file) {
        super.s0(file);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> t0(Object model) {
        super.t0(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> u0(String string) {
        super.u0(string);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> withTransitionOptions(g.d.a.l_2<?, ? super TranscodeType> transitionOptions) {
        super.x0(transitionOptions);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(boolean isTransitionEnabled) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(isTransitionEnabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(g.d.a.t.e_2<TranscodeType> transitionFactory) {
        super.e0(transitionFactory);
        return this;
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(a<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> d(Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(decodeClass);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> e(g.d.a.p.o.j_2 downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(downsampleStrategy);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> f(l_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> g(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.g(resourceId);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> K() {
        return (GlideRequestBuilder<TranscodeType>) super.K();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> L() {
        return (GlideRequestBuilder<TranscodeType>) super.L();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> M() {
        return (GlideRequestBuilder<TranscodeType>) super.M();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> P(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.P(overrideWidth, overrideHeight);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> Q(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.Q(resourceId);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> R(g.d.a.g_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.R(priority);
    }


    @Override
    public <Y> GlideRequestBuilder<TranscodeType> V(g.d.a.p.h_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.V(option, value);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> W(g.d.a.p.g_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.W(key);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> X(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.X(sizeMultiplier);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> Y(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(skipMemoryCache);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> Z(m_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(transformation);
    }


    public GlideRequestBuilder<TranscodeType> withTransition(g.d.a.t.e_2<TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(transitionOptions);
    }
}
