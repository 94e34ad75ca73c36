/*
 * Runs one of fourteen posted jobs, chosen by kind, and casts payload to the type that job needs,
 * so a payload of the wrong type throws ClassCastException when the job runs. The jobs include
 * layout and refresh calls for camera, carousel and button widgets, and setup for a decibel
 * needle, a device dialog, a QR-scan hand-off and a camera preview. Any kind not listed runs a
 * loop that reads audio and reports its loudness until recording stops.
 */
package app.runner

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.helper.widget.Carousel
import audio.AudioSampler
import com.google.common.util.concurrent.ListenableFuture
import com.lorradex.og.ListFactory
import com.lorradex.vmi.VmiScheduler
import com.lorradex.vmi.VmiTask
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity
import com.lanlavel.mfjys.ui.activity.DeviceSelectActivity
import com.lanlavel.mfjys.ui.activity.FileReceiveActivity
import com.lanlavel.mfjys.ui.activity.QRCodeScanActivity
import com.lanlavel.mfjys.ui.main.fragment.ProtractorCameraActivity
import holder.ReceiverHolder
import listener.DialogButtonListener
import java.util.concurrent.ExecutionException

class TaskRunnable(
    val kind: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ListFactory.process(payload as ListFactory)
            1 -> VmiScheduler.execute(payload as VmiTask)
            2 -> (payload as ReceiverHolder).receiver.handle()
            3 -> (payload as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            // DeferrableSurfaces' timeout task cancels the surface list future.
            4 -> (payload as ListenableFuture<*>).cancel(true)
            5 -> (payload as Carousel).refresh()
            6 -> (payload as MaterialButton).let { it.requestLayout(); it.invalidate() }
            7 -> (payload as CarouselLayoutManager).requestLayout()
            8 -> (payload as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            // Puts the pivot at the needle's bottom centre, so rotation swings it like a gauge
            // hand; width and height are zero until the view has been laid out.
            9 -> (payload as DecibelMeterActivity).let { activity ->
                activity.binding.needle.pivotX = activity.binding.needle.width / 2f
                activity.binding.needle.pivotY = activity.binding.needle.height.toFloat()
                activity.binding.needle.rotation = 0f
            }
            10 -> {
                val activity = payload as DeviceSelectActivity
                val view = activity.layoutInflater.inflate(2131427440, null)
                val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false)
                    .create()
                // Both buttons get the same listener type with the dialog and are told apart by
                // the last argument, 0 or 1.
                view.findViewById<Button>(2131230960).setOnClickListener(DialogButtonListener(activity, dialog, 0))
                view.findViewById<Button>(2131230920).setOnClickListener(DialogButtonListener(activity, dialog, 1))
                dialog.show()
                val window = dialog.window
                if (window != null) {
                    // Width is 80% of the screen, so 864 px on a 1080 px display, and -2 lets the
                    // height wrap its content.
                    window.setLayout((activity.resources.displayMetrics.widthPixels * 0.8).toInt(), -2)
                }
            }
            11 -> {
                val activity = payload as QRCodeScanActivity
                val intent = Intent(activity, FileReceiveActivity::class.java)
                intent.putExtra("deviceName", "\u53d1\u9001\u8bbe\u5907")
                intent.putExtra("fileCount", 3)
                activity.startActivity(intent)
                // finish() removes the scan screen, so going back from the receive screen does not
                // return to it.
                activity.finish()
            }
            12 -> (payload as ProtractorCameraActivity).let { activity ->
                try {
                    // get() blocks until the provider future completes; a failed or interrupted
                    // wait only prints the stack trace and leaves the preview unbound.
                    activity.bindPreview(
                        activity.cameraProviderFuture.get() as ProcessCameraProvider,
                    )
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val sampler = payload as AudioSampler
                // The buffer is allocated once and reused, and only the first read samples of each
                // pass are used.
                val buffer = ShortArray(sampler.bufferSize)
                while (sampler.isRecording) {
                    val record = sampler.audioRecord
                    // A null recorder counts as zero samples, and so do negative read results, so
                    // the pass just sleeps and checks isRecording again.
                    val read = if (record != null) {
                        record.read(buffer, 0, sampler.bufferSize)
                    } else {
                        0
                    }
                    if (read > 0) {
                        // Root mean square of the samples, expressed in decibels
                        var sum = 0.0
                        for (i in 0 until read) {
                            val sample = buffer[i]
                            // Short times Short is computed as Int, so even 32767 squared fits
                            // without overflow.
                            sum += (sample * sample).toDouble()
                        }
                        // For example, samples 300 and -400 give a sum of 250000, a mean of
                        // 125000, an RMS of about 353.6 and a level of about 50.97; all-zero
                        // samples report 0 instead of negative infinity.
                        val level = if (sum == 0.0) 0.0f else (Math.log10(Math.sqrt(sum / read)) * 20).toFloat()
                        sampler.onDecibel.invoke(level)
                    }
                    // The 100 ms pause limits reports to at most ten a second, and the loop ends
                    // at the first check after isRecording turns false.
                    Thread.sleep(100L)
                }
            }
        }
    }
}
