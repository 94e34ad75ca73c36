package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * OkHttp's socket adapter for an OpenSSLSocketImpl class (the Play services provider's sockets),
 * under this package's SocketAdapter.
 */
public final class OpenSslSocketAdapter implements SocketAdapter {

    public final okhttp3.internal.platform.android.AndroidSocketAdapter delegate;

    @SuppressWarnings("unchecked")
    public OpenSslSocketAdapter(Class<?> sslSocketClass) {
        this.delegate = new okhttp3.internal.platform.android.AndroidSocketAdapter((Class<? super SSLSocket>) sslSocketClass);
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
