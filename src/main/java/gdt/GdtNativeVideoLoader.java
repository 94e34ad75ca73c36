package gdt;

import app.ads.VideoAdEvents;

/** A GDT native video ad handed to the host; listener gets click 1009, video start 1022, pause 1023, resume 1025, complete 1026, error 1021 (code 8014, message 8015). */
public class GdtNativeVideoLoader extends VideoAdEvents {
}
