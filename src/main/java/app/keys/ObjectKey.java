/*
 * Wraps any non-null object as a Glide cache key. Equality and hash code are delegated to the
 * wrapped object, and the disk-cache digest receives the bytes of its toString text in the Key
 * CHARSET.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
   public final Object object;

   public ObjectKey(Object object) {
      com.bumptech.glide.util.Preconditions.checkNotNull(object, "Argument must not be null");
      this.object = object;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      // Two objects with the same toString text give the same digest even when equals says they
      // differ.
      digest.update(object.toString().getBytes(CHARSET));
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ObjectKey) {
         ObjectKey objectKey = (ObjectKey)other;
         return this.object.equals(objectKey.object);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public final String toString() {
      return "ObjectKey{object=" + this.object + "}";
   }
}
