/*
 * Maps factory IDs to new objects. 10000 yields a fresh BridgeCallHandler, IDs 20001 to 20007
 * yield a TypedLoader or AltTypedLoader with a type code, and any other ID yields null. Every call
 * builds a new instance, and nothing is cached.
 */
package app.bridge;

import android.util.SparseArray;

import app.bridge.util.BridgeBase;

public final class BridgeFactory extends BridgeBase {
   @Override
   public final Object applyFunction(int functionId, SparseArray params, Class type) {
      if (functionId == 10000) {
         BridgeCallHandler handler = new BridgeCallHandler();
         // Set to false so that this handler's first init call starts the SDK.
         handler.initialized = false;
         return handler;
      } else if (functionId == 20001) {
         return new TypedLoader(0);
      } else if (functionId == 20002) {
         return new TypedLoader(1);
      } else if (functionId == 20003) {
         return new AltTypedLoader(0);
      } else if (functionId == 20004) {
         return new AltTypedLoader(1);
      } else if (functionId == 20005) {
         return new TypedLoader(2);
      } else if (functionId == 20006) {
         return new TypedLoader(3);
      } else {
         return functionId == 20007 ? new AltTypedLoader(2) : null;
      }
   }

   @Override
   public final SparseArray get() {
      return null;
   }
}
