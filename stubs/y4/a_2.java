// Stand-in for y4.a_2, an obfuscated class of the vivo OAID SDK (not served): its call counters for the three ids
// (l..w, static), the database helper it writes through (k), and the text of one id's four counters (b).
package y4;

public class a_2 {
    public static int l, m, n, o, p, q, r, s, t, u, v, w;
    public static X.d k;

    public static String b(a_2 self, int a, int b, int c, int d) {
        return a + "," + b + "," + c + "," + d;
    }
}
