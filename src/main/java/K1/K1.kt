/*
 * Provides argument checks that throw on a null entry or a negative count, plus the
 * insertion-ordered map and value-list types used for headers.
 */
package K1

/** Argument checks. */
object r_2 {
    fun c(name: Any?, value: Any?) {
        // The name is checked first, so an entry that is null on both sides is reported as a null
        // key.
        if (name == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $name=null")
    }

    fun d(name: String, value: Int) {
        // Zero passes. For example, d("size", -1) throws IllegalArgumentException with the message
        // "size cannot be negative but was: -1".
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }
}

/** The name-to-values map, in insertion order. */
class v_2 : LinkedHashMap<Any?, Any?>() {
    companion object {
        fun a(): v_2 = v_2()
    }
}

/** The values of one name. */
open class C_2(capacity: Int) : ArrayList<Any?>(capacity) {
    /**
     * Appends at the end, so values keep their arrival order; null is accepted.
     */
    fun a(value: Any?) {
        add(value)
    }
}

class F_2(expectedSize: Int) : C_2(expectedSize)
