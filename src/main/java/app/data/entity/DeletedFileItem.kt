package app.data.entity

import android.net.Uri

/**
 * One row of the recycle bin's deleted_files table: the file's former content URI, name, size,
 * type label (图片/视频/音频/文档), time of deletion, original path, and the path of the copy kept in
 * the bin.
 */
data class DeletedFileItem(
    val id: Long,
    val uri: Uri,
    val fileName: String?,
    val fileSize: Long,
    val fileType: String,
    val deleteTime: Long,
    val filePath: String?,
    val tempFilePath: String?
) {
    val name: String? get() = fileName
    val type: String get() = fileType
    /** Where the file lived before it was deleted. */
    val originalPath: String? get() = filePath
    /** The copy kept in the bin, which restore reads and purge deletes. */
    val binPath: String? get() = tempFilePath
    val path: String? get() = tempFilePath
}
