/*
 * Tests ComponentAdapter under Robolectric in each of its roles: header building, table-version
 * bumps, audio sink errors, manifest parsing, track-group merging, profile-install results, codec
 * input, dial characters, and file and init wrapping. Each test builds the adapter around the
 * collaborator it adapts, then inspects that collaborator's fields or Robolectric's shadows.
 * Posted work runs only when a test idles the main looper.
 */
package app.media.adapter

import android.content.BroadcastReceiver
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class ComponentAdapterTest {

    /**
     * An adapter built for another role fails here with ClassCastException.
     */
    private fun headers(adapter: ComponentAdapter) = (adapter.target as B2.a_2).j_2 as Map<*, *>

    @Test
    fun requestHeaders() {
        val adapter = ComponentAdapter(1, "agent", "s1")
        // Expects "no colon" to be dropped and "cseq" to be respelled CSeq and added after the
        // constructor's 1. Range is split at its first colon only, so npt=0:10 stays whole.
        adapter.addHeaders(listOf("Range: npt=0:10", "no colon", "cseq: 2"))
        val expected = mapOf("User-Agent" to listOf("agent"), "CSeq" to listOf("1", "2"), "Session" to listOf("s1"), "Range" to listOf("npt=0:10"))
        // Map equality ignores order, so only the names and value lists are checked.
        assertEquals(expected, headers(adapter))
        assertFalse(headers(ComponentAdapter(1, "agent", null)).containsKey("Session"))
    }

    @Test
    fun tableVersions() = runBlocking {
        val versions = MutableStateFlow<Any?>(intArrayOf(3, 5, 7))
        val adapter = ComponentAdapter(versions)
        val seen = mutableListOf<List<Int>>()
        // Collecting a StateFlow never completes, so it runs in a child coroutine that is
        // cancelled afterwards.
        val job = launch { adapter.sendRequest { seen.add((it as IntArray).toList()) } }
        // runBlocking runs on one thread, so each yield lets the collector take the current value.
        yield()
        // Bumping index 1 turns 3,5,7 into 3,6,7. StateFlow compares with equals, which for
        // IntArray is identity, so the second entry shows that a new array was set.
        adapter.updateTableVersions(setOf(1))
        yield()
        job.cancel()
        assertEquals(listOf(listOf(3, 5, 7), listOf(3, 6, 7)), seen)
        val bumped = versions.value
        // An empty set must leave the same array in place, so nothing is emitted.
        adapter.updateTableVersions(emptySet())
        assertSame(bumped, versions.value)
    }

    @Test
    fun audioSinkError() {
        val received = mutableListOf<Exception>()
        val error = IllegalStateException("sink")
        ComponentAdapter(O.M_2(O.N_2(Handler(Looper.getMainLooper())) { received.add(it) })).onAudioSinkError(error)
        // A null handler means there is no listener, so this dispatcher must deliver nothing.
        ComponentAdapter(O.M_2(O.N_2(null) { received.add(it) })).onAudioSinkError(error)
        // Nothing is delivered until the looper is idled.
        assertTrue(received.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(error), received)
        // The error must also be logged at ERROR under the renderer's tag, with the exception
        // attached.
        val log = ShadowLog.getLogsForTag("MediaCodecAudioRenderer")[0]
        assertEquals(Log.ERROR to error, log.type to log.throwable)
    }

    private fun parse(stream: InputStream) = ComponentAdapter(23, false).r(Uri.parse("http://host/m.xml"), K.j(stream))

    @Test
    fun xmlManifest() {
        val manifest = parse("<MPD type=\"static\" a=\"1\"><P/></MPD>".byteInputStream())
        assertEquals(b0.c_2("http://host/m.xml", "MPD", mapOf("type" to "static", "a" to "1")), manifest)
        // The mismatched end tag is only reached while reading to the end, and its
        // XmlPullParserException comes back wrapped in F.M_2.
        val malformed = assertThrows(F.M_2::class.java) { parse("<MPD><P></MPD>".byteInputStream()) }
        assertTrue(malformed.cause is org.xmlpull.v1.XmlPullParserException)
        val failure = IOException("read")
        // A read failure is not wrapped: the same IOException instance escapes.
        assertSame(failure, assertThrows(IOException::class.java) { parse(object : InputStream() { override fun read() = throw failure }) })
    }

    private class Callback : S.k_2 {
        val calls = mutableListOf<Pair<String, S.l_2>>()
        override fun l(period: S.l_2) { calls.add("l" to period) }
        override fun t(period: S.l_2) { calls.add("t" to period) }
    }

    /**
     * Builds a child that is already prepared, with Q holding the given groups.
     */
    private fun child(vararg groups: F.Z_2) = c0.l0_2().apply { Q = c0.u0_2(arrayOf(*groups)) }

    @Test
    fun trackGroups() {
        val groups = List(5) { F.Z_2() }
        val callback = Callback()
        val first = child(groups[0], groups[1])
        val period = S.l_2(callback, arrayOf(first, child(groups[2], groups[3], groups[4])))
        val adapter = ComponentAdapter(period)
        // With two children z starts at 2, so the first rebuild leaves one child pending and
        // builds nothing.
        adapter.rebuildTracks()
        assertNull(period.A)
        adapter.rebuildTracks()
        // The second rebuild merges the groups in child order: two from the first child, then
        // three from the second.
        assertEquals(groups, period.A!!.let { built -> List(built.a) { built.a(it) } })
        adapter.t(first)
        // l fired once, on the rebuild that built A, and the child's request to continue loading
        // reaches the period's callback as t.
        assertEquals(listOf("l" to period, "t" to period), callback.calls)
        val unprepared = ComponentAdapter(S.l_2(callback, arrayOf(c0.l0_2())))
        // A child with Q never set must make the rebuild throw IllegalStateException, the type
        // that l0_2.e's check raises.
        assertThrows(IllegalStateException::class.java) { unprepared.rebuildTracks() }
    }

    @Test
    fun profileInstallResult() {
        val receiver = ProfileInstallReceiver()
        // BroadcastReceiver.setResultCode throws IllegalStateException unless a pending result
        // exists, so one is attached first.
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0))
        val adapter = ComponentAdapter(receiver)
        val cause = IOException("disk")
        adapter.j(1, null)
        assertEquals(1, receiver.resultCode)
        adapter.j(7, cause)
        // Code 99 is expected to log at DEBUG with an empty message, and h to log the
        // compressed-profile diagnostic.
        adapter.j(99, null)
        adapter.h()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").map { Triple(it.type, it.msg, it.throwable) }
        val expected = listOf(Triple(Log.DEBUG, "RESULT_INSTALL_SUCCESS", null), Triple(Log.ERROR, "RESULT_IO_EXCEPTION", cause),
            Triple(Log.DEBUG, "", null), Triple(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null))
        assertEquals(expected, logs)
    }

    /** Robolectric's codec takes no secure buffers: this one queues them as clear ones of their sample sizes. */
    @Implements(MediaCodec::class)
    class SecureCodec : ShadowMediaCodec() {
        @Implementation
        protected fun native_queueSecureInputBuffer(index: Int, offset: Int, info: MediaCodec.CryptoInfo, timeUs: Long, flags: Int) =
            native_queueInputBuffer(index, offset, info.numBytesOfClearData.sum() + info.numBytesOfEncryptedData.sum(), timeUs, flags)
    }

    @Test
    @Config(shadows = [SecureCodec::class])
    fun codecInput() {
        // The decoder's input and output buffers are 64 bytes each and it copies input to output,
        // so the output size equals the queued size.
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(64, 64) { input, out -> out.put(input) })
        val codec = MediaCodec.createDecoderByType("audio/raw")
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0)
        codec.start()
        val adapter = ComponentAdapter(codec)
        val info = MediaCodec.BufferInfo()
        fun output(): Pair<Int, Long> {
            // One negative first result, such as the notice that the output format changed, is
            // tolerated; the retry must return a buffer index.
            if (codec.dequeueOutputBuffer(info, 0) < 0) assertTrue(codec.dequeueOutputBuffer(info, 0) >= 0)
            return info.size to info.presentationTimeUs
        }
        adapter.d(codec.dequeueInputBuffer(0), 4, 100L, 0)
        assertEquals(4 to 100L, output())
        // One subsample with 1 clear byte and 2 encrypted bytes, so the output is expected to be 3
        // bytes at 200 us.
        val crypto = MediaCodec.CryptoInfo().apply { set(1, intArrayOf(1), intArrayOf(2), ByteArray(16), ByteArray(16), 0) }
        adapter.a(codec.dequeueInputBuffer(0), L.b_2(crypto), 200L, 0)
        assertEquals(3 to 200L, output())
    }

    @Test
    fun dialCharacters() {
        // Digits, # and * are dial characters; letters, + and space are not.
        assertTrue("09#*".all { ComponentAdapter.isDialChar(it.code) })
        assertFalse("a+ ".any { ComponentAdapter.isDialChar(it.code) })
    }

    @Test
    fun fileAndInit() {
        // k wraps the value returned by d1.c_2.H in a Y0.a_2.
        assertEquals("v", (ComponentAdapter(d1.c_2("v")).k("f") as Y0.a_2).a)
        assertEquals(7, ((ComponentAdapter.init(7).target as f2.a_2).value as Y1.E_2).i)
    }
}
