/*
 * An IOException whose constructors compose messages from a status code, plain text, or a file
 * pair.
 */
package app.io

import java.io.File
import java.io.IOException

open class FileTransferException : IOException {
    constructor(msg: String, code: Int, cause: IOException) : super("$msg, status code: $code", cause)

    constructor(msg: String) : super(msg)

    /**
     * A null dst omits the arrow, giving "a: msg".
     */
    constructor(src: File, dst: File?, msg: String) : super(StringBuilder(src.toString())
                .apply { if (null != dst) append(" -> $dst") }
                .append(": $msg").toString())
}
