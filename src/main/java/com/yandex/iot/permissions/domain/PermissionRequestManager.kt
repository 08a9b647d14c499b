/*
 * Routes runtime permission requests through a lock check, the system permission dialog, a
 * rationale step or a settings redirect. requestPermission maps the caller's type to a
 * platform-specific one and sends a Request to consumer. start collects source and decides the
 * outcome of each Request that arrives there. The flag shouldOpenSettingsIfAlreadyRejected is
 * shared state: requestPermission sets it and callback clears it. requestLauncher is registered
 * during construction, so AndroidX requires this manager to be built before the fragment is
 * created.
 */
package com.yandex.iot.permissions.domain

import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.tracing.TraceApp
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.permissions.domain.dto.PermissionRequest
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.permissions.domain.state.PermissionLockAction
import com.yandex.iot.permissions.domain.state.PermissionLockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$RemoveLock`
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$AddLock`

class PermissionRequestManager(
    coroutineScope: UiCoroutineScope,
    internal val fragment: Fragment,
    private val source: Flow<Any>,
    private val lockSource: StateFlow<PermissionLockState>,
    internal val consumer: SuspendConsumer<PermissionRequest>,
    private val lockConsumer: SuspendConsumer<PermissionLockAction>,
) : AsyncService {
    /**
     * Each map entry's key carries the caller's callback and its value is the grant result, so
     * every requester learns its own outcome.
     */
    internal val requestLauncher =
        fragment.registerForActivityResult(PermissionCallbackContract()) { resultMap ->
            resultMap.forEach { entry ->
                val callback = entry.key.callback
                // An exception from one callback is logged rather than thrown, so the remaining
                // entries are still delivered.
                try {
                    callback?.invoke(entry.value)
                } catch (e: Exception) {
                    Log.e("PermissionRequestManager", e.toString())
                }
            }
        }
    private val coroutineScope = coroutineScope
    /**
     * Written on every requestPermission call and cleared in callback.
     */
    private var shouldOpenSettingsIfAlreadyRejected = false

    fun requestPermission(
        type: PermissionType,
        shouldOpenSettingsIfAlreadyRejected: Boolean = false,
        removeLock: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        // For example, PUSH on SDK 32 skips the request path: the callback gets the current
        // notification setting at once, and no lock or request is sent.
        val resolvedType = when (type) {
            PermissionType.PUSH -> if (Build.VERSION.SDK_INT >= 33) {
                PermissionType.PUSH_33
            } else {
                callback.invoke(
                    NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
                )
                return
            }
            // BACKGROUND_LOCATION maps to BACKGROUND_LOCATION_29 whatever the SDK level.
            PermissionType.BACKGROUND_LOCATION -> PermissionType.BACKGROUND_LOCATION_29
            else -> type
        }

        this.shouldOpenSettingsIfAlreadyRejected = shouldOpenSettingsIfAlreadyRejected
        if (removeLock) {
            // Runs asynchronously, so it is not ordered before the synchronous lock check below.
            TraceApp.launchNamed(coroutineScope, "Handling ${PermissionLockAction::class}") {
                lockConsumer.consume(`PermissionLockAction$RemoveLock`(resolvedType))
            }
        }
        // A locked type is denied at once unless the caller asked to open settings, which skips
        // this check.
        if (lockSource.value.locks.contains(resolvedType) && !shouldOpenSettingsIfAlreadyRejected) {
            // Lock is set
            TraceApp.launchNamed(coroutineScope, "Handling ${PermissionRequest::class}") {
                consumer.consume(PermissionRequest.Complete(resolvedType, false))
            }
            callback.invoke(false)
            return
        }
        // The request is only handed to consumer here; start acts on it only when it arrives
        // through source.
        TraceApp.launchNamed(coroutineScope, "requestPermission") {
            consumer.consume(
                PermissionRequest.Request(
                    resolvedType,
                    shouldOpenSettingsIfAlreadyRejected,
                    callback
                )
            )
        }
    }

    override val name = "PermissionRequestManager"

    /**
     * Suspends while collecting source. Only PermissionRequest.Request events cause work; any
     * other event is ignored.
     */
    override suspend fun start(params: ServiceParams) {
        source.collect { event ->
            when (event) {
                is PermissionRequest -> {
                    if (event is PermissionRequest.Request) {
                        when {
                            // The branches are checked in order: lock first, then stub types, then
                            // the direct launch.
                            lockSource.value.locks.contains(event.type) ->
                                consumer.consume(PermissionRequest.Complete(event.type, false))
                            event.type.isStub() -> event.callback?.invoke(false)
                            event.defaultPermission -> {
                                requestLauncher.launch(mapOf(event.type.permission to event.callback))
                            }
                            else -> {
                                // True here means the user denied before but may still be asked,
                                // so an already granted permission completes as true and any other
                                // state asks for a rationale Show.
                                if (shouldShowRequestPermissionRationale(fragment, event)) {
                                    val isPermissionGranted =
                                        ContextCompat.checkSelfPermission(
                                            fragment.requireContext(),
                                            event.type.permission
                                        ) == PermissionChecker.PERMISSION_GRANTED
                                    if (isPermissionGranted) {
                                        consumer.consume(PermissionRequest.Complete(event.type, true))
                                        event.callback?.invoke(true)
                                    } else {
                                        consumer.consume(PermissionRequest.Show(event.type, event.callback))
                                    }
                                } else {
                                    // With no rationale, the request either becomes a settings
                                    // Redirect or is denied and locked.
                                    if (event.openSettingsIfAlreadyRejected) {
                                        consumer.consume(PermissionRequest.Redirect(event.type, event.callback))
                                    } else {
                                        callback(event.type, event.callback, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the shared flag and locks the type, so later requests for it are denied before the
     * callback runs.
     */
    private suspend fun callback(type: PermissionType, callback: ((Boolean) -> Unit)?, success: Boolean) {
        this.shouldOpenSettingsIfAlreadyRejected = false
        lockConsumer.consume(`PermissionLockAction$AddLock`(type))
        callback?.invoke(success)
    }

    private fun shouldShowRequestPermissionRationale(
        fragment: Fragment,
        event: PermissionRequest.Request
    ) = fragment.shouldShowRequestPermissionRationale(event.type.permission)
}
