package net.ralmero;

/**
 * OkHttp's socket adapter for BouncyCastle JSSE sockets, under this package's SocketAdapter.
 */
public final class h_2 extends OkHttpSocketAdapter {
    // Whether BouncyCastle JSSE can be used here (OkHttp's BouncyCastlePlatform.isSupported).
    public static final boolean b = okhttp3.internal.platform.BouncyCastlePlatform.Companion.isSupported();

    public h_2() {
        super(new okhttp3.internal.platform.android.BouncyCastleSocketAdapter());
    }
}
