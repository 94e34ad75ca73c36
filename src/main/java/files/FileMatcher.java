package files;

import java.io.File;

/** Tells whether a file (with the caller's flags) matches. */
public interface FileMatcher {
    boolean accept(File file, int flags);
}
