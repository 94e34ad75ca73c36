// Stand-in for O2.a0_2, an obfuscated class of Umeng analytics (not served): the receiver (a) of the push activation
// answer; it keeps the last config it was sent.
package O2;

import android.content.Context;
import android.util.Log;

import app.event.PrefKeys;

public class a0_2 implements PrefKeys.Receiver {
    public static final a0_2 a = new a0_2();

    public volatile Object config;

    @Override
    public void onEvent(Context context, int what, Object obj) {
        config = obj;
        Log.i("MobclickRT", "--->>> push activation event " + what + ": " + obj);
    }
}
