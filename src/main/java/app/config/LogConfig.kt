package app.config

/** Whether the rule store logs what it takes in. */
object LogConfig {
    @JvmField
    var enabled: Boolean = false
}
