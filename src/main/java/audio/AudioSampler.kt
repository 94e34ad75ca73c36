package audio

import android.media.AudioRecord

/**
 * What the sampling loop (TaskRunnable's default kind) reads from: the microphone recorder, its
 * read buffer size in samples, whether sampling goes on, and where each level in dB goes.
 */
interface AudioSampler {
    var bufferSize: Int
    var isRecording: Boolean
    var audioRecord: AudioRecord?
    val onDecibel: (Float) -> Unit
}
