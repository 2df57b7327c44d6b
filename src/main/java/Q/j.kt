/*
 * Declares j, an empty interface that U0.d_2.n returns.
 */
package Q

interface j
