/*
 * Picks one of three loaders by the type code fixed at construction, then either loads at once or
 * hands the load to a task. In each branch a null context skips loading entirely. Otherwise a
 * fresh loader is built around this adapter and told whether the dynamic path applies. It is then
 * either wrapped in a task posted through ThreadUtils or loaded directly on the calling thread.
 */
package app.bridge;

import android.content.Context;

import adapter.AdAdapter;

import ads.init.AdRequest;

import app.ad.bridge.TTAdConfigHolder;
import app.ad.bridge.ConfiguredAdLoader;
import app.ad.bridge.BaiduSplashCallback;
import app.ad.bridge.SplashAdLoader;
import app.ad.bridge.RewardLoadTask;
import app.ad.bridge.RewardAdLoader;
import app.ad.bridge.ThreadUtils;

import app.ads.support.AdUtils;

public final class AltTypedLoader extends AdAdapter {
   /**
    * Type code: 0 and 1 select the first two loaders, and every other value, negatives included,
    * falls through to the default branch.
    */
   public final int type;
   public AltTypedLoader(int type) {
      super();
      this.type = type;
   }

   @Override
   public final void loadAd(Context context, AdRequest adRequest) {
      switch(this.type) {
         case 0:
            if (context != null) {
               ConfiguredAdLoader loader = new ConfiguredAdLoader(this);
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               // The flag is set before either path runs, so the loader already carries it when
               // the posted task or the direct load starts.
               loader.useDynamicAdapter = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new TTAdConfigHolder(loader, adRequest, context));
               } else {
                  loader.load(adRequest);
               }
            }
            break;
         case 1:
            if (context != null) {
               SplashAdLoader loader = new SplashAdLoader(this);
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               loader.useDynamicAdapter = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new BaiduSplashCallback(loader, adRequest, context));
               } else {
                  loader.load(adRequest);
               }
            }
            break;
         // Handles type 2 as BridgeFactory builds it, and any other code not matched above.
         default:
            if (context != null) {
               RewardAdLoader loader = new RewardAdLoader(this);
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               loader.useDynamicAdapter = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new RewardLoadTask(loader, adRequest, context));
               } else {
                  loader.load(adRequest);
               }
            }
      }
   }
}
