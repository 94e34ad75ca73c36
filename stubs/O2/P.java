// Stand-in for O2.P, an obfuscated class of Umeng analytics (not served): the app's foreground/background tracker
// as its switch step sees it: the listeners (a), whether the app is in the foreground (b) and the count of started
// activities (c).
package O2;

import java.util.ArrayList;

public class P {
    public final ArrayList<Object> a = new ArrayList<>();
    public boolean b;
    public int c;
}
