package app.net;

public final class NetworkBootstrap implements g.k.b.g.b {

    static {
        new g.h.b.e_2();
    }

}
