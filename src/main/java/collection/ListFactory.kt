package collection

/**
 * Builds a read-only list of the given elements in order.
 */
object ListFactory {
    @JvmStatic
    fun <T> createList(vararg elements: T): List<T> = elements.toList()
}
