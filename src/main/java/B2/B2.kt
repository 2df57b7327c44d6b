/*
 * Holds the single mutable, untyped field j_2, which callers assign and read directly.
 */
package B2

/** The request header builder: j_2 holds the name-to-values map, null until the first header. */
class a_2(type: Int) {
    var j_2: Any? = null
}
