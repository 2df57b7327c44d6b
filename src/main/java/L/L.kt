/*
 * Wraps the framework's MediaCodec.CryptoInfo so it can be passed along with secure input, and
 * declares the empty interface a_2.
 */
package L

import android.media.MediaCodec

/** How a secure input buffer is encrypted: i is the framework's form of it. */
class b_2(@JvmField val i: MediaCodec.CryptoInfo)

interface a_2
