package env

/** Tells whether a name matches. */
interface NameMatcher {
    fun matches(s: String): Boolean
}
