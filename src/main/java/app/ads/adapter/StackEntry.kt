package app.ads.adapter

/** One entry of the stack MultiAdapter.lastEntry reads; an empty stack gives a fresh one. */
class StackEntry
