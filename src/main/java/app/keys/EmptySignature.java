package app.keys;

import T.e;

import java.security.MessageDigest;

public final class EmptySignature implements e {
   public static final EmptySignature INSTANCE = new EmptySignature();

   /**
    * Adds no bytes, so it leaves any combined digest unchanged.
    */
   @Override
   public final void a(MessageDigest digest) {
   }

   @Override
   public final String toString() {
      return "EmptySignature";
   }
}
