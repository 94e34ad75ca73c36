package ads.gdt.bidding;

import java.io.File;
import java.io.FileOutputStream;

/** Writes one cached report (bytes) under the given name into a folder; failures are dropped. */
public final class m implements Runnable {
    public final File folder;
    public final String name;
    public final byte[] data;

    public m(File folder, String name, byte[] data) {
        this.folder = folder;
        this.name = name;
        this.data = data;
    }

    @Override
    public void run() {
        if (folder == null || name == null || data == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(data);
        } catch (Exception ignored) {
        }
    }
}
