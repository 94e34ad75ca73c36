package app.tree

/**
 * A node of the file tree that holds other items; its size is the sum of its children's sizes.
 */
class FileGroup(name: String, flagged: Boolean) : FileItem(name, flagged) {
    val children = ArrayList<FileItem>()

    fun add(item: FileItem) {
        item.parent = this
        children.add(item)
    }

    override fun computeSize(): Long {
        size = children.sumOf { it.computeSize() }
        return size
    }
}
