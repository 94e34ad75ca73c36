package collection;

import app.collect.ItemCollection;

import java.util.List;

/**
 * Combines ItemCollection with java.util.List and declares nothing of its own.
 */
public interface MutableItemList extends ItemCollection, List {

}
