package host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of `mvn test`): starts the stand-in server, launches the
 * launcher activity under Robolectric and shows each screen (visible texts printed, a PNG under
 * target/screens). -Dsteps="Agree,..." passes a user's taps on, one text at a time ("back"
 * presses back).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    @Test
    fun start() {
        val host = AppHost()
        host.startServer()
        try {
            host.launch()
            host.settle(3000)
            show(host, "0-start")
            System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .forEachIndexed { i, step ->
                    if (step == "back") (host.current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() else host.tap(step)
                    host.settle(4000)
                    show(host, "${i + 1}-$step")
                }
        } finally {
            host.stop()
        }
    }

    private fun show(host: AppHost, name: String) {
        val png = host.screenshot(name)
        println("== screen $name: ${host.current?.javaClass?.simpleName} ($png)")
        host.texts().forEach { println("   $it") }
    }
}
