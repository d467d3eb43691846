package app.http2;

import g.q.a.k_2;
import g.q.a.w.h_2;

public class HttpClientHolder {

    public static h_2 client;
    public static h_2 getClient(){
        if (client == null){
            synchronized (HttpClientHolder.class){
                if (client == null){
                    client = k_2.d(10);
                }
            }
        }
        return client;
    }
}
