// Stand-in for P2.a_2, an obfuscated class of Umeng analytics (not served): the SDK's executor (a) for its file work,
// one task at a time.
package P2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
