/*
 * Wraps a single untyped target whose runtime type is fixed by the chosen constructor, and acts as
 * whichever role that type supports. Depending on the target, it bumps table versions held in a
 * MutableStateFlow, builds multi-valued headers, parses XML into b0.c_2, queues buffers on a
 * MediaCodec, rebuilds track groups, or logs and reports profile install results. Each method
 * casts target to the type it needs, so the constructor must have set a matching target before
 * that method is called. Many interface methods ignore the target and return constants.
 */
package app.media.adapter

import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class ComponentAdapter : P.j, c0.k0_2, U0.d_2, V.m_2, c1.b_2, g0.p, e0.e_2 {

    /**
     * Every role-specific method casts this value to its own expected type, so calling a method
     * whose type does not match the current target throws ClassCastException.
     */
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    /** Creates a header builder holding the user agent, the CSeq and, if given, the session. */
    constructor(i: Int, userAgent: String, sessionId: String?) : this(18, false) {
        // Delegating to the (18, false) constructor sets target to a B2.a_2 first, which addHeader
        // requires before the first header is added.
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", i.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    /**
     * Codes not listed, such as 11, get a plain Any target, and 25 leaves it null, so no
     * role-specific method works on those instances.
     */
    constructor(type: Int, flag: Boolean) {
        when (type) {
            10 -> target = S.d_2(5, 1.0f, false)
            12 -> target = SparseArray<Any>()
            13 -> target = AtomicBoolean(false)
            18 -> target = B2.a_2(29)
            23 -> {
                try {
                    target = XmlPullParserFactory.newInstance()
                } catch (e: XmlPullParserException) {
                    // The checked parser exception is wrapped so that construction fails at once
                    // rather than later, when the parser would be used.
                    throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
                }
            }
            24 -> target = A0.d_2(11)
            25 -> target = null
            27 -> target = CopyOnWriteArrayList<Any>()
            else -> target = Any()
        }
    }

    override fun q(): Boolean {
        return true
    }

    /**
     * An empty set returns without reading or writing the flow.
     */
    fun updateTableVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val versions = this.target as MutableStateFlow<Any?>
            var current: Any?
            var updated: IntArray
            // Compare-and-set loop: each attempt rebuilds from a fresh read and repeats until
            // compareAndSet returns true. The array index is the table id. For example, [3, 5, 7]
            // with ids {1} becomes [3, 6, 7].
            do {
                current = versions.value
                // The flow's value must be an IntArray. Ids at or beyond its size never match an
                // index and are ignored, so with size 3 the ids {5} leave the array unchanged.
                val previous = current as IntArray
                // Bumps the version of every table that was invalidated
                updated = IntArray(previous.size) { tableId: Int ->
                    if (tableIds.contains(tableId)) previous[tableId] + 1 else previous[tableId]
                }
            } while (!versions.compareAndSet(current, updated))
        }
    }

    fun onAudioSinkError(e: Exception) {
        I.a_2.f("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (this.target as O.M_2).Q0
        val handler: Handler? = eventDispatcher.a
        // The error is posted to the dispatcher's handler and delivered asynchronously; if the
        // handler is null, nothing is posted.
        handler?.post(O.o_2(eventDispatcher, e, 8))
    }

    fun canHandle(uri: String): Boolean {
        return false
    }

    fun onPlayerEvent(e: R.e_2) {}

    fun onPlayerEventDone(e: R.e_2) {}

    @Throws(IOException::class)
    override fun r(uri: Uri, inputStream: K.j?): Any? {
        try {
            val newPullParser: XmlPullParser = (this.target as XmlPullParserFactory).newPullParser()
            // A new parser is made on each call, and the null encoding asks the parser to detect
            // the encoding itself.
            newPullParser.setInput(inputStream, null)
            return b0.h_2(uri.toString()).e(newPullParser) as b0.c_2
        } catch (e: XmlPullParserException) {
            val detail = e.detail
            // An IOException carried inside the parse exception is rethrown as-is, so callers see
            // the I/O failure instead of a parse error.
            if (detail is IOException) {
                throw detail
            }
            throw F.M_2.b(null, e)
        }
    }

    override fun k(fileName: String): c1.a_2 {
        return Y0.a_2((this.target as d1.c_2).H())
    }

    override fun start() {}

    fun addHeader(name: String, value: String) {
        val target = this.target as B2.a_2
        // Names and values are trimmed before they are stored; the name also passes through Y.n.a,
        // so lookups use the processed name.
        val headerName = Y.n.a(name.trim())
        val headerValue = value.trim()
        K1.r_2.c(headerName, headerValue)
        // The name-to-values map is created lazily on the first header. Each name gets its own
        // value list, sized for 4, the first time it appears.
        var valuesByName = target.j_2 as K1.v_2?
        if (valuesByName == null) {
            valuesByName = K1.v_2.a()
            target.j_2 = valuesByName
        }
        var values = valuesByName.get(headerName) as K1.C_2?
        if (values == null) {
            K1.r_2.d("expectedSize", 4)
            values = K1.F_2(4)
            var valuesByName2 = target.j_2 as K1.v_2?
            if (valuesByName2 == null) {
                valuesByName2 = K1.v_2.a()
                target.j_2 = valuesByName2
            }
            valuesByName2.put(headerName, values)
        }
        // A repeated name appends another value instead of replacing the earlier one, so values
        // are kept in insertion order.
        values.a(headerValue)
    }

    override fun m(l: Long, l1: Long): Long {
        return -9223372036854775807L
    }

    override fun b(positionUs: Long): Long {
        return 0L
    }

    override fun y(timeSinceCreationMs: Long): Long {
        return 1L
    }

    override fun z(timeSinceCreationMs: Long, minSpeedRatio: Long): Long {
        return 1L
    }

    override fun e(l: Long, l1: Long): Long {
        return 0L
    }

    override fun s(): Long {
        return 0L
    }

    override fun g() {}

    override fun shutdown() {}

    fun rebuildTracks() {
        val target = this.target as S.l_2
        // A countdown on target.z lets the rebuild run only when the count reaches zero or less;
        // earlier calls just decrement it and return.
        val i = target.z - 1
        target.z = i
        if (i > 0) return

        // The first pass sizes the array and the second fills it in order. Two entries with 2 and
        // 3 groups give an array of 5, with slots 0–1 from the first and 2–4 from the second.
        var sum = 0
        for (r in target.B) {
            r.e()
            sum += r.Q.a
        }

        val trackGroupArray = arrayOfNulls<F.Z_2>(sum)
        var trackIndex = 0
        for (r in target.B) {
            r.e()
            val length = r.Q.a
            for (index in 0 until length) {
                r.e()
                trackGroupArray[trackIndex] = r.Q.a(index)
                ++trackIndex
            }
        }
        // The combined groups are stored on the target before target.y is called, so that call
        // sees the new value.
        target.A = c0.u0_2(trackGroupArray)
        target.y.l(target)
    }

    override fun i(l: Long, l1: Long): Long {
        return 0L
    }

    override fun n(typePositionsUs: Long): Q.j {
        // The argument is ignored, and the target itself is returned as the Q.j.
        return this.target as Q.j
    }

    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun j(resultCode: Int, data: Any?) {
        // Unknown codes, for example 9, map to an empty message but are still logged and passed
        // on.
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must be null
        // or a Throwable for those codes.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (this.target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun flush() {}

    override fun c(parameters: Bundle) {
        (this.target as MediaCodec).setParameters(parameters)
    }

    override fun f(targetTime: Long, clampedTime: Long): Long {
        // Returns the clamped time unchanged and ignores the requested time.
        return clampedTime
    }

    /**
     * The data is always taken from offset 0 of the input buffer.
     */
    override fun d(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (this.target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Only cryptoInfo.i is passed to the codec as its crypto info, with offset 0.
     */
    override fun a(index: Int, cryptoInfo: L.b_2, presentationTimeUs: Long, flags: Int) {
        (this.target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    override fun t(mediaPeriod: c0.l0_2) {
        val target = this.target as S.l_2
        target.y.t(target)
    }

    /** Adds each "name: value" line of the list as a header; other lines are skipped. */
    fun addHeaders(headers: List<*>) {
        for (i in headers.indices) {
            val line = headers[i] as String
            // Splitting at most once on a colon and one optional whitespace keeps later colons in
            // the value. "Key: a:b" gives "Key" and "a:b", while a line with no colon gives one
            // part and is skipped.
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    fun getUuid(): UUID {
        return F.i_2.a
    }

    fun getTrackType(): Int {
        return 1
    }

    fun getListener(): L.a_2? {
        return null
    }

    suspend fun sendRequest(collector: FlowCollector<Any?>) {
        (this.target as MutableStateFlow<*>).collect(collector)
    }

    fun getEmptyMetadata(e: F.E_2): R.i_2 {
        // Throws NullPointerException when e.b is null; otherwise e is ignored and the shared
        // R.i_2.a is returned.
        e.b!!
        return R.i_2.a
    }

    fun getHost(): R.c_2 {
        return this.target as R.c_2
    }

    companion object {
        @JvmStatic
        fun init(i: Int): ComponentAdapter {
            return ComponentAdapter(f2.a_2.a(Y1.E_2.a(i)))
        }

        @JvmStatic
        fun fromSession(session: android.support.v4.media.session.b_2): R.b_2 {
            // Always throws, whatever the session is.
            throw NullPointerException()
        }

        @JvmStatic
        fun isDialChar(c: Int): Boolean {
            // Compares character codes, so '7'.code (55), '#' and '*' return true, while '+' or a
            // letter returns false.
            return c in '0'.code..'9'.code || c == '#'.code || c == '*'.code
        }
    }
}
