package com.hpplay.sdk.source.api;

/** Stand-in for the Lelink casting SDK's bind listener. */
public interface IBindSdkListener {

    void onBindCallback(boolean success);
}
