package app.shared

/**
 * What the splash's device upload reports back to: the splash [activity] whose label shows the
 * device id, and [onComplete] (an app.splash.Callback) that lets the start-up go on.
 */
class AdIdFetcher(
    @JvmField val activity: Any?,
    @JvmField val onComplete: Any?,
)
