/*
 * Declares d_2, a class constructed from an Int size that it keeps no field for.
 */
package A0

class d_2(size: Int)
