package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * OkHttp's socket adapter for BouncyCastle JSSE sockets, under this package's SocketAdapter.
 */
public final class h_2 implements SocketAdapter {
    // Whether BouncyCastle JSSE can be used here (OkHttp's BouncyCastlePlatform.isSupported).
    public static final boolean b = okhttp3.internal.platform.BouncyCastlePlatform.Companion.isSupported();

    public final okhttp3.internal.platform.android.BouncyCastleSocketAdapter delegate;

    public h_2() {
        this.delegate = new okhttp3.internal.platform.android.BouncyCastleSocketAdapter();
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return delegate.matchesSocket(socket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return delegate.getSelectedProtocol(socket);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void configureTls(SSLSocket socket, String hostname, List protocols) {
        delegate.configureTlsExtensions(socket, hostname, protocols);
    }

    @Override
    public boolean isSupported() {
        return delegate.isSupported();
    }
}
