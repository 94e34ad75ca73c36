package app.text

/**
 * String helpers the screens share: trimming input, blank checks, keyword matching and file
 * extensions.
 */
object StringUtils {

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /** The part after the last dot of the name, or "" when the name has none. */
    @JvmStatic
    fun getExtension(fileName: String?): String = fileName?.substringAfterLast('.', "") ?: ""
}
