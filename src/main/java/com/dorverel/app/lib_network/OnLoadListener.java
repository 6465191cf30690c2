package com.dorverel.app.lib_network;

/** Result of one request, delivered on the main thread. */
public interface OnLoadListener<T> {
    void success(T result);

    /** error is an OkHttpException. */
    void fail(Object error);
}
