package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/**
 * Points a media extractor or metadata retriever at a source (DeviceInfoHelper takes a
 * ParcelFileDescriptor).
 */
interface MediaInitializer {
    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, source: Any)

    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any)
}
