// Stand-in for O.b, an obfuscated class of the Baidu OAuth SDK (not served): its web page's retry step, holding the
// error view it hides (b) and the web page (c) whose web view reloads.
package O;

public class b {
    public Object b;
    public Object c;
}
