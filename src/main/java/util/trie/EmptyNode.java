/*
 * Shared empty trie node. get always returns null, put with a non-null value returns a new
 * LeafNode that links back to this node, and put with null returns this node unchanged.
 */
package util.trie;

import serialization.SerializerDescriptor;

public final class EmptyNode extends Node
{
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final Object get(SerializerDescriptor keys)
    {
        return null;
    }

    @Override
    public final Node put(SerializerDescriptor keys, Object val)
    {
        return val != null ? new LeafNode(keys, val, this) : this;
    }

    @Override
    public final String toString()
    {
        return "{}";
    }
}
