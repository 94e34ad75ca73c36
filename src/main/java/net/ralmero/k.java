package net.ralmero;

/**
 * OkHttp's socket adapter for Conscrypt sockets, under this package's SocketAdapter.
 */
public final class k extends OkHttpSocketAdapter {
    // Whether Conscrypt can be used here (OkHttp's ConscryptPlatform.isSupported).
    public static final boolean b = okhttp3.internal.platform.ConscryptPlatform.Companion.isSupported();

    public k() {
        super(new okhttp3.internal.platform.android.ConscryptSocketAdapter());
    }
}
