package app.indicator

/** Picks a callback's failure constructor; the kind only names the call site. */
class IndicatorStrategy(@JvmField val kind: Int)
