package gdt;

import dispatch.DispatchCallback;

/**
 * Kind 0: a native list item's SDK events, sent to the item's listener (exposure 1008,
 * click 1009, error 1021 with code 8014 and message 8015), nothing once the item is destroyed:
 * the same forwarding as DispatchCallback's, for one item of the list.
 */
public final class NativeItemHandler extends DispatchCallback {
    public NativeItemHandler(int kind, NativeListItem item) {
        super(kind, item);
    }
}
