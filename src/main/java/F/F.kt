/*
 * Declares M_2, an IOException that keeps the given message and cause, along with its factory b.
 * Also declares the empty class Z_2, the shared UUID constant i_2.a and E_2, whose only state is
 * the mutable field b.
 */
package F

import java.io.IOException
import java.util.UUID

/** A parse failure. */
class M_2(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        fun b(message: String?, cause: Throwable?): M_2 = M_2(message, cause)
    }
}

/** A track group. */
class Z_2

object i_2 {
    @JvmField val a: UUID = UUID(0L, 0L)
}

class E_2 {
    @JvmField var b: Any? = null
}
