/*
 * Pairs a socket test with adapter creation: matchesSocket decides whether the factory applies,
 * and createAdapter builds the adapter.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
   SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;

   boolean matchesSocket(SSLSocket socket);
}
