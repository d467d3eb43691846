/*
 * Connects Glide's startup to GlideConfig. Glide builds this class with a Context. Each options
 * call, component registration and manifest-parsing query is forwarded to the single GlideConfig
 * created in the constructor. Request managers come from GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import com.pelvebex.excellentsourcevideo.glide.GlideConfig;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor would write for GlideConfig: Glide finds this class by name. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final GlideConfig appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfig();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means that no other Glide module is excluded.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // The factory holds no state, so a new instance on each call behaves the same as a shared
        // one.
        return new GeneratedRequestManagerFactory();
    }
}
