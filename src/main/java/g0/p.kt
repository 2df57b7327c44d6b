/*
 * Declares h for diagnostics and j for a result code with optional data.
 */
package g0

/** Receives the profile installer's diagnostics and results. */
interface p {
    fun h()

    fun j(resultCode: Int, data: Any?)
}
