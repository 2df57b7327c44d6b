/*
 * Respells header names to a fixed standard form, leaving any other name as it is.
 */
package Y

/** Header names: a known name, matched ignoring case, gets its standard spelling. */
object n {
    private val known = listOf("CSeq", "Range", "Session", "User-Agent")

    /**
     * Returns the first match in list order. For example, "cseq" gives "CSeq", while "X-Foo" is
     * returned unchanged.
     */
    fun a(name: String): String = known.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
}
