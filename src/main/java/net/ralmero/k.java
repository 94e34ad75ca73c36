package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * OkHttp's socket adapter for Conscrypt sockets, under this package's SocketAdapter.
 */
public final class k implements SocketAdapter {
    // Whether Conscrypt can be used here (OkHttp's ConscryptPlatform.isSupported).
    public static final boolean b = okhttp3.internal.platform.ConscryptPlatform.Companion.isSupported();

    public final okhttp3.internal.platform.android.ConscryptSocketAdapter delegate;

    public k() {
        this.delegate = new okhttp3.internal.platform.android.ConscryptSocketAdapter();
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
