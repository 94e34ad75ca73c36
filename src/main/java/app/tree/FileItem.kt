/*
 * Abstract tree node holding a name, flag, parent group and size.
 */
package app.tree

abstract class FileItem(val name: String, val flagged: Boolean) {
    var parent: FileGroup? = null
    var size: Long = -1L

    abstract fun computeSize(): Long

    override fun toString(): String = this.name
}
