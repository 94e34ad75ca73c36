package app.keys;

import T.e;

import java.security.MessageDigest;

public final class ObjectKey implements e {
   public final Object object;

   /**
    * Null is rejected here, so equals, hashCode and the digest dereference the object without
    * checks.
    */
   public ObjectKey(Object object) {
      p0.e.c(object, "Argument must not be null");
      this.object = object;
   }

   /**
    * Only the toString bytes in charset a are digested. Objects with equal strings give equal
    * digests even when equals differs.
    */
   @Override
   public final void a(MessageDigest digest) {
      digest.update(object.toString().getBytes(a));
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
