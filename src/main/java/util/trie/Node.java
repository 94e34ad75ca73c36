/*
 * Abstract trie node: get looks up a value by descriptor, and put returns the node that results.
 */
package util.trie;

import serialization.SerializerDescriptor;

public abstract class Node
{
    public abstract Object get(SerializerDescriptor keys);

    public abstract Node put(SerializerDescriptor keys, Object val);
}
