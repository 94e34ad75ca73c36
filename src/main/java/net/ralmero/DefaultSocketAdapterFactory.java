package net.ralmero;

import javax.net.ssl.SSLSocket;

import net.ralmero.h_2;

public final class DefaultSocketAdapterFactory implements SocketAdapterFactory {
   /**
    * Returns a new h_2 for any socket, including ones matchesSocket rejects.
    */
   @Override
   public final SocketAdapter createAdapter(SSLSocket socket) {
      return new h_2();
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      // The flag is read, but this factory never matches a socket.
      boolean supported = h_2.b;
      return false;
   }
}
