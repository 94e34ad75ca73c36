package gdt;

/**
 * One ad of a loaded GDT native list; listener is set by the host to get its events. It holds
 * what a single loaded native ad (NativeAdHolder) holds; its eventHandler is a NativeItemHandler.
 */
public final class NativeListItem extends NativeAdHolder {
}
