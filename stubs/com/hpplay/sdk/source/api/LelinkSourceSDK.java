package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source.api.LelinkSourceSDK). There is no network casting:
 * the receivers are those registered with registerReceiver (by tests). Once bound, browsing reports them (code 1),
 * connect connects an online one, and startPlayMedia keeps the media sent to the connected receiver. Answers come
 * on the main thread, as the SDK's come from its own threads. Unbound, browsing fails (-1) and connecting fails.
 */
public final class LelinkSourceSDK {

    public static final int BROWSE_SUCCESS = 1;
    public static final int BROWSE_ERROR_AUTH = -1;
    public static final int CONNECT_FAILED = 212010;
    public static final int CONNECT_TIMEOUT = 212014;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> receivers = new ArrayList<>();
    private boolean bound;
    private boolean browsing;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private LelinkServiceInfo connected;
    private LelinkPlayerInfo playing;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** A receiver on the network (for tests). */
    public void registerReceiver(LelinkServiceInfo info) {
        receivers.add(info);
    }

    /** The media last sent to a connected receiver, or null. */
    public LelinkPlayerInfo getPlayingMedia() {
        return playing;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        if (listener != null) {
            listener.onBindCallback(true);
        }
    }

    public void unBindSdk() {
        stopBrowse();
        bound = false;
        connected = null;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void startBrowse() {
        browsing = true;
        main.post(() -> {
            if (browsing && browseListener != null) {
                browseListener.onBrowse(bound ? BROWSE_SUCCESS : BROWSE_ERROR_AUTH,
                        bound ? new ArrayList<>(receivers) : new ArrayList<>());
            }
        });
    }

    public void stopBrowse() {
        browsing = false;
    }

    public void connect(LelinkServiceInfo info) {
        main.post(() -> {
            if (connectListener == null) {
                return;
            }
            if (bound && info.isOnLine() && receivers.contains(info)) {
                connected = info;
                connectListener.onConnect(info, 1);
            } else {
                connectListener.onDisconnect(info, CONNECT_FAILED, CONNECT_TIMEOUT);
            }
        });
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (bound && connected != null && connected == info.getLelinkServiceInfo()) {
            playing = info;
        }
    }
}
