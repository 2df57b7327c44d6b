/*
 * Holds one untyped value; the factory a only calls the constructor.
 */
package f2

class a_2(@JvmField val value: Any?) {
    companion object {
        fun a(value: Any?): a_2 = a_2(value)
    }
}
