package app.splash

/** A step of the splash start-up that the previous step calls when it is done. */
fun interface Callback {
    fun invoke()
}
