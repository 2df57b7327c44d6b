/*
 * Models a period that merges child loaders. l_2 holds its callback y and its children B, counts
 * down the children still to prepare in z, and stores the merged groups in A. k_2 is the callback
 * the period reports through.
 */
package S

import c0.l0_2
import c0.u0_2

/** A period merging the children B: z children are still to prepare, A holds the groups once built. */
class l_2(@JvmField val y: k_2, @JvmField val B: Array<l0_2>) {
    /**
     * Starts at B.size, so a period with no children has nothing pending from the start.
     */
    @JvmField var z: Int = B.size
    @JvmField var A: u0_2? = null
}

/** The period's callback: l when it is prepared, t when it wants to continue loading. */
interface k_2 {
    fun l(period: l_2)

    fun t(period: l_2)
}

/**
 * With accessOrder true, iteration goes from least to most recently accessed, and a get moves that
 * entry to the end.
 */
class d_2(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder)
