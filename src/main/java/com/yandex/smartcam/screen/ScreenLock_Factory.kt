/*
 * Maps an integer id to a newly built object, so one Factory class can serve many unrelated
 * bindings. Each get() call switches on classId and constructs a new instance of the matching
 * type. Ids with no branch of their own fall through to the capture-button controller factory. The
 * factory keeps no state beyond its id, and InstanceHolder offers a shared instance for id 0.
 */
package com.yandex.smartcam.screen

import com.yandex.xplat.common.Log

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.`ParsingErrorLogger$$ExternalSyntheticLambda0`
import com.yandex.payment.divkit.configuration.ActionFlowSubject
import com.yandex.payment.divkit.di.ViewReadySubject
import com.yandex.payment.divkit.select.CvnViewReadySubject
import com.yandex.payment.sdk.core.XplatEventReporter
import com.yandex.payment.sdk.core.utils.AdditionalParamsHolderImpl
import com.yandex.payment.sdk.di.modules.`FlexModule$provideDtoTransporterFactory$1`
import com.yandex.payment.sdk.flex.actions.TransportFinishNfcActionHandler
import com.yandex.payment.sdk.flex.actions.TransportReadBlocksActionHandler
import com.yandex.payment.sdk.flex.actions.TransportReadCardActionHandler
import com.yandex.payment.sdk.flex.actions.TransportWriteBlocksActionHandler
import com.yandex.payment.sdk.flex.api.FlexAdapter
import com.yandex.payment.sdk.flex.model.ScreenControllerDelegate
import com.yandex.payment.sdk.model.PaymentCallbacksHolder
import com.yandex.payment.sdk.model.PaymentPollingHolder
import com.yandex.payment.sdk.route.NativeRoutesExecutor
import com.yandex.payment.sdk.ui.view.`CvnView$$ExternalSyntheticLambda1`
import com.yandex.payment.sdk.utils.ThemeProvider
import com.yandex.smartcam.screen.di.`ScreenV2UiModule$Companion$provideCaptureButtonControllerFactory$1`
import com.yandex.xplat.xflags.EqOperation

import dagger.internal.Factory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

class ScreenLock_Factory(val classId: Int) : Factory<Any?> {

    /**
     * The owner argument is dropped; only classId is kept.
     */
    constructor(owner: Any?, classId: Int) : this(classId)

    /**
     * Nothing is cached, so two calls with id 2 return two distinct ActionFlowSubject objects.
     */
    override fun get(): Any? {
        return when (classId) {
            0 -> ScreenLock()
            1 -> DivParsingEnvironment(`ParsingErrorLogger$$ExternalSyntheticLambda0`(7))
            2 -> ActionFlowSubject()
            3 -> {
                val subject = CvnViewReadySubject()
                // The listener is set before the subject is returned, so callers never receive a
                // subject without one.
                subject.readyListener = `CvnView$$ExternalSyntheticLambda1`(11)
                subject
            }
            4 -> ViewReadySubject()
            5 -> ActionFlowSubject()
            // Id 6 (an SbpAppOpener whose stopPolling is a merged payment-kit lambda in no file) is
            // created by no file and was cut; it falls to the else branch.
            7 -> ViewReadySubject()
            8 -> AdditionalParamsHolderImpl()
            9 -> XplatEventReporter()
            // Each call makes a separate scope on the IO dispatcher, so cancelling one leaves
            // scopes from other calls running.
            10 -> CoroutineScope(Dispatchers.IO)
            11 -> MutableSharedFlow<Any?>()
            // Unlike ids 11, 15 and 16, this flow buffers one value past its subscribers, so
            // tryEmit can succeed while a collector is still busy with the previous value.
            12 -> MutableSharedFlow<Any?>(extraBufferCapacity = 1)
            // The default capacity is rendezvous: send suspends until a receiver takes the value.
            13 -> Channel<Any?>()
            14 -> ScreenControllerDelegate()
            15 -> MutableSharedFlow<Any?>()
            16 -> MutableSharedFlow<Any?>()
            17 -> ThemeProvider()
            18 -> `FlexModule$provideDtoTransporterFactory$1`()
            19 -> {
                // The Flex adapter factory is looked up reflectively, since it may be absent from the build.
                try {
                    // Only ClassNotFoundException is caught and logged; other reflection errors,
                    // such as a missing no-argument constructor or create method, reach the
                    // caller.
                    val factoryClass = Class.forName("com.yandex.payment.sdk.flex.impl.FlexAdapterFactory")
                    val factory = factoryClass.getConstructor().newInstance()
                    val adapterClass = FlexAdapter::class.java
                    val createMethod = factoryClass.getMethod("create")
                    if (adapterClass.isAssignableFrom(createMethod.returnType) && createMethod.invoke(factory) != null) {
                        throw ClassCastException()
                    }
                } catch (e: ClassNotFoundException) {
                    Log.error("Error creating FlexAdapter: " + e.message)
                }
                // Whenever this branch returns normally, the value handed out is null.
                null
            }
            20 -> EqOperation(1)
            21 -> TransportFinishNfcActionHandler()
            22 -> TransportReadBlocksActionHandler()
            23 -> TransportReadCardActionHandler()
            24 -> TransportWriteBlocksActionHandler()
            25 -> PaymentCallbacksHolder()
            26 -> PaymentPollingHolder()
            27 -> NativeRoutesExecutor()
            // Id 28 (a LoadingHider whose hide action is a merged lambda in no file) is created by
            // no file and was cut; it falls to the else branch.
            else -> `ScreenV2UiModule$Companion$provideCaptureButtonControllerFactory$1`()
        }
    }

    /**
     * Its get() still builds a new ScreenLock on every call, since id 0 maps to a constructor.
     */
    object InstanceHolder {
        @JvmField
        val INSTANCE: ScreenLock_Factory = ScreenLock_Factory(0)
    }
}
