package util.trie;

import serialization.SerializerDescriptor;

/**
 * One key/value pair in front of the rest of the map: a lookup checks this key and then the rest;
 * a put gives a new map and leaves this one unchanged.
 */
public final class LeafNode extends Node
{
    public final SerializerDescriptor key;
    public final Object value;
    public final Node next;

    public LeafNode(SerializerDescriptor key, Object value, Node next)
    {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    public final Object get(SerializerDescriptor keys)
    {
        return key.equals(keys) ? value : next.get(keys);
    }

    @Override
    public final Node put(SerializerDescriptor keys, Object val)
    {
        if (key.equals(keys))
        {
            return val != null ? new LeafNode(keys, val, next) : next;
        }
        Node rest = next.put(keys, val);
        return rest == next ? this : new LeafNode(key, value, rest);
    }

    @Override
    public final String toString()
    {
        String rest = next.toString();
        return "{" + key + "=" + value + (rest.equals("{}") ? "}" : ", " + rest.substring(1));
    }
}
