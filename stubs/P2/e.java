// Stand-in for P2.e, an obfuscated class of Umeng analytics (not served): the name of the folder (a) under the SDK's
// folder where other processes leave their stored events.
package P2;

import java.io.File;

public class e {
    public static final String a = File.separator + "subprocess";
}
