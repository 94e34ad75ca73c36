package app.util2;

import J3.l_2;

import L.b;

import Y3.f;
import Y3.g;
import Y3.h_2;

import android.os.Build;

import q3.i_2;

public abstract class CommonUtils implements b {
   /**
    * Fails on a blank name before anything is built. The builder's element count and the formats
    * passed through i_2.G go into the new g.
    */
   public static g createSerializer(String serialName, f[] formats) {
      if (l_2.D(serialName)) {
         throw new IllegalArgumentException("Blank serial names are prohibited");
      } else {
         Y3.a_2 serializer = new Y3.a_2(serialName);
         return new g(serialName, h_2.d, serializer.b.size(), i_2.G(formats), serializer);
      }
   }

   /**
    * Zoom levels must be strictly increasing. Equal values fail too: 1, 1, 3 fails the first check
    * and 1, 3, 3 fails the second.
    */
   public static void validateZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
      if (minimumZoom >= mediumZoom) {
         throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
      } else if (mediumZoom >= maximumZoom) {
         throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
      }
   }

   /**
    * Null sorts before any non-null value. The same reference, including two nulls, gives 0
    * without calling compareTo.
    */
   public static int compareNullable(Comparable first, Comparable second) {
      if (first != second) {
         if (first == null) {
            return -1;
         }

         if (second == null) {
            return 1;
         }

         return first.compareTo(second);
      }

      return 0;
   }

   /**
    * API level 29 is Android 10.
    */
   public static boolean isAndroid10OrLater() {
      return Build.VERSION.SDK_INT >= 29;
   }
}
