package app.support2

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.MediaStore
import app.common.CommonUtils
import helper.RecycleBinCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The recycle bin's database: table deleted_files holds one row per file moved into the bin, with
 * the former content URI, name, size, type label, delete time, original path and the path of the
 * copy kept under cacheDir/recycle_bin.
 */
class RecycleBinHelper(private val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS deleted_files (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "file_uri TEXT NOT NULL, " +
                "file_name TEXT, " +
                "file_size INTEGER, " +
                "file_type TEXT NOT NULL, " +
                "delete_time INTEGER NOT NULL, " +
                "file_path TEXT, " +
                "temp_file_path TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS deleted_files")
        onCreate(db)
    }

    /** Adds a row for a file that was just deleted, stamped with the current time. */
    fun addRecord(uri: Uri, fileName: String?, fileSize: Long, fileType: String, filePath: String?, tempFilePath: String?): Long {
        val values = ContentValues().apply {
            put("file_uri", uri.toString())
            put("file_name", fileName)
            put("file_size", fileSize)
            put("file_type", fileType)
            put("delete_time", System.currentTimeMillis())
            put("file_path", filePath)
            put("temp_file_path", tempFilePath)
        }
        val db = writableDatabase
        return try {
            db.insert("deleted_files", null, values)
        } finally {
            db.close()
        }
    }

    /**
     * Copies the file into the bin, deletes it through the content resolver and records it. Returns
     * false when the URI can't be read; otherwise the outcome goes to the callback.
     */
    fun moveToRecycleBin(uri: Uri, callback: RecycleBinCallback, path: String?): Boolean {
        val resolver = context.contentResolver
        var name: String? = null
        var size = 0L
        var dataPath: String? = path
        var mimeType: String? = resolver.getType(uri)
        // documents the per-app screens found on disk come as file: URIs, which no provider answers
        val onDisk = uri.scheme == "file"
        if (onDisk) {
            val file = File(uri.path ?: "")
            if (!file.isFile) return false
            name = file.name
            size = file.length()
            dataPath = file.absolutePath
        } else try {
            resolver.query(
                uri,
                arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE),
                null, null, null
            )?.use { c ->
                if (c.moveToFirst()) {
                    name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                    size = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                    // a path given before a rename is stale: the row's current DATA path is the file
                    if (dataPath == null || !File(dataPath!!).exists()) dataPath = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    if (mimeType == null) mimeType = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                } else {
                    return false
                }
            } ?: return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        if (isRecorded(uri)) {
            callback.onAlreadyExists(uri.toString())
            return true
        }

        return try {
            // The copy is made before the delete, since the file is gone afterwards.
            val source = dataPath?.let { File(it) }
            val backup: File? = if (source != null && source.exists()) {
                val binDir = File(context.cacheDir, "recycle_bin")
                if (!binDir.exists()) binDir.mkdirs()
                val copy = File(binDir, System.currentTimeMillis().toString() + "_" + (name ?: source.name))
                FileInputStream(source).use { input -> FileOutputStream(copy).use { output -> CommonUtils.copyStream(input, output) } }
                copy
            } else {
                null
            }
            if (if (onDisk) source!!.delete() else resolver.delete(uri, null, null) > 0) {
                addRecord(uri, name ?: source?.name, size, typeLabel(mimeType), dataPath, backup?.absolutePath)
                callback.onSuccess(backup?.absolutePath ?: uri.toString())
            } else {
                backup?.delete()
                callback.onFailure("删除失败")
            }
            true
        } catch (e: SecurityException) {
            callback.onFailure("需要额外权限才能删除此文件")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure("删除失败: " + e.message)
            true
        }
    }

    /**
     * Renames the file through the content resolver's DISPLAY_NAME; when that updates no row and a
     * path is known, the file on disk is renamed instead.
     */
    fun renameFile(uri: Uri, newName: String, path: String?): Boolean {
        try {
            val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, newName) }
            if (context.contentResolver.update(uri, values, null, null) > 0) return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (path == null) return false
        val file = File(path)
        val parent = file.parentFile ?: return false
        return file.exists() && file.renameTo(File(parent, newName))
    }

    private fun isRecorded(uri: Uri): Boolean {
        val db = readableDatabase
        return try {
            db.query("deleted_files", arrayOf("id"), "file_uri = ?", arrayOf(uri.toString()), null, null, null).use { it.moveToFirst() }
        } finally {
            db.close()
        }
    }

    private fun typeLabel(mimeType: String?): String = when {
        mimeType?.startsWith("image/") == true -> "图片"
        mimeType?.startsWith("video/") == true -> "视频"
        mimeType?.startsWith("audio/") == true -> "音频"
        else -> "文档"
    }

    companion object {
        private const val DATABASE_NAME = "recycle_bin.db"
        private const val DATABASE_VERSION = 1

        /** Application context kept for the database helpers that run without one. */
        @JvmField
        var appContext: Context? = null

        /** Path of the named database in the app's database folder, as "<dir>/<prefix><name>.db". */
        @JvmStatic
        fun getDatabasePath(context: Context, dbName: String): String =
            StorageUtils.getDatabaseDir(context) + DbConstants.prefix + dbName + ".db"
    }
}
