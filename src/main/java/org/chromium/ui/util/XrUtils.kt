/*
 * Groups four unrelated helpers in one singleton: service binding, XR device detection, a Compose
 * bottom-sheet container, and mapping word-inflection models to integer view types. doBindService
 * picks one binding route. An instance name leads to an isolated bind, and relaunch parameters can
 * force a simulated failure. Otherwise it makes a reflective bindServiceAsUser call and falls back
 * to plain bindService. The reflected Method and the XR answer are cached in mutable fields the
 * first time they are found.
 */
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
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Executor
import org.chromium.base.Log
import org.chromium.base.process_launcher.ChildProcessRelaunchParams
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.colorBgDefault
import ru.yandex.mt.compose.ui.kit.theme.colorControlGhostBg
import ru.yandex.mt.compose.components.`Space$Xs2`
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Noun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Pronoun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionEnglish$Adjective`
import ru.yandex.mt.word_dictionary.models.`WordInflectionEnglish$Noun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionEnglish$Pronoun`
import ru.yandex.mt.word_dictionary.models.WordInflectionNew
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Adjective`
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Noun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Pronoun`
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb
import yads.BinderCallCounter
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
        // The counter goes up before any route is chosen, so it counts attempts, including
        // simulated and real failures.
        sBinderCallCounter?.let { it.count++ }

        // The instance-name check runs before the simulated-failure check, so isolated binds never
        // get a forced failure; the handler and relaunch parameters go unused on this route.
        if (instanceName != null) {
            return context.bindIsolatedService(service, flags, instanceName, executor, conn)
        }

        // Simulated bind failures requested for testing.
        if (
            childProcessRelaunchParams != null &&
                if (childProcessRelaunchParams.mIsUsingFallbackSlot) {
                    // The fallback flag picks which forced-fail count applies: with a count of 2,
                    // launch numbers 0 and 1 return false and launch 2 goes on to a real bind.
                    childProcessRelaunchParams.mLaunchNumber <
                        childProcessRelaunchParams.mCountOfFallbackSlotForcedFailsForTesting
                } else {
                    childProcessRelaunchParams.mLaunchNumber <
                        childProcessRelaunchParams.mCountOfBindServiceForcedFailsForTesting
                }
        ) {
            // No binding is attempted here, so the caller sees the same false as an ordinary bind
            // failure.
            return false
        }

        try {
            // NoSuchMethodException, IllegalAccessException and InvocationTargetException are all
            // ReflectiveOperationException, so any reflective failure reaches the plain
            // bindService fallback, which takes no handler.
            return bindServiceByReflection(context, service, conn, flags, handler)
        } catch (exception: ReflectiveOperationException) {
            try {
                return context.bindService(service, conn, flags)
            } catch (runtimeException: RuntimeException) {
                // If the fallback throws too, the fallback's message is reported together with the
                // earlier reflective exception, and the method returns false.
                ErrorReporter.report(runtimeException.message, exception)
                return false
            }
        }
    }

    /**
     * Holds the looked-up Context.bindServiceAsUser method; it stays null until a lookup succeeds.
     */
    var sBindServiceAsUserMethod: Method? = null

    /**
     * When null, doBindService counts nothing.
     */
    var sBinderCallCounter: BinderCallCounter? = null

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun bindServiceByReflection(
        context: Context,
        service: Intent,
        conn: ServiceConnection,
        flags: Int,
        handler: Handler,
    ): Boolean {
        // The local copy shadows the field; the lookup runs only while the cache is null, and the
        // result is written back so later calls skip getDeclaredMethod.
        var sBindServiceAsUserMethod = sBindServiceAsUserMethod
        if (sBindServiceAsUserMethod == null) {
            // If the method is absent, getDeclaredMethod throws before the cache is written, so
            // every later call repeats the lookup and fails the same way.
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
        // Each ContextWrapper layer is peeled off through getBaseContext until a context that is
        // not a wrapper remains, and the method is invoked on that one.
        while (sourceContext is ContextWrapper) {
            sourceContext = sourceContext.getBaseContext()
        }

        val bindServiceAsUserMethod = sBindServiceAsUserMethod!!
        // Binds as the calling process's own user; an exception inside the invoked method arrives
        // wrapped as InvocationTargetException, which sends doBindService to its fallback.
        return bindServiceAsUserMethod.invoke(
            sourceContext,
            service,
            conn,
            flags,
            handler,
            Process.myUserHandle(),
        ) as Boolean
    }

    // ktor's writeFully and kotlinx-datetime's secondFraction, merged in here, read those
    // libraries' internals and no app code calls them here: dropped, as they can't compile.

    var sIsXrDevice: Boolean? = null

    /**
     * The first call asks the package manager of Log.sApplicationContext for the OpenXR feature
     * and stores the answer; later calls return the stored value until sIsXrDevice is reset to
     * null.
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

    /**
     * Only the top corners are rounded by radius. The caller's modifier is chained after
     * background and animateContentSize, so a padding passed in lands inside the coloured area.
     */
    @Composable
    fun BottomSheet(
        modifier: Modifier = Modifier,
        color: Color = LocalColorScheme.current.colorBgDefault,
        radius: Dp = 12.dp,
        withGrabber: Boolean = true,
        content: @Composable () -> Unit,
    ) {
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
                // Without the grabber, a full-width spacer of the grabber's padding height still
                // keeps the content off the top edge.
                Spacer(modifier = modifier.height(`Space$Xs2`.dp4.dp).fillMaxWidth())
            }
            content()
        }
    }

    @Composable
    fun BottomSheetGrabber() {
        // Centres a 40 by 4 dp rounded bar in a full-width box; padding is applied before the
        // size, so the row is taller than the bar by the padding on both sides.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(
                modifier =
                    Modifier.padding(`Space$Xs2`.dp4.dp)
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
     * Gives a view-type number per inflection class, or null for null input and unmatched classes.
     * Within each language, the verb takes one number and the noun, adjective and pronoun the next
     * three: English 15 then 16 to 18, German 20 then 21 to 23, Romanian 24 then 25 to 27.
     */
    fun mapTypeToViewHolder(wordInflection: WordInflectionNew?): Int? =
        when (wordInflection) {
            is `WordInflectionRomanian$Noun` -> 25
            is `WordInflectionRomanian$Adjective` -> 26
            is `WordInflectionRomanian$Pronoun` -> 27
            is `WordInflectionDe$Noun` -> 21
            is `WordInflectionDe$Adjective` -> 22
            is `WordInflectionDe$Pronoun` -> 23
            is `WordInflectionEnglish$Noun` -> 16
            is `WordInflectionEnglish$Adjective` -> 17
            is `WordInflectionEnglish$Pronoun` -> 18
            is WordInflectionVerb -> {
                // All verbs share one class, so the lang field picks the number; an unknown lang
                // gives null, like an unknown class.
                when (wordInflection.lang) {
                    // The verb parsers' language codes: 1 English, 2 German, 3 Romanian.
                    1 -> 15
                    2 -> 20
                    3 -> 24
                    else -> null
                }
            }
            else -> null
        }

    // asMultipartPayload and asUrlEncodedPayload moved to ru.yandex.searchplugin.morda.net.newparams.RequestBuilder.kt.
}
