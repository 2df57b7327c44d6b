/*
 * u0_2 is a fixed array of track groups indexed from 0 until a. l0_2 exposes its groups through Q,
 * which e requires to be set.
 */
package c0

import F.Z_2

/** Track groups: a is their count. */
class u0_2(private val groups: Array<Z_2?>) {
    @JvmField val a: Int = groups.size

    /**
     * An index outside 0 until a throws ArrayIndexOutOfBoundsException.
     */
    fun a(index: Int): Z_2? = groups[index]
}

/** A child loader: Q holds its track groups once it is prepared. */
open class l0_2 {
    lateinit var Q: u0_2

    fun e() {
        // If Q was never assigned, this throws IllegalStateException with the message "Not
        // prepared".
        check(::Q.isInitialized) { "Not prepared" }
    }
}

/** Told when a child loader wants to continue loading. */
interface k0_2 {
    fun t(mediaPeriod: l0_2)
}
