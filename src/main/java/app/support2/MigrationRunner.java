package app.support2;

import android.content.Context;

import java.io.File;

/**
 * Runs after the old single database was removed: makes sure the folder the per-name databases
 * live in exists, so they can be opened there.
 */
public final class MigrationRunner {
    public static final MigrationRunner instance = new MigrationRunner();

    private MigrationRunner() {
    }

    public void migrate() {
        Context context = RecycleBinHelper.appContext;
        if (context == null) {
            return;
        }
        File dir = new File(StorageUtils.getDatabaseDir(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
