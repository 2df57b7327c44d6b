/*
 * Declares the marker a_2 and b_2, whose k maps a file name to an a_2.
 */
package c1

interface a_2

interface b_2 {
    fun k(fileName: String): a_2
}
