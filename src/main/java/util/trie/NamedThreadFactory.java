/*
 * Thread factory that gives every thread it creates the name and daemon flag set at construction,
 * leaving the thread unstarted.
 */
package util.trie;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon)
    {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
