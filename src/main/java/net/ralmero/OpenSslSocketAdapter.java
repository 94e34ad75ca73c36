package net.ralmero;

import javax.net.ssl.SSLSocket;

/**
 * OkHttp's socket adapter for an OpenSSLSocketImpl class (the Play services provider's sockets),
 * under this package's SocketAdapter.
 */
public final class OpenSslSocketAdapter extends OkHttpSocketAdapter {

    @SuppressWarnings("unchecked")
    public OpenSslSocketAdapter(Class<?> sslSocketClass) {
        super(new okhttp3.internal.platform.android.AndroidSocketAdapter((Class<? super SSLSocket>) sslSocketClass));
    }
}
