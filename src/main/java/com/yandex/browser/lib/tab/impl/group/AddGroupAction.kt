/*
 * Creates a tab group from the given fields and registers it with the controller. A missing device
 * id is taken from the factory's dialog provider and a missing sync UUID is generated. Home info
 * is completed by the data factory, and the group is built with the default color. The group is
 * then added to the model and the live list is refreshed. An added event goes to the sync bridge
 * when one is present, and the savable form is stored on the session model's background scope.
 */
package com.yandex.browser.lib.tab.impl.group

import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo
import com.yandex.browser.lib.tab.params.group.WebTabGroupId
import com.yandex.browser.lib.tab.params.group.color.DefaultTabGroupColor

import io.ktor.http.QueryAppKt

import java.util.UUID

import kotlinx.coroutines.launch

class AddGroupAction(
    private val impl: TabGroupControllerImpl,
    private val id: WebTabGroupId,
    private val title: String,
    private val deviceId: String?,
    private val ordinal: Int?,
    private val timestamp: Long?,
    private val homeInfo: TabGroupHomeInfo?,
    private val uuid: UUID?,
    private val extra: Int
) : () -> Unit {

    override fun invoke() {
        val data = impl.tabGroupDataFactory
        val deviceId = deviceId ?: (data.dialog as DeviceIdProvider).deviceId.orEmpty()
        val ordinal = ordinal!!
        val homeInfo = data.ensureHomeInfoComplete(id, deviceId, ordinal, homeInfo)
        val uuid = uuid ?: UUID.randomUUID()
        val group = AssertionDialog.createGroup(
            id, title, DefaultTabGroupColor.INSTANCE, deviceId, ordinal, uuid, timestamp!!, homeInfo, extra
        )

        impl.model.add(group)

        impl.updateLiveData()
        impl.syncBridge.value?.emit(TabGroupEvent.OnAdded(group, false))
        val sessionModel = impl.sessionModel
        val savableData = QueryAppKt.from(group)
        sessionModel.backgroundScope.launch { sessionModel.saveGroup(savableData) }
    }
}
