// Stand-in for K2.a_2, an obfuscated class of an ad SDK's download module (not served): a paused download as its
// resume step sees it: the context (e) and the download task (c) whose id the downloader resumes.
package K2;

import android.content.Context;

public class a_2 {
    public Context e;
    public Task c;

    /** A download task: its id. */
    public static class Task {
        private final int id;

        public Task(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
