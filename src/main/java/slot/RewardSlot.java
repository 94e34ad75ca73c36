package slot;

import java.util.function.Function;

/** Holds a loading reward ad slot: the listener the results go to. */
public final class RewardSlot {
    public Function listener;
}
