// Stand-in for O2.Y0, an obfuscated class of Umeng analytics (not served): the background check as its step sees
// it: whether the app counts as in the foreground (a), whether it has left it (b) and the listeners told (d).
package O2;

import java.util.ArrayList;

public class Y0 {
    public boolean a;
    public boolean b;
    public final ArrayList<Object> d = new ArrayList<>();
}
