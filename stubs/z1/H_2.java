// Stand-in for z1.H_2, an obfuscated class of a web page library (not served): its reload step, holding the page (a)
// whose web view (i) loads the page's URL (m_3) again.
package z1;

import android.webkit.WebView;

public class H_2 {
    public Page a;

    /** A web page: its web view and its URL. */
    public static class Page {
        public WebView i;
        public String m_3;
    }
}
