// Stands in for Umeng analytics internals: the merged holder class that app.stats.ConfigHolder builds
// (kind 15) and app.stats.ImprintValueHandler reads. The SDK is not served here. It keeps its kind and
// the two fields the callers set and read.
package app.common;

public final class AdIdFetcher {
    public final int kind;
    public Object payload;
    public Object context;

    public AdIdFetcher(int kind, boolean flag) {
        this.kind = kind;
    }
}
