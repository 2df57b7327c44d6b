/*
 * Wraps an input stream in a FilterInputStream, which by default passes every read, skip and close
 * through to it.
 */
package K

import java.io.FilterInputStream
import java.io.InputStream

class j(input: InputStream) : FilterInputStream(input)
