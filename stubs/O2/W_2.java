// Stand-in for O2.W_2, an obfuscated interface of Umeng analytics (not served): a listener told when the app comes
// to the foreground (a) and goes to the background (b).
package O2;

public interface W_2 {
    void a();

    void b();
}
