/*
 * Immutable value that pairs a file's content Uri with its name and size.
 */
package app.data.model

import android.net.Uri

data class FileInfo(
    val uri: Uri,
    val name: String,
    val size: Long
)
