/*
 * Implements the c1.a_2 marker by holding one untyped value in a.
 */
package Y0

class a_2(@JvmField val a: Any?) : c1.a_2
