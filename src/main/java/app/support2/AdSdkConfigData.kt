package app.support2

import android.content.ContentValues
import android.content.Context
import app.ads.adapter.PictureConfig

/**
 * The analytics event store: the event rows (table __et_p) of each named database. [report] copies
 * rows into a database, [update] removes rows that have been moved out of one.
 */
class AdSdkConfigData private constructor(@JvmField val context: Context?) {

    /** Inserts the rows into database [name]; true when all went in. */
    fun report(name: String, rows: List<PictureConfig>): Boolean {
        val ctx = context ?: return false
        val fetcher = AdIdFetcher.getInstance(ctx)
        return try {
            val db = fetcher.openDatabase(name)
            db.execSQL(CREATE_TABLE)
            db.beginTransaction()
            try {
                for (row in rows) {
                    val values = ContentValues()
                    values.put("__i", row.identifier)
                    values.put("__e", row.event)
                    values.put("__s", row.session)
                    values.put("__t", row.type)
                    values.put("__pn", row.packageName)
                    values.put("__av", row.appVersion)
                    values.put("__vc", row.versionCode)
                    if (db.insert(TABLE, null, values) == -1L) return false
                }
                db.setTransactionSuccessful()
                true
            } finally {
                db.endTransaction()
            }
        } catch (e: Exception) {
            false
        } finally {
            fetcher.closeDatabase(name)
        }
    }

    /** Deletes the given rows (by rowId) from database [name], or all its rows when [rows] is null. */
    fun update(name: String, rows: List<PictureConfig>?) {
        val ctx = context ?: return
        val fetcher = AdIdFetcher.getInstance(ctx)
        try {
            val db = fetcher.openDatabase(name)
            db.execSQL(CREATE_TABLE)
            if (rows == null) {
                db.delete(TABLE, null, null)
            } else {
                for (row in rows) {
                    db.delete(TABLE, "id = ?", arrayOf(row.rowId.toString()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fetcher.closeDatabase(name)
        }
    }

    companion object {
        private const val TABLE = "__et_p"
        private const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS __et_p (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "__i TEXT, __e TEXT, __s TEXT, __t INTEGER, __pn TEXT, __av TEXT, __vc TEXT)"

        @Volatile
        private var instance: AdSdkConfigData? = null

        @JvmStatic
        fun getInstance(context: Context?): AdSdkConfigData =
            instance ?: synchronized(AdSdkConfigData::class.java) {
                instance ?: AdSdkConfigData(context?.applicationContext ?: context).also { instance = it }
            }
    }
}
