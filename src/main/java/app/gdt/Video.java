package app.gdt;

import gdt.GdtNativeVideoLoader;

/** A GDT native video ad handed to the host (a GdtNativeVideoLoader); its click is notifyVideoClick here. */
public final class Video extends GdtNativeVideoLoader {
    public void notifyVideoClick() {
        notifyClick();
    }
}
