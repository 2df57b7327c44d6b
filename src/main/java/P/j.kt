/*
 * Declares r, which turns a uri and an optional wrapped stream into an untyped result and may
 * throw IOException.
 */
package P

import android.net.Uri
import java.io.IOException

/** Parses what is loaded from uri. */
interface j {
    @Throws(IOException::class)
    fun r(uri: Uri, inputStream: K.j?): Any?
}
