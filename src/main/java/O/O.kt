/*
 * The renderer M_2 reaches its dispatcher N_2 through Q0. o_2 is a Runnable that delivers one
 * error to the dispatcher's listener b on whichever thread runs it.
 */
package O

import android.os.Handler

/** The audio renderer: Q0 dispatches its events. */
class M_2(@JvmField val Q0: N_2)

/** The listener and the handler its events are posted on; a null handler means there is no listener. */
class N_2(@JvmField val a: Handler?, @JvmField val b: (Exception) -> Unit)

/** Hands the error to the dispatcher's listener; type 8 is the audio sink error. */
class o_2(private val dispatcher: N_2, private val error: Exception, type: Int) : Runnable {
    /**
     * Calls the listener directly, with no null-handler check of its own.
     */
    override fun run() {
        dispatcher.b(error)
    }
}
