package ads.gdt.bidding;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.util.function.Consumer;

/**
 * Writes one cached report (bytes) under the given name into a folder; failures are dropped. Built with a filter
 * and a handler instead, it hands each file of the folder that the filter picks to the handler.
 */
public final class m implements Runnable {
    public final File folder;
    public final String name;
    public final byte[] data;
    public final FileFilter filter;
    public final Consumer<File> handler;

    public m(File folder, String name, byte[] data) {
        this.folder = folder;
        this.name = name;
        this.data = data;
        this.filter = null;
        this.handler = null;
    }

    public m(File folder, FileFilter filter, Consumer<File> handler) {
        this.folder = folder;
        this.name = null;
        this.data = null;
        this.filter = filter;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler != null) {
            File[] files = folder.listFiles(filter);
            if (files != null) {
                for (File file : files) {
                    handler.accept(file);
                }
            }
            return;
        }
        if (folder == null || name == null || data == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(data);
        } catch (Exception ignored) {
        }
    }
}
