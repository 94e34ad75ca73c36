package util.trie;

/**
 * A key/value entry linked to the next node of its chain (read by app.adsdk.CallbackMapper kinds
 * 8 and 9).
 */
public final class Entry
{
    public final Object key;
    public final Object value;
    public final Object node;

    public Entry(Object key, Object value, Object node)
    {
        this.key = key;
        this.value = value;
        this.node = node;
    }
}
