/*
 * Holds a single Int in i; the factory a only calls the constructor.
 */
package Y1

class E_2(@JvmField val i: Int) {
    companion object {
        fun a(i: Int): E_2 = E_2(i)
    }
}
