// Stand-in for i.l_2, an obfuscated class of the Kuaishou mediation adapter (not in the tree): a loader as its
// main-thread step (s) sees it: s drops its loaded ad (d), as the adapter's other loaders do on destroy.
package i;

public class l_2 {
    public Object d;

    public void s() {
        d = null;
    }
}
