package sorting

import app.ui.listener.ExtractFileInfo
import app.ui.listener.ExtractFileInfo2

/**
 * Newest first by modification date: kind 7 orders the archives on the extract screen
 * (ExtractFileInfo2), kind 8 the extraction records (ExtractFileInfo).
 */
class ExtractComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = when (kind) {
        7 -> (b as ExtractFileInfo2).date.compareTo((a as ExtractFileInfo2).date)
        else -> (b as ExtractFileInfo).date.compareTo((a as ExtractFileInfo).date)
    }
}
