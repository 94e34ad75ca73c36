// Stand-in for T2.b, an obfuscated class of Umeng analytics (not served): the network config holder (e_3, set when
// the SDK has one) that takes the "um_param" to send with its requests (g).
package T2;

public class b {
    public static volatile b e_3;

    public volatile String umParam;

    public void g(String param) {
        umParam = param;
    }
}
