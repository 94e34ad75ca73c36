package app.dbfile

/** Told of each analytics database file found, to move its events into the main store. */
interface DatabaseFileCallback {
    fun handleDatabase(url: String?): Boolean
}
