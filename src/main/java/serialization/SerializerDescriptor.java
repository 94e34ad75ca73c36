package serialization;

/**
 * The key type of the util.trie maps (a class-like handle compared by equals); it has no members
 * of its own that the code calls.
 */
public interface SerializerDescriptor {
}
