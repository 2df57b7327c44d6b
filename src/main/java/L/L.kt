package L

import android.media.MediaCodec

/** A secure input buffer: i describes its encryption. */
class b_2(@JvmField val i: MediaCodec.CryptoInfo)

interface a_2
