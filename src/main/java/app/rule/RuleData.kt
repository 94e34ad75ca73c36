package app.rule

/** A set of rules as received: rule name to its item. */
class RuleData(@JvmField val rules: Map<String, RuleItem>?)
