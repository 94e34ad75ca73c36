package app.rule

/** One received rule: its value. */
class RuleItem(@JvmField val value: String?)
