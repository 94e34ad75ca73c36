package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * One of OkHttp's own socket adapters under this package's SocketAdapter: every call goes to the
 * OkHttp adapter given (h_2, k and OpenSslSocketAdapter pick which).
 */
abstract class OkHttpSocketAdapter implements SocketAdapter {
    private final okhttp3.internal.platform.android.SocketAdapter delegate;

    OkHttpSocketAdapter(okhttp3.internal.platform.android.SocketAdapter delegate) {
        this.delegate = delegate;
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
