/*
 * Immutable file record with name, size, date and folder name; toString labels it ExtractFileInfo.
 */
package app.ui.listener

import java.io.File

data class ExtractFileInfo2(
    val file: File,
    val name: String,
    val size: Long,
    val date: Long,
    val folderName: String
) {
    override fun toString(): String =
        "ExtractFileInfo(file=$file, name=$name, size=$size, date=$date, folderName=$folderName)"
}
