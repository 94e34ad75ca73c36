/*
 * Marks a Java List as a Kotlin mutable collection, so Kotlin code treats it as mutable.
 */
package collection;

import kotlin.jvm.internal.markers.KMutableCollection;

import java.util.List;

public interface MutableItemList extends KMutableCollection, List {

}
