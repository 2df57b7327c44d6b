/*
 * Declares six functions that each map one or two Long values to a Long, with no behaviour shown.
 */
package V

interface m_2 {
    fun m(l: Long, l1: Long): Long

    fun z(timeSinceCreationMs: Long, minSpeedRatio: Long): Long

    fun e(l: Long, l1: Long): Long

    fun i(l: Long, l1: Long): Long

    fun f(targetTime: Long, clampedTime: Long): Long

    fun y(timeSinceCreationMs: Long): Long
}
