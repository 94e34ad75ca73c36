// Stand-in for com.lorradex.vmi.VmiScheduler, an obfuscated scheduler of the CSJ/Pangle ad SDK
// (not served): execute() runs the task on the calling thread.
package com.lorradex.vmi;

public final class VmiScheduler {
    private VmiScheduler() {
    }

    public static void execute(VmiTask task) {
        task.run();
    }
}
