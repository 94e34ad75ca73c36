package host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of `mvn test`): starts the stand-in server, launches the
 * launcher activity under Robolectric and shows each screen (visible texts printed, a PNG under
 * target/screens). -Dsteps="Agree,..." passes a user's taps on, one text at a time ("back"
 * presses back; "允许" / "拒绝" answer the system's permission dialog).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a phone screen of 360x640dp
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
                    when {
                        step == "back" -> (host.current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                        // the system's permission dialog, which the host plays
                        (step == "允许" || step == "拒绝") && host.answerPermissions(step == "允许") -> {}
                        else -> host.tap(step)
                    }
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
        host.texts(onScreen = true).forEach { println("   $it") }
        host.drawnTexts().forEach { println("   [$it]") }
        host.pendingPermissions().takeIf { it.isNotEmpty() }?.let { println("   [system permission dialog: $it; 允许 / 拒绝]") }
    }
}
