/*
 * Sends error reports to Android's Log.e, which records them at ERROR priority under the given
 * tag, together with the throwable.
 */
package I

import android.util.Log

/** Logging. */
object a_2 {
    fun f(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
