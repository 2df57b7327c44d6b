/*
 * Declares b_2, an empty class in this package.
 */
package android.support.v4.media.session

class b_2
