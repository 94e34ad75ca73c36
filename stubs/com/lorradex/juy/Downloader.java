// Stand-in for com.lorradex.juy.Downloader, an obfuscated class of an ad SDK's download module (not served): one
// downloader per application (getInstance) that resumes a paused download by its id. Nothing is downloaded here:
// it keeps the ids it was asked to resume.
package com.lorradex.juy;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Downloader {
    private static volatile Downloader instance;

    public final Context context;
    public final Set<Integer> resumed = ConcurrentHashMap.newKeySet();

    private Downloader(Context context) {
        this.context = context;
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public void resume(int id) {
        resumed.add(id);
        Log.d("Downloader", "resume download " + id);
    }
}
