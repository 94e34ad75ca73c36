package app.support2;

/**
 * Names of the analytics databases kept beside the app's own: the old single database and the
 * prefix of the per-name databases that replaced it.
 */
public final class DbConstants {
    public static final String DATABASE_NAME = "cc.db";
    public static final String prefix = "cc_";

    private DbConstants() {
    }
}
