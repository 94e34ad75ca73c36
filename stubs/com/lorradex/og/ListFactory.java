// Stand-in for com.lorradex.og.ListFactory, an obfuscated class of the CSJ/Pangle ad SDK (not
// served): a queue of pending jobs that process() runs in order and empties.
package com.lorradex.og;

import java.util.ArrayList;
import java.util.List;

public class ListFactory {
    private final List<Runnable> pending = new ArrayList<>();

    public void add(Runnable job) {
        synchronized (pending) {
            pending.add(job);
        }
    }

    public static void process(ListFactory factory) {
        List<Runnable> jobs;
        synchronized (factory.pending) {
            jobs = new ArrayList<>(factory.pending);
            factory.pending.clear();
        }
        for (Runnable job : jobs) {
            job.run();
        }
    }
}
