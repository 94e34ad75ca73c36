package audio

import android.media.AudioRecord

/**
 * Microphone capture for the decibel meter (44.1 kHz mono PCM16, set up by the activity). The
 * sampling loop on its own thread reads [audioRecord] while [isRecording] holds and hands each
 * level (20*log10 of the RMS) to [onDecibel]; [stop] ends the loop and releases the recorder.
 */
class AudioRecorder(
    override val onDecibel: (Float) -> Unit
) : AudioSampler {

    override var bufferSize: Int = 0

    @Volatile
    override var isRecording: Boolean = false

    @Volatile
    override var audioRecord: AudioRecord? = null

    fun stop() {
        isRecording = false
        val record = audioRecord ?: return
        audioRecord = null
        try {
            record.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        record.release()
    }
}
