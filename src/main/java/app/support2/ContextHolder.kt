package app.support2

import android.content.Context

/** Holds the context the analytics database work runs with. */
class ContextHolder(@JvmField val context: Context?)
