/*
 * Implements the Alice Pro capability on top of a native capability pointer and fans native
 * callbacks out to registered AliceProListener objects. The first added listener registers this
 * object with the native side and keeps the returned binding, and removing the last listener
 * unregisters it. configure swaps in a new capability pointer from the configurator and
 * re-registers when listeners exist. Native mode integers become AliceModel values, while purchase
 * and banner callbacks go to listeners cast to ProfileStateListener. All methods except connect
 * and checkSubscription are synchronized on the instance.
 */
package com.yandex.quark.jni

import com.yandex.quark.alice.`AliceModel$Base`
import com.yandex.quark.alice.`AliceModel$Pro`
import com.yandex.quark.alice.`AliceModel$Unknown`
import com.yandex.quark.alice.errors.internal.`AliceProCapabilityError$FailedToAddListener`
import com.yandex.quark.alice.errors.internal.`AliceProCapabilityError$NativeCallError`
import com.yandex.quark.alice.AliceModel
import com.yandex.quark.alice.AliceProListener
import com.yandex.quark.alice.errors.internal.AliceProCapabilityError
import com.yandex.quark.alice.internal.AliceProCapability
import com.yandex.quark.alice.internal.ProfileStateListener
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

import ru.yandex.quasar.protobuf.quark.AliceMode

/**
 * The instance is also its own native listener: this object is what gets passed to
 * nativeMethods.addListener.
 */
internal class JniAliceProCapability(
    initialCapabilityPtr: NativeSharedPtr,
    private val nativeMethods: JniAliceProCapabilityNativeMethodsApi,
    private val configurator: AliceProCapabilityConfigurator
) : AliceProCapability,
    JniAliceProCapabilityListener {

    /**
     * Insertion-ordered, so listeners are notified in the order they were added.
     */
    private val listeners: MutableSet<AliceProListener> = LinkedHashSet()
    /**
     * Native registration handle; it is set only after a successful registration, and its address
     * is what removeListener hands back.
     */
    private var listenerBinding: NativeSharedPtr? = null
    /**
     * Replaced by configure on success, and every native call reads its current address.
     */
    private var capabilityPtr: NativeSharedPtr = initialCapabilityPtr
    /**
     * Performs no native work and always succeeds.
     */
    fun connect(): Result<Unit, AliceProCapabilityError> {
        return Result.Success(
            Unit
        )
    }

    @Synchronized
    override fun addListener(
        listener: AliceProListener
    ): Result<Unit, AliceProCapabilityError> {
        return try {
            listeners += listener

            // Native registration happens only when the set size is 1 after the add. For example,
            // adding a second listener keeps the existing binding.
            if (listeners.size == 1) {
                val result = nativeMethods.addListener(
                    capabilityPtr.address,
                    this
                )
                if (result is Result.Success) {
                    listenerBinding = result.obj
                }
                // The native error's message is carried into FailedToAddListener.
                if (result is Result.Failure) {
                    return Result.Failure(
                        error = `AliceProCapabilityError$FailedToAddListener`(
                            result.error.message
                        )
                    )
                }
            }
            Result.Success(
                obj = Unit
            )
        } catch (e: NativeException) {
            // A NativeException thrown by the native call becomes NativeCallError instead of
            // propagating.
            Result.Failure(
                error = `AliceProCapabilityError$NativeCallError`(
                    e.message
                )
            )
        }


    }

    @Synchronized
    fun removeListener(
            listener: AliceProListener
        ): Result<Unit, AliceProCapabilityError> {
            return try {
                // Unregisters only when the removed listener was the last one. Removing a listener
                // that is not present returns success with no native call.
                if (listeners.remove(listener) && listeners.size == 0) {
                    listenerBinding?.let { nativeMethods.removeListener(capabilityPtr.address, it.address) }
                    // Cleared so that the next first addListener stores a fresh binding.
                    listenerBinding = null
                }
                Result.Success(
                    obj = Unit
                )
            } catch (e: NativeException) {
                Result.Failure(
                    error = `AliceProCapabilityError$NativeCallError`(
                        e.message
                    )
                )
            }
        }
    @Synchronized
     override fun onAliceModeChanged(mode: Int) {
        // An integer with no matching AliceMode gives null here, and then no listener is notified.
        val aliceMode: AliceMode? = AliceMode.fromValue(mode)
        aliceMode?.let { it ->
            val model = when (it) {
                // Base is built fresh with its no-argument constructor, while Pro and Unknown are
                // shared instances.
                AliceMode.BASE -> `AliceModel$Base`()
                AliceMode.PRO -> `AliceModel$Pro`.INSTANCE
                AliceMode.UNDEFINED -> `AliceModel$Unknown`.INSTANCE
            }

            listeners.forEach {
                it.onAliceModelChanged(model)
            }
        }
    }

    @Synchronized
    override fun onOpenPurchaseScreen() {
        // Each listener is cast to ProfileStateListener, so any other listener type makes this
        // throw ClassCastException.
        listeners.forEach {
            (it as ProfileStateListener).profileInternalMethods.openPurchaseScreen()
        }
    }

    @Synchronized
    override fun handleShowAliceProBanner() {
        // Only listeners whose last known model is Base are updated. The first constructor
        // argument becomes 0 and the trial limit is kept, so Base(3, 10) becomes Base(0, 10).
        listeners.forEach {

            (it as ProfileStateListener).lastKnownAliceModel
                .let {  model ->
                    if (model is `AliceModel$Base`) {
                        val newModel = `AliceModel$Base`(
                            0,
                            model.trialProRequestsLimit
                        )
                        // The new model is stored on the listener first and then pushed through
                        // updateAliceModel.
                        it.lastKnownAliceModel = newModel
                        it.profileInternalMethods.updateAliceModel(newModel)
                    }
                }
        }
    }

    @Synchronized
    fun configure(config: AliceProCapabilityConfig) {
        // A failed configuration leaves the pointer and binding as they were and is not reported
        // to the caller.
        val result = configurator
            .configureAliceProCapability(
                config = config
            )
        if (result is Result.Success) {
            capabilityPtr = result.obj

            // Re-registers this object on the new pointer so that existing listeners keep
            // receiving callbacks. If that fails, listenerBinding keeps its previous value.
            if (listeners.isNotEmpty()) {
                val listenerResult = nativeMethods.addListener(
                    capabilityPtr.address, this
                )
                if (listenerResult is Result.Success) {

                    listenerBinding = listenerResult.obj

                }
            }
        }
    }

    /**
     * Not synchronized, so it uses whatever capabilityPtr holds at call time.
     */
    fun checkSubscription() {
        nativeMethods.checkSubscription(
            aliceCapabilityPtr = capabilityPtr.address
        )
    }
}
