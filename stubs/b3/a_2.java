// Stand-in for b3.a_2, an obfuscated class of Umeng analytics (not served): the SDK's global holder (a) of the
// application context (d_3).
package b3;

public class a_2 {
    public static final a_2 a = new a_2();

    public volatile Object d_3;
}
