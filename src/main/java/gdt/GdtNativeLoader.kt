package gdt

/**
 * The GDT native ad whose SDK events AdEventHandler kind 21 receives is the adapter's
 * NativeUnifiedAdAdapter (it registers that handler); this is its name on the handler's side.
 */
typealias GdtNativeLoader = ads.gdt.bidding.NativeUnifiedAdAdapter
