package org.chromium.ui.util

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Process
import android.os.UserHandle
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.yandex.android.websearch.net.ByteArrayBody
import com.yandex.android.websearch.net.MultipartPayload
import com.yandex.android.websearch.net.MultipartPayloadResult
import com.yandex.android.websearch.net.UrlEncodedPayload
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.prepareWriteHead
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import kotlinx.datetime.format.AbstractWithTimeBuilder
import kotlinx.datetime.format.FractionalSecondDirective
import kotlinx.datetime.internal.format.BasicFormatStructure
import org.chromium.base.Log
import org.chromium.base.process_launcher.ChildProcessRelaunchParams
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.components.Space
import ru.yandex.mt.word_dictionary.models.WordInflectionDe
import ru.yandex.mt.word_dictionary.models.WordInflectionEnglish
import ru.yandex.mt.word_dictionary.models.WordInflectionLanguage
import ru.yandex.mt.word_dictionary.models.WordInflectionNew
import ru.yandex.mt.word_dictionary.models.WordInflectionRomanian
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb
import yads.BinderCallCounter
import yads.CopyBoundsException
import yads.ErrorReporter

object XrUtils {
    fun doBindService(
        context: Context,
        service: Intent,
        conn: ServiceConnection,
        flags: Int,
        handler: Handler,
        executor: Executor,
        instanceName: String?,
        childProcessRelaunchParams: ChildProcessRelaunchParams?,
    ): Boolean {
        // Counts every call, including isolated binds and forced failures.
        sBinderCallCounter?.let { it.count++ }

        // Isolated bindings always go straight through, using the executor. The handler and the
        // forced-failure settings play no part here.
        if (instanceName != null) {
            return context.bindIsolatedService(service, flags, instanceName, executor, conn)
        }

        // Simulated bind failures requested for testing.
        if (
            childProcessRelaunchParams != null &&
                if (childProcessRelaunchParams.mIsUsingFallbackSlot) {
                    // Forced failures: launches numbered below the count fail without binding. For
                    // example, a count of 2 fails launch numbers 0 and 1. Fallback-slot launches
                    // use their own count.
                    childProcessRelaunchParams.mLaunchNumber <
                        childProcessRelaunchParams.mCountOfFallbackSlotForcedFailsForTesting
                } else {
                    childProcessRelaunchParams.mLaunchNumber <
                        childProcessRelaunchParams.mCountOfBindServiceForcedFailsForTesting
                }
        ) {
            return false
        }

        try {
            return bindServiceByReflection(context, service, conn, flags, handler)
        } catch (exception: ReflectiveOperationException) {
            // The fallback drops the handler. If it throws too, the reflection failure is reported
            // as the cause and the bind counts as failed.
            try {
                return context.bindService(service, conn, flags)
            } catch (runtimeException: RuntimeException) {
                ErrorReporter.report(runtimeException.message, exception)
                return false
            }
        }
    }

    var sBindServiceAsUserMethod: Method? = null

    var sBinderCallCounter: BinderCallCounter? = null

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun bindServiceByReflection(
        context: Context,
        service: Intent,
        conn: ServiceConnection,
        flags: Int,
        handler: Handler,
    ): Boolean {
        // The local copy shadows the field. The lookup runs once, and later calls reuse the stored
        // Method. If the lookup throws, nothing is cached and the next call tries again.
        var sBindServiceAsUserMethod = sBindServiceAsUserMethod
        if (sBindServiceAsUserMethod == null) {
            sBindServiceAsUserMethod =
                Context::class
                    .java
                    .getDeclaredMethod(
                        "bindServiceAsUser",
                        Intent::class.java,
                        ServiceConnection::class.java,
                        Int::class.javaPrimitiveType,
                        Handler::class.java,
                        UserHandle::class.java,
                    )

            this@XrUtils.sBindServiceAsUserMethod = sBindServiceAsUserMethod
        }

        // Unwrap to the innermost base context.
        var sourceContext = context
        // Strips every wrapper layer, so the call is invoked on the innermost base context and not
        // on any wrapper.
        while (sourceContext is ContextWrapper) {
            sourceContext = sourceContext.getBaseContext()
        }

        val bindServiceAsUserMethod = sBindServiceAsUserMethod!!
        // InvocationTargetException is also a ReflectiveOperationException, so a throw from inside
        // bindServiceAsUser sends doBindService to the plain bindService fallback too.
        return bindServiceAsUserMethod.invoke(
            sourceContext,
            service,
            conn,
            flags,
            handler,
            Process.myUserHandle(),
        ) as Boolean
    }

    fun writeFully(builder: BytePacketBuilder, bytes: ByteArray) {
        var startIndex = 0
        var bytesLeft = bytes.size

        // Requests a head with at least one free byte, so each pass copies something unless the
        // input is exhausted.
        var packet: ChunkBuffer = builder.prepareWriteHead(1)
        try {
            while (true) {
                val bufferfreeSpace = packet.limit - packet.writePosition
                // Copies as much as fits in this chunk. For example, 10 bytes with 4 free copies 4
                // now and leaves 6 for the next head.
                val bytesToCopy = minOf(bytesLeft, bufferfreeSpace)
                val dstRef = packet.memory
                var myp = packet.writePosition
                val myl = packet.limit - myp

                if (myl < bytesToCopy) {
                    throw CopyBoundsException("byte array", bytesToCopy, myl)
                }

                // The slice starts at startIndex, so the source offset is always 0.
                Memory(
                    ByteBuffer.wrap(bytes, startIndex, bytesToCopy)
                        .slice()
                        .order(ByteOrder.BIG_ENDIAN)
                ).copyTo(dstRef, 0, bytesToCopy, myp)

                packet.commitWritten(bytesToCopy)

                startIndex += bytesToCopy
                bytesLeft -= bytesToCopy

                // An empty array commits 0 bytes and stops after one pass.
                if (bytesLeft <= 0) {
                    break
                }

                packet = builder.prepareWriteHead(1, packet)
            }
        } finally {
            // Runs even when a copy throws, so the builder's head state is always finalised.
            builder.afterHeadWrite()
        }
    }

    var sIsXrDevice: Boolean? = null

    /**
     * Cached after the first query. Concurrent first calls may each ask the package manager, but
     * they store the same answer.
     */
    fun isXrDevice(): Boolean {
        var result = sIsXrDevice
        if (result == null) {
            result =
                Log.sApplicationContext.packageManager.hasSystemFeature(
                    "android.software.xr.api.openxr"
                )
            sIsXrDevice = result
        }
        return result
    }

    @Composable
    fun BottomSheet(
        modifier: Modifier = Modifier,
        color: Color = LocalColorScheme.current.colorBgDefault,
        radius: Dp = 12.dp,
        withGrabber: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        // The background is applied before the caller's modifier, so caller padding falls inside
        // the rounded shape. Only the top corners are rounded.
        Column(
            modifier =
                Modifier.background(color, RoundedCornerShape(topStart = radius, topEnd = radius))
                    .animateContentSize()
                    .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (withGrabber) {
                BottomSheetGrabber()
            } else {
                Spacer(modifier = modifier.height(Space.Xs2.dp4).fillMaxWidth())
            }
            content()
        }
    }

    @Composable
    fun BottomSheetGrabber() {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A 40×4 dp bar, centred across the full width.
            Box(
                modifier =
                    Modifier.padding(Space.Xs2.dp4)
                        .width(40.dp)
                        .height(4.dp)
                        .background(
                            LocalColorScheme.current.colorControlGhostBg,
                            RoundedCornerShape(4.dp),
                        )
            )
        }
    }

    /**
     * Returns null for a null input, an unmatched type, or a verb whose language has no entry.
     */
    fun mapTypeToViewHolder(wordInflection: WordInflectionNew?): Int? =
        when (wordInflection) {
            is WordInflectionRomanian.Noun -> 25
            is WordInflectionRomanian.Adjective -> 26
            is WordInflectionRomanian.Pronoun -> 27
            is WordInflectionDe.Noun -> 21
            is WordInflectionDe.Adjective -> 22
            is WordInflectionDe.Pronoun -> 23
            is WordInflectionEnglish.Noun -> 16
            is WordInflectionEnglish.Adjective -> 17
            is WordInflectionEnglish.Pronoun -> 18
            is WordInflectionVerb -> {
                when (wordInflection.lang) {
                    WordInflectionLanguage.ENGLISH -> 15
                    WordInflectionLanguage.DE -> 20
                    WordInflectionLanguage.RO -> 24
                    else -> null
                }
            }
            else -> null
        }

    fun asMultipartPayload(params: LinkedHashMap<String, Any>): MultipartPayloadResult {
        val payloadBuilder = MultipartPayload.Builder()
        val items = payloadBuilder.mItems
        // Items keep the map's insertion order. Values that are not already ByteArrayBody are sent
        // as the UTF-8 bytes of toString().
        for ((key, value) in params) {
            when (value) {
                is ByteArrayBody -> items.add(MultipartPayload.Builder.Item(key, value))
                else ->
                    items.add(
                        MultipartPayload.Builder.Item(
                            key,
                            ByteArrayBody(1, value.toString().toByteArray(MultipartPayload.Builder.UTF8)),
                        )
                    )
            }
        }
        return MultipartPayloadResult(items)
    }

    fun asUrlEncodedPayload(params: LinkedHashMap<String, Any>): UrlEncodedPayload {
        // Flat list of alternating keys and values. For example, {a=1, b=x} becomes [a, 1, b, x].
        // The capacity of 32 is only a starting size.
        val values = ArrayList<String>(32)
        for ((key, value) in params) {
            values += key
            values += value.toString()
        }
        return UrlEncodedPayload(values)
    }

    fun AbstractWithTimeBuilder.secondFraction() {
        addFormatStructureForTime(BasicFormatStructure(FractionalSecondDirective()))
    }
}
