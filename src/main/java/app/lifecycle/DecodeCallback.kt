package app.lifecycle

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Told when a decoded bitmap is ready, with the pool it may be returned to.
 */
interface DecodeCallback {
    fun onBitmapReady(view: BitmapPool, cached: Bitmap)
}
