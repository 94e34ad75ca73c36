// Stands in for Umeng analytics internals: the SDK's shared event sender.
package report;

public final class EventSenders {
    public static final EventSender DEFAULT = new EventSender();

    private EventSenders() {
    }
}
