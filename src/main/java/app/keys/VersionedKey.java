package app.keys;

import T.e;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import p0.m;

public final class VersionedKey implements e {
   public final int version;
   public final e key;

   public VersionedKey(int version, e key) {
      this.version = version;
      this.key = key;
   }

   /**
    * The wrapped key is digested first, then the version as 4 big-endian bytes; version 1 adds 00
    * 00 00 01. Swapping the order changes every digest.
    */
   @Override
   public final void a(MessageDigest digest) {
      this.key.a(digest);
      digest.update(ByteBuffer.allocate(4).putInt(this.version).array());
   }

   /**
    * Both version and key must match, the same two fields hashCode combines.
    */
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
      e key = this.key;
      return m.h(this.version, key);
   }
}
