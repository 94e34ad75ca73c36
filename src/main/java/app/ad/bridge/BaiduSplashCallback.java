package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** A load posted through ThreadUtils; it removes itself from the pending tasks when done. */
public final class BaiduSplashCallback implements Runnable {
    public final SplashAdLoader loader;
    public final AdRequest request;
    public final Context context;
    public BaiduSplashCallback(SplashAdLoader loader, AdRequest request, Context context) {
        this.loader = loader;
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        loader.load(request);
        TaskCleaner.removeTask(context.getApplicationContext(), BaiduSplashCallback.class.getName());
    }
}
