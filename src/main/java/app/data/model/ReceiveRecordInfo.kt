/*
 * Immutable record of a received file's name, size and timestamp.
 */
package app.data.model

data class ReceiveRecordInfo(
    val fileName: String,
    val fileSize: Long,
    val timestamp: Long
)
