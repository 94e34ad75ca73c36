package imageheader

import java.io.IOException

/** The stream ended before the header value could be read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
