/*
 * Handles one decibel reading on the UI thread: clamps it, turns the needle, tracks the lowest and
 * highest readings, shifts a five-slot window and shows an average.
 */
package app.ui.listener

import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity
import kotlin.jvm.internal.Ref

class NeedleUpdateTask(
    private val decibel: Float,
    private val activity: DecibelMeterActivity,
    private val reading1: Ref.FloatRef,
    private val reading2: Ref.FloatRef,
    private val reading3: Ref.FloatRef,
    private val reading4: Ref.FloatRef,
    private val reading5: Ref.FloatRef
) : Runnable {

    override fun run() {
        val displayDb = decibel.coerceIn(
            0f,
            activity.maxDecibel
        )

        // Readings up to 60 map onto 270 to 360 degrees and higher ones restart from 0: 40 gives
        // 330, 100 gives 60.
        val targetAngle = if (displayDb <= 60f) {
            1.5f * displayDb + 270
        } else {
            1.5f * (displayDb - 60)
        }

        activity.binding.needle.animate()
            .rotation(targetAngle)
            .setDuration(180)
            .start()

        activity.binding.dbValueText.text = String.format("%.1f", displayDb)

        // peakDecibel only ever moves down, so it holds the lowest positive reading, while
        // decibelLevel holds the highest.
        if (displayDb < activity.peakDecibel && displayDb > 0f) {
            activity.peakDecibel = displayDb
        }

        if (displayDb > activity.decibelLevel) {
            activity.decibelLevel = displayDb
            activity.binding.tvMax.text = String.format("%.1f", activity.decibelLevel)
        }

        reading1.element = reading2.element
        reading2.element = reading3.element
        reading3.element = reading4.element
        reading4.element = reading5.element
        reading5.element = displayDb

        // 140 为初始值，尚未记录到读数时不计算平均值
        if (activity.peakDecibel != 140f && activity.decibelLevel != 0f) {
            // The midpoint of lowest and highest is one of six terms with the last five readings:
            // lowest 40, highest 80 and readings 50, 55, 60, 65, 70 give (60+300)/6 = 60.
            val avg = ((activity.decibelLevel + activity.peakDecibel) / 2 +
                    reading1.element + reading2.element + reading3.element +
                    reading4.element + displayDb) / 6
            activity.binding.tvAverage.text = String.format("%.1f", avg)
        }
    }
}
