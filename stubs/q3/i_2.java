// Stand-in for the obfuscated holder (q3.i_2) of the Meizu OpenID helper's cached
// ActivityThread.currentApplication method; only that field is called.
package q3;

import java.lang.reflect.Method;

public final class i_2 {

    /** The reflected currentApplication method, looked up once by the caller. */
    public static Method f;

    private i_2() {
    }
}
