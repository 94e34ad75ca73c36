package helper

/**
 * Outcome of moving a file into the recycle bin.
 */
interface RecycleBinCallback {
    fun onSuccess(result: String)

    fun onFailure(error: String)

    /** The file already has a record in the bin. */
    fun onAlreadyExists(result: String)
}
