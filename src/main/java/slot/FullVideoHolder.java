package slot;

import java.util.function.Function;

/** Holds a loading ad slot: the listener the results go to and the SDK listener bound to it. */
public final class FullVideoHolder {
    public Function listener;
    public Object binder;
}
