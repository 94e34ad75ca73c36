// Stand-in for com.lorradex.vmi.VmiTask, an obfuscated task type of the CSJ/Pangle ad SDK (not
// served): a unit of work that VmiScheduler runs.
package com.lorradex.vmi;

public interface VmiTask {
    void run();
}
