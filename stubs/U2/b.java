// Stand-in for U2.b, an obfuscated class of Umeng analytics (not served): the SDK's cloud-config switches: whether
// sending is on (b, read under the lock c) and one switch by key (d). No cloud config arrives here, so a switch is
// on only when "1" is put for its key in switches.
package U2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    public static final Object c = new Object();
    public static boolean b;
    public static final Map<String, String> switches = new ConcurrentHashMap<>();

    public static boolean d(String key) {
        return "1".equals(switches.get(key));
    }
}
