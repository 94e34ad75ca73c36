package app.common

import android.util.Base64
import java.io.InputStream
import java.io.OutputStream

/**
 * Stream copying and Base64 encoding used by the recycle bin, the file detail screen and the
 * remote config upload.
 */
object CommonUtils {

    /** Copies everything left in input to output and returns the number of bytes copied. */
    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream): Long {
        val buffer = ByteArray(8192)
        var total = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            output.write(buffer, 0, read)
            total += read
        }
        output.flush()
        return total
    }

    /** Base64 text of the bytes on one line, or null for null input. */
    @JvmStatic
    fun encodeBase64(bytes: ByteArray?): String? =
        if (bytes == null) null else Base64.encodeToString(bytes, Base64.NO_WRAP)
}
