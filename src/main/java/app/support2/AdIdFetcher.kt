/*
 * Shares one SQLiteDatabase per name between callers: openDatabase reuses or opens it and raises a
 * count, and closeDatabase lowers that count, closing only when it falls to zero. Each open
 * therefore needs exactly one matching close.
 */
package app.support2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File

/**
 * Opens the analytics databases by name (at RecycleBinHelper.getDatabasePath), counting the opens
 * of each, so that the last closeDatabase closes it.
 */
class AdIdFetcher private constructor(private val context: Context) {
    private val databases = HashMap<String, SQLiteDatabase>()
    private val openCounts = HashMap<String, Int>()

    @Synchronized
    fun openDatabase(name: String): SQLiteDatabase {
        var db = databases[name]
        // A handle closed elsewhere is replaced and its count restarts at 0 before the increment.
        if (db == null || !db.isOpen) {
            val file = File(RecycleBinHelper.getDatabasePath(context, name))
            file.parentFile?.mkdirs()
            db = SQLiteDatabase.openOrCreateDatabase(file, null)
            databases[name] = db
            openCounts[name] = 0
        }
        openCounts[name] = (openCounts[name] ?: 0) + 1
        return db!!
    }

    @Synchronized
    fun closeDatabase(name: String) {
        // With no open on record this gives -1 and falls through to removal; two opens and one
        // close leave count 1, still open.
        val count = (openCounts[name] ?: 0) - 1
        if (count > 0) {
            openCounts[name] = count
            return
        }
        openCounts.remove(name)
        databases.remove(name)?.close()
    }

    companion object {
        @Volatile
        private var instance: AdIdFetcher? = null

        @JvmStatic
        fun getInstance(context: Context): AdIdFetcher =
            instance ?: synchronized(AdIdFetcher::class.java) {
                instance ?: AdIdFetcher(context.applicationContext ?: context).also { instance = it }
            }
    }
}
