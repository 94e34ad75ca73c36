/*
 * Contract for per-socket TLS handling. matchesSocket and isSupported decide whether an adapter
 * applies, configureTls prepares a socket for a hostname and protocol list, and
 * getSelectedProtocol reads a protocol from the socket.
 */
package net.ralmero;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface SocketAdapter {
   boolean matchesSocket(SSLSocket socket);

   String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

   void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;

   boolean isSupported();

   /**
    * The defaults report no trust manager, returning null and false, unless an implementation
    * overrides them.
    */
   default X509TrustManager getTrustManager(SSLSocketFactory factory) throws IllegalAccessException {
      return null;
   }

   default boolean isTrustManagerSupported(SSLSocketFactory factory) {
      return false;
   }
}
