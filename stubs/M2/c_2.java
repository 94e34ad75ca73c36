// Stand-in for M2.c_2, an obfuscated class of Umeng analytics (not served): the receiver (a) of the exit send event;
// it counts the sends it was handed.
package M2;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import app.event.PrefKeys;

public class c_2 implements PrefKeys.Receiver {
    public static final c_2 a = new c_2();

    public final AtomicInteger sends = new AtomicInteger();

    @Override
    public void onEvent(Context context, int what, Object obj) {
        Log.i("MobclickRT", "--->>> exit send " + what + " #" + sends.incrementAndGet());
    }
}
