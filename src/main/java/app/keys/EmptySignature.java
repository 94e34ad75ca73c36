/*
 * Acts as a cache key that adds no bytes to the disk-cache digest, and one shared INSTANCE serves
 * all callers.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
   public static final EmptySignature INSTANCE = new EmptySignature();

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
   }

   @Override
   public final String toString() {
      return "EmptySignature";
   }
}
