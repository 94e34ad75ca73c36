/*
 * Immutable value describing one extracted file, its size, date and folder name.
 */
package app.ui.listener

import java.io.File

data class ExtractFileInfo(
    val file: File,
    val name: String,
    val size: Long,
    val date: Long,
    val folderName: String
)
