package app.event

/** Told to subscribers when the user logs in (true) or out (false). */
data class LoginEvent(val isLogin: Boolean)
