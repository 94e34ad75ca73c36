/*
 * Combines a Glide key with an int version, and equality needs both to match. The digest receives
 * the inner key's bytes followed by the version as four big-endian bytes, so changing the version
 * changes the disk-cache key.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class VersionedKey implements Key {
   public final int version;
   public final Key key;

   public VersionedKey(int version, Key key) {
      this.version = version;
      this.key = key;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      this.key.updateDiskCacheKey(digest);
      // For example, version 1 appends the bytes 00 00 00 01.
      digest.update(ByteBuffer.allocate(4).putInt(this.version).array());
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof VersionedKey) {
         VersionedKey otherKey = (VersionedKey)other;
         if (this.version == otherKey.version && this.key.equals(otherKey.key)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Key key = this.key;
      return Util.hashCode(key, this.version);
   }
}
