/*
 * Holds unrelated static helpers: building a class serial descriptor, checking the order of three
 * zoom levels, comparing values that may be null, and testing the Android version.
 */
package app.util2;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import android.os.Build;


public abstract class CommonUtils {
   /**
    * Fails on a blank name before anything is built. The class descriptor is built by the
    * library's public builder, with no elements.
    */
   public static SerialDescriptor createSerializer(String serialName, SerialDescriptor[] formats) {
      if (StringsKt.isBlank(serialName)) {
         throw new IllegalArgumentException("Blank serial names are prohibited");
      } else {
         return SerialDescriptorsKt.buildClassSerialDescriptor(serialName, formats, builder -> Unit.INSTANCE);
      }
   }

   /**
    * Requires minimum < medium < maximum strictly. For example, 1, 2, 2 fails the second check,
    * while equal minimum and medium fail the first.
    */
   public static void validateZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
      if (minimumZoom >= mediumZoom) {
         throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
      } else if (mediumZoom >= maximumZoom) {
         throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
      }
   }

   /**
    * Orders null before any non-null value. The same reference, or two nulls, gives 0 without
    * calling compareTo; (null, "a") gives -1 and ("a", null) gives 1.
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

   public static boolean isAndroid10OrLater() {
      // API level 29 is Android 10.
      return Build.VERSION.SDK_INT >= 29;
   }
}
