/*
 * Holds one untyped value, which H returns unchanged.
 */
package d1

class c_2(private val value: Any?) {
    fun H(): Any? = value
}
