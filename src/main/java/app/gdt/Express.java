package app.gdt;

import app.ads.VideoAdEvents;

/** A GDT express ad handed to the host; listener gets video start 1022, pause 1023, complete 1026, error 1021 (code 8014, message 8015). */
public final class Express extends VideoAdEvents {
}
