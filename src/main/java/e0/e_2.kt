/*
 * Declares the controls for feeding codec input: start, flush, shutdown, g, parameter updates
 * through c, and queuing a buffer by index with a presentation time and flags. d queues a plain
 * size, and a queues a buffer described by crypto info.
 */
package e0

import android.os.Bundle
import L.b_2

/** Feeds a codec's input. */
interface e_2 {
    fun start()

    fun flush()

    fun shutdown()

    fun g()

    fun c(parameters: Bundle)

    fun d(index: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun a(index: Int, cryptoInfo: b_2, presentationTimeUs: Long, flags: Int)
}
