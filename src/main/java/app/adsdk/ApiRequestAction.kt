package app.adsdk

import io.reactivex.functions.Consumer

/**
 * Hands a request's result or error to its callback. The kind only names the call site (0, 1, 4,
 * 5, 9, 11, 13, 14): every kind does the same.
 */
class ApiRequestAction(
    @JvmField val kind: Int,
    @JvmField val fn: (Any?) -> Any?,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        fn.invoke(t)
    }
}
