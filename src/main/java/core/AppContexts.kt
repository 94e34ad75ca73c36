package core

import android.content.Context
import app.analytics.AppContext

/** The application context the App registered, or null before that. */
val appContext: Context?
    get() = AppContext.getContext()
