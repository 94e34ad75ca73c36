/*
 * Matches a socket only when k.b is set and Conscrypt recognises the socket. It then returns a new
 * k as the adapter, without using the socket argument.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import net.ralmero.k;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
   @Override
   public final SocketAdapter createAdapter(SSLSocket socket) {
      return new k();
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      return k.b && Conscrypt.isConscrypt(socket);
   }
}
