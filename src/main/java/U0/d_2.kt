/*
 * Declares four queries on positions in microseconds: q gives a flag, s a position, b maps one
 * position to another, and n gives a Q.j.
 */
package U0

interface d_2 {
    fun q(): Boolean

    fun s(): Long

    fun b(positionUs: Long): Long

    fun n(typePositionsUs: Long): Q.j
}
