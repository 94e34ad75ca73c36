// Stands in for Umeng analytics internals: the shared holder of the device id that goes with each
// reported event (cachedValue, filled on first use) and the context it was taken for.
package session;

public final class SessionHolder {
    public static final Entry tracker = new Entry();

    private SessionHolder() {
    }

    public static final class Entry {
        public Object cachedValue;
        public Object context;
    }
}
