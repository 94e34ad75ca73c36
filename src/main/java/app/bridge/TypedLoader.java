/*
 * Chooses among four load paths by the type code set at construction: a context-held loader, an
 * SDK starter, an adapter loader and a reward video loader. Each branch skips the work on a null
 * context and records whether the dynamic path applies. It then either posts a task through
 * ThreadUtils or loads synchronously. On the direct path the first three branches pass the
 * application context, not the context they were given.
 */
package app.bridge;

import android.content.Context;

import adapter.AdAdapter;

import ads.init.AdRequest;

import app.ad.bridge.AdapterAdLoadTask;
import app.ad.bridge.AdapterAdLoader;
import app.ad.bridge.ContextAdLoadTask;
import app.ad.bridge.ContextAdLoader;
import app.ad.bridge.RewardVideoLoadTask;
import app.ad.bridge.RewardVideoLoader;
import app.ad.bridge.TTAdSdkStartTask;
import app.ad.bridge.TTAdSdkStarter;
import app.ad.bridge.ThreadUtils;

import app.ads.support.AdUtils;

import java.lang.ref.WeakReference;

public final class TypedLoader extends AdAdapter {
   /**
    * 0, 1 and 2 each select their own branch, while 3 and every other value use the reward video
    * branch.
    */
   public final int type;
   public TypedLoader(int type) {
      super();
      this.type = type;
   }

   @Override
   public final void loadAd(Context context, AdRequest adRequest) {
      switch(this.type) {
         case 0:
            if (context != null) {
               ContextAdLoader loader = new ContextAdLoader(this);
               // The loader keeps only a weak reference to the caller's context, so holding the
               // loader does not keep that context alive. The direct call still receives the
               // application context.
               loader.contextRef = new WeakReference(context);
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               loader.useDynamicAdapter = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new ContextAdLoadTask(loader, context, adRequest));
               } else {
                  loader.load(context.getApplicationContext(), adRequest);
               }
            }
            break;
         case 1:
            if (context != null) {
               TTAdSdkStarter starter = new TTAdSdkStarter(this);
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               starter.useDynamicAdapter = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new TTAdSdkStartTask(starter, context, adRequest));
               } else {
                  starter.start(context.getApplicationContext(), adRequest);
               }
            }
            break;
         case 2:
            if (context != null) {
               // This loader gets no adapter in its constructor. The adapter is passed with each
               // load instead, including to the task, which also takes a trailing 0.
               AdapterAdLoader loader = new AdapterAdLoader();
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               loader.useDynamicAdapter = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new AdapterAdLoadTask(loader, context, adRequest, this, 0));
               } else {
                  loader.load(context.getApplicationContext(), adRequest, this);
               }
            }
            break;
         default:
            if (context != null) {
               RewardVideoLoader loader = new RewardVideoLoader(this);
               boolean dynamic = AdUtils.shouldUseDynamicAdapter(this, adRequest);
               // The dynamic choice is stored in pendingFlag here, not in useDynamicAdapter as in
               // the other branches.
               loader.pendingFlag = dynamic;
               if (dynamic) {
                  ThreadUtils.post(new RewardVideoLoadTask(loader, adRequest, context));
               } else {
                  // The direct path passes only the request, with no context.
                  loader.loadRewardVideo(adRequest);
               }
            }
      }
   }
}
