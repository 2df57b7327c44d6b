/*
 * Declares i_2 with its shared instance a, along with the empty types b_2, c_2 and e_2.
 */
package R

class i_2 {
    companion object {
        /** The empty metadata. */
        @JvmField val a = i_2()
    }
}

interface b_2

interface c_2

class e_2
