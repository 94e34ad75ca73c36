/*
 * Subclass of FileTransferException, passing target, dest and message through unchanged.
 */
package app.io;

import java.io.File;

public final class FileCopyTask extends FileTransferException {

    public FileCopyTask(File target, File dest, String message) {
        super(target, dest, message);
    }
}
