package app.analytics

/**
 * Receives the splash events the ad SDK relays through its bridge (com.lorradex.ia.ix): the ad
 * loaded, the load failed, the ad rendered, the render failed.
 */
interface SplashBridgeHost {
    fun onSplashAdLoad(ad: com.lorradex.tck.ix)

    fun onSplashError(error: com.lorradex.tck.st)

    fun onSplashRenderSuccess(ad: com.lorradex.tck.ix)

    fun onSplashRenderError(ad: com.lorradex.tck.ix, error: com.lorradex.tck.st)
}
