package ru.yandex.json

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Display
import androidx.compose.runtime.Composable
import androidx.pdf.view.TileBoard.Tile
import com.yandex.android.stats.`AppPerformanceStatsManagerImpl$AppLaunchStatus` as AppLaunchStatus
import com.yandex.android.stats.`AppPerformanceStatsManagerImpl$ConnectionStatus` as ConnectionStatus
import com.yandex.android.stats.AppPerformanceTimeHolder
import com.yandex.android.utils.UriUtils
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.config.Config
import com.yandex.pay.base.api.YPay
import flex.command.Command
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.internal.RingBufferCapacity
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.util.Pack
import ru.yandex.common.clid.AppEntryPointWrapper
import ru.yandex.common.clid.`AppEntryPointWrapper$Type`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionPronounDeUiLambda
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Pronoun` as Pronoun
import ru.yandex.searchplugin.web.uri.NativeUriHandler
import ru.yandex.video.playback.features.DisplayInfo
import timber.log.Timber

abstract class HomeMapperUtils {
    companion object {

        @JvmStatic
        fun BlockMix(src: IntArray, B0: IntArray, y1: IntArray, y2: IntArray, r: Int) {
            System.arraycopy(src, src.size - 16, B0, 0, 16)
            val halfLen = src.size.ushr(1)
            var i1 = 0
            var i2 = 0
            var i = r * 2
            for (c in i downTo 1) {
                for (j in y1.indices.reversed()) {
                    y1[j] = B0[j] xor src[i1 + j]
                }
                // Writes the mixed block into B0, which chains it into the next block.
                XSalsa20Engine.salsaCore(y1, B0, 8)
                System.arraycopy(B0, 0, y2, i2, 16)
                i2 = halfLen + i1 - i2
                i1 += 16
            }
        }

        @JvmStatic
        fun ClearAll(chunkArr: Array<IntArray?>) {
            // Null slots are skipped, covering arrays never allocated before a failure.
            for (i in chunkArr.indices) {
                if (chunkArr[i] != null) {
                    Arrays.fill(chunkArr[i]!!, 0)
                }
            }
        }

        @JvmStatic
        fun SMix(n: Int, N: Int, s64: Int, p: Int, B: IntArray) {
            val ls64NHalfLen = Integer.numberOfTrailingZeros(N)
            val halfLen = N.ushr(s64)
            val chunkLen = 1 shl s64
            val mask = halfLen - 1
            val llHalfLen = ls64NHalfLen - s64
            val xyLen = p * 32
            val x = IntArray(16)
            val y1 = IntArray(16)
            val y2 = IntArray(xyLen)
            val y3 = IntArray(xyLen)
            val chunk = arrayOfNulls<IntArray>(chunkLen)
            try {
                System.arraycopy(B, n, y3, 0, xyLen)
                for (i in 0 until chunkLen) {
                    val chunkArr = IntArray(halfLen * xyLen)
                    chunk[i] = chunkArr

                    var k = 0
                    var j = 0
                    // Each pass stores two blocks and swaps y3 and y2 as input and output, so the
                    // pass ends with X in y3 and no copy is needed. N>>s64 must be even.
                    while (j < halfLen) {
                        System.arraycopy(y3, 0, chunkArr, k, xyLen)
                        k += xyLen
                        BlockMix(y3, x, y1, y2, p)
                        System.arraycopy(y2, 0, chunkArr, k, xyLen)
                        k += xyLen
                        BlockMix(y2, x, y1, y3, p)
                        j += 2
                    }
                }
                val nhalfLen = N - 1
                for (i in 0 until N) {
                    // The first word of the last 16-word block is reduced mod N by masking, which
                    // only works because N is a power of two.
                    val j = y3[xyLen - 16] and nhalfLen
                    // The high bits pick the array and the low bits pick the block. For example,
                    // N=16384 and s64=2 give 4 arrays of 4096 blocks: j=9000 maps to array 2,
                    // block 808.
                    val chunkArr = chunk[j.ushr(llHalfLen)]
                    System.arraycopy(chunkArr!!, (j and mask) * xyLen, y2, 0, xyLen)
                    for (k in y2.indices.reversed()) {
                        y2[k] = y2[k] xor y3[k]
                    }
                    BlockMix(y2, x, y1, y3, p)
                }

                System.arraycopy(y3, 0, B, n, xyLen)
            } finally {
                ClearAll(chunk)
                ClearAll(arrayOf<IntArray?>(y3, x, y1, y2))
            }
        }

        /** PBKDF2 with HMAC-SHA256 and a single iteration. */
        @JvmStatic
        fun SingleIterationPBKDF2(dkLen: Int, P: ByteArray, S: ByteArray): ByteArray {
            val digest = SHA256Digest()

            val S_ = HMac()
            S_.digest = digest
            S_.blockLength = 64
            S_.inputPad = ByteArray(64)
            // The first 64 bytes hold the padded key for opad. Bytes 64..95 receive the inner
            // hash, so the outer hash reads the buffer in place.
            S_.outputBuf = ByteArray(96)
            val dig = ByteArray(32)

            val hLen = 32
            val keyLen = dkLen * 8 / 8
            val l = (keyLen + hLen - 1) / hLen

            val T = ByteArray(l * hLen)
            val block1 = ByteArray(4)

            var k = P.size

            val P_ = ByteArray(P.size)
            System.arraycopy(P, 0, P_, 0, P.size)
            S_.digest.reset()
            // Keys longer than one 64-byte block are hashed to 32 bytes first, as HMAC requires.
            // Shorter keys, including empty ones, are zero-padded.
            if (P.size > 64) {
                S_.digest.update(0, P_.size, P_)
                S_.digest.doFinal(0, S_.inputPad)
                k = 32
            } else {
                System.arraycopy(P_, 0, S_.inputPad, 0, P.size)
            }

            while (k < S_.inputPad.size) {
                S_.inputPad[k] = 0
                ++k
            }

            System.arraycopy(S_.inputPad, 0, S_.outputBuf, 0, 64)

            // 0x36 ipad and 0x5c opad from HMAC.
            for (i in 0..63) {
                S_.inputPad[i] = (S_.inputPad[i].toInt() xor 54).toByte()
            }

            for (i in 0..63) {
                S_.outputBuf[i] = (S_.outputBuf[i].toInt() xor 92).toByte()
            }

            // Saves the digest states after absorbing opad and ipad, so each block restarts from
            // them without rehashing the key.
            S_.opadState = S_.digest.copy()
            S_.opadState!!.update(0, 64, S_.outputBuf)
            S_.digest.update(0, S_.inputPad.size, S_.inputPad)
            S_.ipadState = S_.digest.copy()

            for (i in 1..l) {
                // big-endian block counter
                for (i1 in 3 downTo 0) {
                    // The counter is incremented before use, so the first block uses INT(1) as
                    // PBKDF2 requires.
                    ++block1[i1]
                    if (block1[i1] != 0.toByte()) {
                        break
                    }
                }

                S_.digest.update(0, S.size, S)
                S_.digest.update(0, block1.size, block1)
                S_.digest.doFinal(S_.blockLength, S_.outputBuf)
                if (S_.opadState != null) {
                    S_.digest.reset(S_.opadState)
                    S_.digest.update(S_.blockLength, hLen, S_.outputBuf)
                } else {
                    S_.digest.update(0, S_.outputBuf.size, S_.outputBuf)
                }

                S_.digest.doFinal(0, dig)
                var n = S_.blockLength
                // Clears the inner hash out of the buffer before the next block or return.
                while (n < S_.outputBuf.size) {
                    S_.outputBuf[n] = 0
                    ++n
                }

                if (S_.ipadState != null) {
                    S_.digest.reset(S_.ipadState)
                } else {
                    S_.digest.update(0, S_.inputPad.size, S_.inputPad)
                }

                System.arraycopy(dig, 0, T, (i - 1) * hLen, hLen)
            }

            val dk = ByteArray(keyLen)
            System.arraycopy(T, 0, dk, 0, keyLen)
            return dk
        }

        @Composable
        @JvmStatic
        fun WordInflectionPronounDeUi(item: Pronoun, onClick: (String) -> Unit) {
            YandexTheme {
                WordInflectionPronounDeUiLambda(item, onClick)()
            }
        }

        @JvmStatic
        fun insertEntryAtIndex(keyIndex: Int, key: Any?, value: Any?, buffer: Array<Any?>): Array<Any?> {
            // The buffer holds flattened key/value pairs. For example, [k0,v0,k1,v1] with keyIndex
            // 2 becomes [k0,v0,key,value,k1,v1]. A new array is returned and the input is not
            // changed.
            val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
            buffer.copyInto(newBuffer, endIndex = keyIndex)
            buffer.copyInto(newBuffer, keyIndex + 2, keyIndex, buffer.size)
            newBuffer[keyIndex] = key
            newBuffer[keyIndex + 1] = value
            return newBuffer
        }

        @JvmStatic
        fun removeEntryAtIndex(keyIndex: Int, buffer: Array<Any?>): Array<Any?> {
            // Drops the pair at keyIndex and keyIndex+1. For example, [k0,v0,k1,v1] with keyIndex
            // 0 becomes [k1,v1].
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
            buffer.copyInto(newBuffer, endIndex = keyIndex)
            buffer.copyInto(newBuffer, keyIndex, keyIndex + 2, buffer.size)
            return newBuffer
        }

        @JvmStatic
        suspend fun completeWriting(channel: ByteBufferChannel, buffer: ChunkBuffer, written: Int) {
            // The bytes that may be committed are those pre-locked in session.index, from 0 up to
            // that count. A negative count throws IllegalArgumentException, and a count above it
            // throws IllegalStateException.
            if (channel is ByteBufferChannel) {
                val session = channel.writeSession
                if (written >= 0) {
                    val locked = session.index
                    if (written <= locked) {
                        session.index = locked - written
                        (session.offsetPx as ByteBufferChannel).bytesWritten(
                            session.exactSizePx as ByteBuffer,
                            session.bitmap as RingBufferCapacity,
                            written
                        )
                        // Unused locked bytes are handed back to the ring capacity and the lock is
                        // cleared. Otherwise the space would stay reserved.
                        val remaining = session.index
                        if (remaining > 0) {
                            (session.bitmap as RingBufferCapacity).completeRead(remaining)
                            session.index = 0
                        }
                        (session.offsetPx as ByteBufferChannel).restoreStateAfterWrite()
                        (session.offsetPx as ByteBufferChannel).tryTerminate()
                        return
                    }
                }
                if (written < 0) {
                    throw IllegalArgumentException("Written bytes count shouldn't be negative: $written")
                }
                throw IllegalStateException(
                    "Unable to mark $written bytes as written: only ${session.index} were pre-locked."
                )
            }
            completeWritingFallback(channel, buffer)
        }

        @JvmStatic
        suspend fun completeWritingFallback(channel: ByteBufferChannel, buffer: ChunkBuffer) {
            // The buffer is written without suspending where possible, and suspends only for the
            // remainder. It then goes back to ChunkBuffer.Pool, so callers must not use it
            // afterwards.
            if (buffer !is ChunkBuffer) {
                throw UnsupportedOperationException("Only ChunkBuffer instance is supported.")
            }
            channel.writeAsMuchAsPossible(buffer)
            if (buffer.writePosition > buffer.readPosition) {
                channel.writeFullySuspend(buffer)
            }
            buffer.release(ChunkBuffer.Pool)
        }

        @JvmStatic
        fun fromLayoutString(s: String?): List<HomeLayoutElement> {
            // Null or empty input gives an immutable empty list. Trailing empty parts are dropped,
            // and parts that fromString rejects are skipped silently.
            if (s.isNullOrEmpty()) {
                return Collections.emptyList()
            }
            val parts = s.split(":").dropLastWhile { it.isEmpty() }
            val list = ArrayList<HomeLayoutElement>(parts.size)
            for (part in parts) {
                val element = HomeLayoutElement.fromString(part)
                if (element != null) {
                    list.add(element)
                }
            }
            // Always unmodifiable, like the empty case.
            return Collections.unmodifiableList(list)
        }

        /** scrypt key derivation. */
        @JvmStatic
        fun generate(P: ByteArray, S: ByteArray, N: Int, r: Int, p: Int, dkLen: Int): ByteArray {
            // Checks run in this order, so the first failing parameter sets the exception message.
            // N must be a power of two above 1.
            if (N > 1 && ((N - 1) and N) == 0) {
                // With r=1, N must also stay below 65536.
                if (r == 1 && N >= 65536) {
                    throw IllegalArgumentException("Cost parameter N must be > 1 and < 65536.")
                }
                if (r >= 1) {
                    val blockSize = r * 128
                    // This bounds p so that p*128*r bytes stays under Int.MAX_VALUE. For example,
                    // r=8 allows p up to 262143.
                    val maxParallel = Int.MAX_VALUE / (r * 1024)
                    if (p >= 1 && p <= maxParallel) {
                        if (dkLen >= 1) {
                            // Expands the password into p blocks of 128*r bytes. These are read as
                            // little-endian 32-bit words, as scrypt specifies.
                            val bytes = SingleIterationPBKDF2(p * blockSize, P, S)
                            var words: IntArray? = null
                            try {
                                val wordCount = bytes.size.ushr(2)
                                words = IntArray(wordCount)
                                var offset = 0
                                for (i in 0 until wordCount) {
                                    words[i] = Pack.littleEndianToInt(offset, bytes)
                                    offset += 4
                                }
                                var d = 0
                                var cost = N * r
                                // Each step halves the per-array cost and doubles the number of V
                                // arrays in SMix. For example, N=16384 and r=8 start at 131072 and
                                // stop at d=7: 128 arrays of 128 blocks, each 32768 ints.
                                while (N - d > 2 && cost > 1024) {
                                    d++
                                    cost = cost.ushr(1)
                                }
                                val blockWords = blockSize.ushr(2)
                                var blockOffset = 0
                                while (blockOffset < wordCount) {
                                    // Each of the p blocks is mixed independently and in place,
                                    // blockWords = 32*r words apart.
                                    SMix(blockOffset, N, d, r, words)
                                    blockOffset += blockWords
                                }
                                offset = 0
                                for (i in 0 until wordCount) {
                                    Pack.intToLittleEndian(words[i], offset, bytes)
                                    offset += 4
                                }
                                // The mixed bytes become the salt of the final derivation. The
                                // returned array is new, so zeroing bytes below does not touch it.
                                return SingleIterationPBKDF2(dkLen, P, bytes)
                            } finally {
                                Arrays.fill(bytes, 0.toByte())
                                if (words != null) {
                                    Arrays.fill(words, 0)
                                }
                            }
                        }
                        throw IllegalArgumentException("Generated key length dkLen must be >= 1.")
                    }
                    throw IllegalArgumentException(
                        "Parallelisation parameter p must be >= 1 and <= $maxParallel (based on block size r of $r)"
                    )
                }
                throw IllegalArgumentException("Block size r must be >= 1.")
            }
            throw IllegalArgumentException("Cost parameter N must be > 1 and a power of 2")
        }

        @JvmStatic
        fun getDestination(intent: Intent): String? {
            var data: Uri = intent.data ?: return null
            val scheme = data.scheme
            Config.isSearchApp()
            // Both checks compare the original scheme, so a wrapped URI is unwrapped at most once.
            // A wrapper without a uri parameter counts as a plain deeplink.
            if ("yandex-app-open" == scheme) {
                val uri = UriUtils.getQueryParameterSafe(data, "uri")
                if (TextUtils.isEmpty(uri)) {
                    return "DEEPLINK"
                }
                data = Uri.parse(uri)
            }
            if ("ya-search-app-open" == scheme) {
                val uri = UriUtils.getQueryParameterSafe(data, "uri")
                if (TextUtils.isEmpty(uri)) {
                    return "DEEPLINK"
                }
                data = Uri.parse(uri)
            }
            val targetScheme = data.scheme
            if (TextUtils.isEmpty(targetScheme)) {
                return null
            }
            return when (targetScheme) {
                "afisha", "intent", "traffic", "http", "news", "https", "inner", "currency", "weather" -> "BROWSER"
                "native" -> {
                    NativeUriHandler.IMAGE_SEARCH_URI
                    val host = data.host ?: return null
                    // Locale.US keeps host matching independent of the device locale.
                    when (host.lowercase(Locale.US)) {
                        "more" -> "MOREAPPS"
                        "image_search" -> "SPEECHKIT"
                        else -> null
                    }
                }
                "yellowskin" -> "YELLOW_SKIN"
                "morda", "mordanavigate" -> "MORDA"
                "viewport" -> {
                    // Any voice parameter wins, even an empty one. The text parameter only counts
                    // when it is non-empty.
                    if (UriUtils.getQueryParameterSafe(data, "voice") != null) {
                        "SPEECHKIT"
                    } else if (!TextUtils.isEmpty(UriUtils.getQueryParameterSafe(data, "text"))) {
                        "SERP"
                    } else {
                        "ZERO_SUGGEST"
                    }
                }
                else -> null
            }
        }

        @JvmStatic
        fun getDisplayInfos(context: Context): LinkedHashSet<DisplayInfo>? {
            val set = LinkedHashSet<DisplayInfo>()
            val displays = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
            for (display in displays) {
                val point = run size@{
                    if (display.displayId == Display.DEFAULT_DISPLAY) {
                        val uiModeManager =
                            context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                        // On TVs prefer the vendor-reported panel size over the display mode
                        if (uiModeManager != null &&
                            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                        ) {
                            val displaySize = try {
                                // SystemProperties is not public API, so it is reached by
                                // reflection. Any failure is logged and treated as an empty value.
                                val systemProperties = Class.forName(
                                    "android.os.SystemProperties", true, Context::class.java.classLoader
                                )
                                systemProperties.getMethod("get", String::class.java)
                                    .invoke(systemProperties, "vendor.display-size") as String
                            } catch (e: Exception) {
                                Timber.e(e, "Failed to retrieve property vendor.display-size")
                                ""
                            }
                            if (displaySize.length > 0) {
                                try {
                                    // Expected format is "WIDTHxHEIGHT" with both values positive.
                                    // Anything else falls through to the other size sources.
                                    val parts = displaySize.trim().split("x")
                                    if (parts.size == 2) {
                                        val width = parts[0].toInt()
                                        val height = parts[1].toInt()
                                        if (width > 0 && height > 0) {
                                            return@size Point(width, height)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // malformed value: fall through to the other sources
                                }
                            }
                            if ("Sony" == Build.MANUFACTURER &&
                                Build.MODEL.startsWith("BRAVIA") &&
                                context.packageManager.hasSystemFeature("com.sony.dtv.hardware.panel.qfhd")
                            ) {
                                return@size Point(3840, 2160)
                            }
                        }
                    }
                    val mode = display.mode
                    Point(mode.physicalWidth, mode.physicalHeight)
                }
                val supportsProtectedBuffers =
                    (display.flags and Display.FLAG_SUPPORTS_PROTECTED_BUFFERS) == Display.FLAG_SUPPORTS_PROTECTED_BUFFERS
                val secure = (display.flags and Display.FLAG_SECURE) == Display.FLAG_SECURE
                set.add(DisplayInfo(point, supportsProtectedBuffers, secure))
            }
            // Returns null instead of an empty set. Insertion order follows DisplayManager, and
            // equal infos collapse.
            return if (set.isEmpty()) null else set
        }

        @JvmStatic
        fun getSourceForSLIntent(intent: Intent): String? {
            val wrapper = AppEntryPointWrapper.fromIntent(intent)
            if (wrapper != null) {
                val extensionType = wrapper.mExtensionType
                if (`AppEntryPointWrapper$Type`.BAR == extensionType) {
                    return "NOTIFICATION_BAR"
                }
                if (`AppEntryPointWrapper$Type`.WIDGET == extensionType) {
                    val widgetType = intent.getStringExtra("searchlib_widget_type")
                    // A widget with a missing or unrecognised type is reported as WIDGET_4X2.
                    // Other entry types, and intents without a wrapper, give null.
                    if (widgetType != null) {
                        if (widgetType == "widget_4x1") {
                            return "WIDGET_4X1_SL"
                        }
                        if (widgetType == "widget_weather") {
                            return "WIDGET_WEATHER_SL"
                        }
                    }
                    return "WIDGET_4X2"
                }
            }
            return null
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // Returns a 5-bit slice in 0..31. For example, index 100 with shift 5 gives 3. A
            // negative index still yields 0..31 because of the mask.
            return (index shr shift) and 0x1f
        }

        @JvmStatic
        fun logAndUpdateOrientationIfNeeded(context: Context, source: String?) {
            val preferences = (getApplicationComponent() as YazekaAppMainApplicationComponent)
                .getAppPreferencesManager().mSharedPreferences
            // The default 0 equals Configuration.ORIENTATION_UNDEFINED, so the first call with a
            // defined orientation logs and stores it.
            val savedOrientation = preferences.mSharedPreferences.getInt("screen_orientation", 0)
            val orientation = context.resources.configuration.orientation
            // Logs only on change. apply() stores the value asynchronously.
            if (orientation != savedOrientation) {
                Command.getLogsProvider().logScreenOrientationChangedEvent(orientation, source)
                preferences.edit().putInt("screen_orientation", orientation).apply()
            }
        }

        @JvmStatic
        fun logApplicationStartImpl(source: String?, launchDestination: String?) {
            // A null destination tracks nothing. The connection status is recorded before the
            // launch status.
            if (launchDestination != null) {
                val applicationStartComponent = getApplicationStartComponent()
                val statsManager = applicationStartComponent.cacheAppPerformanceStatsManagerImpl()
                statsManager.trackStateImpl(ConnectionStatus(statsManager))
                statsManager.trackStateImpl(
                    AppLaunchStatus(
                        statsManager, source, launchDestination, null,
                        YPay.isOnUiThread(), AppPerformanceTimeHolder()
                    )
                )
                applicationStartComponent.getPerformanceAbroRelatedStatsManager().launchDestination = launchDestination
            }
        }

        @JvmStatic
        fun toLayoutString(list: List<HomeLayoutElement>): String {
            val builder = StringBuilder()
            for (element in list) {
                // Uses each element's toString, so HomeLayoutElement.fromString must parse it
                // back. An empty list gives "".
                builder.append(element)
                builder.append(':')
            }
            if (builder.length > 0) {
                builder.setLength(builder.length - 1)
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun writeBufferSuspend(session: Tile, desiredSpace: Int): ChunkBuffer? {
            val locked = session.index
            // If fewer bytes are locked than wanted, the partial lock is released before
            // suspending for desiredSpace. If that space is still unavailable the request falls
            // back to 1 byte, and the result may be null.
            if (locked < desiredSpace) {
                if (locked > 0) {
                    (session.bitmap as RingBufferCapacity).completeRead(locked)
                    session.index = 0
                }
                (session.offsetPx as ByteBufferChannel).tryWriteSuspend(desiredSpace)
            }
            return session.request(desiredSpace) ?: session.request(1)
        }
    }
}
