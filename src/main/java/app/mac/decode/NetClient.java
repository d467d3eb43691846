/*
 * Keeps a process-wide NetFactory choice and a logging switch in static fields, reachable directly
 * or through the Companion instance. Companion.getFactory returns the factory given to setFactory,
 * or otherwise a lazily built HttpNetFactory default that is shared. log prints only while
 * loggingEnabled is true.
 */
package app.mac.decode;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetClient {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final boolean isLoggingEnabled() {
            return NetClient.isLoggingEnabled();
        }

        public final NetFactory getFactory() {
            NetFactory factory = NetClient.getFactory();
            // A null factory, which is the initial state or the result of setFactory(null),
            // selects the default, so this method never returns null.
            return factory != null ? factory : getDefaultFactory();
        }

        public final HttpNetFactory getDefaultFactory() {
            // 默认工厂在首次使用时创建
            return NetClient.getDefaultFactoryLazy().getValue();
        }

        public final void log(String tag, String msg) {
            if (isLoggingEnabled()) {
                // Every message goes out at error level, whatever its nature.
                Log.e(tag, msg);
            }
        }

        public final void setFactory(NetFactory factory) {
            NetClient.setFactory(factory);
        }
    }

    /**
     * LazyKt.lazy without a mode argument is synchronized, so concurrent first calls construct
     * only one HttpNetFactory.
     */
    public static final Lazy<HttpNetFactory> defaultFactoryLazy = LazyKt.lazy(FactoryInitializer.INSTANCE);
    /**
     * Starts false, so log output stays silent until this field is set to true.
     */
    public static boolean loggingEnabled;
    /**
     * Stays null until setFactory is called; Companion.getFactory substitutes the default for
     * null.
     */
    public static NetFactory factory;

    public static final void log(String tag, String msg) {
        Companion.log(tag, msg);
    }

    public static final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static final Lazy<HttpNetFactory> getDefaultFactoryLazy() {
        return defaultFactoryLazy;
    }

    public static final NetFactory getFactory() {
        return factory;
    }

    public static final void setFactory(NetFactory factoryArg) {
        factory = factoryArg;
    }

    private static final class FactoryInitializer extends Lambda<HttpNetFactory> implements Function0<HttpNetFactory> {
        public static final FactoryInitializer INSTANCE = new FactoryInitializer();

        private FactoryInitializer() {
            // Arity 0 matches Function0, since invoke takes no arguments.
            super(0);
        }

        @Override
        public final HttpNetFactory invoke() {
            return new HttpNetFactory();
        }
    }
}
