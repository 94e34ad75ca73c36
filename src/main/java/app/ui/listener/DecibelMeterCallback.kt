/*
 * Receives each decibel reading as a function call and posts a NeedleUpdateTask to the UI thread,
 * passing the same five FloatRef slots every time so the window of recent readings carries over
 * between calls.
 */
package app.ui.listener

import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity
import kotlin.jvm.internal.Ref

class DecibelMeterCallback(
    private val activity: DecibelMeterActivity,
    private val reading1: Ref.FloatRef,
    private val reading2: Ref.FloatRef,
    private val reading3: Ref.FloatRef,
    private val reading4: Ref.FloatRef,
    private val reading5: Ref.FloatRef
) : (Float) -> Unit {

    override fun invoke(decibel: Float) {
        activity.runOnUiThread(
            NeedleUpdateTask(
                decibel,
                activity,
                reading1,
                reading2,
                reading3,
                reading4,
                reading5
            )
        )
    }
}
