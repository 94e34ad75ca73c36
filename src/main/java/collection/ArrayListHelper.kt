package collection

/**
 * Builds a mutable ArrayList holding the given array's elements in order.
 */
object ArrayListHelper {
    @JvmStatic
    fun <T> toArrayList(elements: Array<T>): ArrayList<T> {
        val list = ArrayList<T>(elements.size)
        for (element in elements) {
            list.add(element)
        }
        return list
    }
}
