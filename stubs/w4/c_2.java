// Stand-in for the Meizu OpenID SDK's helper (obfuscated w4.c_2): whether the system's OpenID
// provider is there, the cached OAID, and the parse of a provider answer. Only the members the
// caller uses.
package w4;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;

public final class c_2 {

    private static final String AUTHORITY = "com.meizu.flyme.openidsdk";
    private static c_2 instance;

    /** The cached OAID (an a_2). */
    public final Object b = new a_2("oaid");

    private Boolean supported;

    public static synchronized c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Whether the provider is installed; a forced check looks again instead of using the last answer. */
    public synchronized boolean c(Context context, boolean force) {
        if (supported == null || force) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
            supported = info != null;
        }
        return supported;
    }

    /** Forgets the last support answer and the cached value, so the next call asks again. */
    public synchronized void d(Context context) {
        supported = null;
        a_2 cache = (a_2) b;
        cache.a = 0L;
        cache.b = null;
    }

    /** Reads the first row of a provider answer: the value, its code and its expiry time. */
    public static Result a(Cursor cursor) {
        Result result = new Result();
        if (cursor.moveToFirst()) {
            int value = cursor.getColumnIndex("value");
            int code = cursor.getColumnIndex("code");
            int expired = cursor.getColumnIndex("expired");
            if (value >= 0) {
                result.a = cursor.getString(value);
            }
            if (code >= 0) {
                result.b = cursor.getInt(code);
            }
            if (expired >= 0) {
                result.c = cursor.getLong(expired);
            }
        }
        return result;
    }

    /** One provider answer. */
    public static final class Result {
        public Object a;
        public int b;
        public long c;
    }
}
