/*
 * An invokable that either starts a device connection or rewrites a tab group, depending on which
 * constructor built it; the arguments are kept in shared untyped fields and cast back in invoke.
 * Kind 0 launches performFullConnection in the given scope and records the launched job in the
 * shared reference, so the connection code can cancel it on error. Kind 1 rebuilds a stored tab
 * group with new values, pushes it to the model, its live data and the sync bridge, then writes it
 * to the session model in a background scope.
 */
package com.yandex.iot.media.control.glagol

import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.lib.tab.group.TabGroupSyncBridge
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.color.DefaultTabGroupColor
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.lib.tab.params.group.takeIfSyncable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Two lambdas share this class; kind selects which body runs
internal class GlagolConnectionManagerLambda : () -> Unit {
    /**
     * Set to 0 by the connection constructor and to 1 by the tab group constructor.
     */
    private val kind: Int
    /**
     * Each field holds one argument for each kind, so the casts in invoke must match what the
     * constructor of the same kind stored.
     */
    private val jobRefOrController: Any?
    private val managerOrDeviceType: Any?
    private val deviceIdOrTitle: String?
    private val platformOrDeviceId: String?
    private val stateFlowOrHomeInfo: Any?
    private val scopeOrNumber: Any?
    private val performConnectionOrGroupId: Any?

    constructor(
        connectionJob: Ref.ObjectRef<Job?>,
        manager: GlagolConnectionManager,
        deviceId: String?,
        platform: String?,
        stateFlow: MutableStateFlow<GlagolConnectionManager.State>,
        scope: CoroutineScope,
        performConnection: Ref.ObjectRef<*>
    ) {
        kind = 0
        jobRefOrController = connectionJob
        managerOrDeviceType = manager
        deviceIdOrTitle = deviceId
        platformOrDeviceId = platform
        stateFlowOrHomeInfo = stateFlow
        scopeOrNumber = scope
        performConnectionOrGroupId = performConnection
    }

    constructor(
        controller: TabGroupControllerImpl,
        groupId: TabGroupId,
        title: String?,
        deviceId: String?,
        deviceType: Int,
        homeInfo: TabGroupHomeInfo?,
        number: Long
    ) {
        kind = 1
        jobRefOrController = controller
        performConnectionOrGroupId = groupId
        deviceIdOrTitle = title
        platformOrDeviceId = deviceId
        managerOrDeviceType = deviceType
        stateFlowOrHomeInfo = homeInfo
        scopeOrNumber = number
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val connectionJob = jobRefOrController as Ref.ObjectRef<Job?>
                val manager = managerOrDeviceType as GlagolConnectionManager
                @Suppress("UNCHECKED_CAST")
                val stateFlow = stateFlowOrHomeInfo as MutableStateFlow<GlagolConnectionManager.State>
                val scope = scopeOrNumber as CoroutineScope
                // The launched job is written into the shared reference, so the error branch of
                // performFullConnection can cancel this same coroutine.
                connectionJob.element = scope.launch {
                    with(manager) {
                        performFullConnection(deviceIdOrTitle, platformOrDeviceId, stateFlow, connectionJob)
                    }
                }
            }

            else -> {
                val controller = jobRefOrController as TabGroupControllerImpl
                val groupId = performConnectionOrGroupId as TabGroupId
                val deviceType = managerOrDeviceType as Int
                val homeInfo = stateFlowOrHomeInfo as TabGroupHomeInfo?
                val number = scopeOrNumber as Long
                // When the model has no entry for groupId, invoke does nothing.
                val group = (controller.model.mLifecycle as LinkedHashMap<*, *>)[groupId] as TabGroup?
                    ?: return
                // Null title, device id or home info keeps the group's current value; for example,
                // a null title with a group titled "Work" keeps "Work". The color is always reset
                // to DefaultTabGroupColor.INSTANCE, and the sync uuid and type are passed only for
                // groups returned by takeIfSyncable.
                val updated = AssertionDialog.createGroup(
                    group.id,
                    deviceIdOrTitle ?: group.title,
                    DefaultTabGroupColor.INSTANCE,
                    platformOrDeviceId ?: group.deviceId,
                    deviceType,
                    group.takeIfSyncable()?.syncUuid,
                    number,
                    homeInfo ?: group.homeInfo,
                    group.takeIfSyncable()?.type
                )
                // The model is updated before the live data and the sync bridge, so observers
                // notified next read the new group.
                controller.model.update(updated)
                controller.updateLiveData()
                (controller.syncBridge.value as TabGroupSyncBridge?)?.emit(TabGroupEvent.OnUpdated(updated, false))
                val syncVersion = updated.takeIfSyncable()?.syncVersion
                val isHome = updated.homeInfo != null
                // The session payload is built from the updated group; isHome is true exactly when
                // homeInfo is present, and the fields not taken from the group are passed as null
                // and 0.
                val data = TabGroupUpdateData(
                    groupId,
                    updated.title,
                    updated.color,
                    updated.deviceId,
                    updated.deviceType,
                    updated.homeInfo?.deviceName,
                    null,
                    syncVersion,
                    updated.homeInfo?.pinnedSpaces,
                    updated.homeInfo?.windowNumber,
                    isHome,
                    updated.takeIfSyncable()?.type,
                    0
                )
                val sessionModel = controller.sessionModel
                // The write runs asynchronously in the session's background scope, so invoke
                // returns before the session model is updated.
                sessionModel.backgroundScope.launch {
                    sessionModel.updateTabGroup(data)
                }
            }
        }
    }
}
