/*
 * Static helpers for the storage layer: opening two named SharedPreferences files, loading classes
 * and calling declared methods reflectively, and deleting a database file before running a
 * migration. Others check SQLite tables for existence or for a column. Most helpers swallow
 * failures and return null or false, so those results mean "unavailable" rather than real values.
 */
package app.support2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.domain.DomainResolver;

import java.io.File;
import java.lang.reflect.Method;

public abstract class StorageUtils {

    /**
     * Returns null when context is null or opening the file throws; mode 0 is private.
     */
    public static SharedPreferences getCcgPreferences(Context context) {
        if (context != null) {
            try {
                return context.getSharedPreferences("ccg_sp_config_file", 0);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public static final DomainResolver objectPool = new DomainResolver(6);

    public static Class loadClass(String className) {
        // Tries the thread context loader first, then this class's own loader; forName initialises
        // the class, so its static initialisers run on success.
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        if (contextClassLoader == null) {
            contextClassLoader = StorageUtils.class.getClassLoader();
        }
        try {
            return Class.forName(className, true, contextClassLoader);
        } catch (Throwable e) {
            try {
                return Class.forName(className, true, StorageUtils.class.getClassLoader());
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Finds a method declared directly on the class with the exact parameter types, forces it
     * accessible and invokes it on o, which may be null for a static method. Any failure gives
     * null, which matches a method that returns null or void.
     */
    public static Object invokeMethod(String className, Object o, String methodName, Class[] parameterTypes, Object[] args) {
        Method method = null;
        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(methodName)) {
            Class loadClass = loadClass(className);
            if (loadClass != null) {
                try {
                    method = loadClass.getDeclaredMethod(methodName, parameterTypes);
                } catch (Throwable ignored) {
                }
            }
        }
        if (method != null) {
            try {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method.invoke(o, args);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static final String INNER_FILE_PREFIX = "ncc_sp_config_file";

    public static SharedPreferences getNccPreferences(Context context) {
        if (context != null) {
            try {
                return context.getSharedPreferences(INNER_FILE_PREFIX, 0);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static final String DIR_DB_PREFIX = File.separator;

    /**
     * Parent directory of the database file plus a trailing separator; context has no null guard
     * here.
     */
    public static String getDatabaseDir(Context context) {
        return context.getDatabasePath(DbConstants.DATABASE_NAME).getParent() + DIR_DB_PREFIX;
    }

    public static void deleteOldDatabase(Context context) {
        if (context != null) {
            try {
                // Removes the database file if present and sets RecycleBinHelper.appContext only
                // if still unset, before migrate runs; any failure is swallowed.
                File databasePath = context.getDatabasePath(DbConstants.DATABASE_NAME);
                if (databasePath != null && databasePath.exists()) {
                    databasePath.delete();
                }
                if (RecycleBinHelper.appContext == null) {
                    RecycleBinHelper.appContext = context.getApplicationContext();
                }
                MigrationRunner.instance.migrate();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void addColumn(SQLiteDatabase db, String tableName, String columnName) {
        // Table and column names go into the SQL as given, the new column is always TEXT, and
        // execSQL errors reach the caller.
        String alterSql = "alter table " + tableName + " add " + columnName + " TEXT";
        db.execSQL(alterSql);
    }

    public static boolean hasAvColumn(SQLiteDatabase database, String tableName) {
        Cursor cursor = null;
        boolean found = false;
        try {
            // Limit "0" returns no rows but still exposes the column list.
            cursor = database.query(tableName, null, null, null, null, null, null, "0");
            if (cursor != null && cursor.getColumnIndex("__av") != -1) {
                found = true;
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable t) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw t;
        }
        return found;
    }

    public static boolean tableExists(String table, SQLiteDatabase sqlite) {
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            // Counts sqlite_master entries of type table with the trimmed name; a count above zero
            // means the table exists.
            cursor = sqlite.query("sqlite_master", new String[]{"count(*)"}, "type=? and name=?",
                    new String[]{"table", table.trim()}, null, null, null,
                    null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    tableExists = true;
                }
            }
            cursor.close();

        } catch (Exception localException) {
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tableExists;
    }
}
