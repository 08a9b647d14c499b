/*
 * Builds analytics parameter maps for tab groups from the groups held by the controller and the
 * per-group tab counts from the provider. addTabGroupsParams adds a nested map to a map the caller
 * owns, while reportTabGroupSwitched sends its own "spaces" event. Both look groups up through
 * getGroupByIdOrAssert and stop silently when a group is missing. The default group's device id is
 * the reference for the "not current device" flags, and the cloud type fields appear only when the
 * optional cloudy state provider has a value.
 */
package com.yandex.browser.lib.tab.group

import androidx.room.util.DBUtilApp
import com.yandex.browser.lib.tab.TabCountProvider
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupHolder
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.browser.lib.tab.params.group.deviceTypeName
import com.yandex.browser.lib.tab.params.group.takeIfSyncable
import javax.inject.Inject

class TabGroupsReporter @Inject constructor(
    private val tabCountProvider: TabCountProvider,
    private val tabGroupController: TabGroupControllerImpl,
    holder: ActiveTabGroupHolder,
    private val cloudyStateProvider: Optional<CloudyStateProviderImpl>
) {
    companion object {
        val PREFERENCE_KEYS = arrayOf(
            "COLD_START_STATE_KEY_TAB_GROUP_TITLE",
            "COLD_START_STATE_KEY_TAB_GROUP_ID",
            "COLD_START_STATE_KEY_TAB_GROUP_DEVICE_TYPE",
            "COLD_START_STATE_KEY_TAB_GROUP_IS_HOME",
            "COLD_START_STATE_KEY_TAB_GROUP_HOME_WINDOW_NUMBER"
        )

        /**
         * Incognito is checked first, so an incognito group logs "incognito" even if it is
         * syncable. A non-incognito group that isn't syncable logs the literal string "null".
         */
        @JvmStatic
        fun idToLog(group: TabGroup): String {
            return when {
                group.id.isIncognito() -> "incognito"
                group is SyncableTabGroup -> group.syncUuid.toString()
                else -> "null"
            }
        }
    }

    /**
     * Stores the group's fields under the "spaces" key, replacing any earlier value there. If the
     * group can't be found, params is left untouched.
     */
    fun addTabGroupsParams(groupId: TabGroupId, params: HashMap<String, Any?>) {
        val group = getGroupByIdOrAssert(groupId) ?: return
        val groupParams = mutableMapOf<String, Any?>(
            "group_id" to idToLog(group),
            "name" to group.title,
            "tabs_count" to tabCountProvider.getGroupTabCount(groupId),
            "is_home" to (group.homeInfo != null),
            "device_id" to group.deviceId,
            "device_type" to group.deviceTypeName(),
            "has_not_empty_home_not_current_device" to hasNonEmptyHomeNotCurrentDevice(),
            "has_not_empty_group_not_current_device" to hasNonEmptyGroupNotCurrentDevice(),
            "default_device_id" to getGroupByIdOrAssert(DefaultTabGroupId.INSTANCE)?.deviceId.toString()
        )

        cloudyStateProvider.value?.let {
            groupParams["cloud_type"] = it.getCloudType(group.takeIfSyncable()?.type)
        }
        params["spaces"] = groupParams
    }

    /**
     * Returns null for an unknown id, and callers use that null as the signal to bail out.
     */
    fun getGroupByIdOrAssert(groupId: TabGroupId): TabGroup? {
        val group = tabGroupController.groupById(groupId)
        if (group == null && !DBUtilApp.assertsAreIgnored()) {
            // Only the message of the missing-group check is evaluated here.
            groupId.toString()
        }
        return group
    }

    /**
     * Counts only groups that have home info, are not the default group and have at least one tab.
     */
    fun hasNonEmptyHomeNotCurrentDevice(): Boolean {
        return tabGroupController.allGroups.value.any {
            (it.homeInfo != null && !it.id.isDefault() && tabCountProvider.getGroupTabCount(it.id) > 0)
        }
    }

    /**
     * Returns false when the default group or its device id is absent; otherwise any group with
     * tabs whose deviceId differs from the default group's makes it true.
     */
    fun hasNonEmptyGroupNotCurrentDevice(): Boolean {
        val currentDeviceId = getGroupByIdOrAssert(DefaultTabGroupId.INSTANCE)?.deviceId
        return currentDeviceId != null && tabGroupController.allGroups.value.any {
            (it.deviceId != currentDeviceId && tabCountProvider.getGroupTabCount(it.id) > 0)
        }
    }

    /**
     * Sends nothing when from equals to, when either side is incognito, or when either group can't
     * be found.
     */
    fun reportTabGroupSwitched(method: String, from: TabGroupId, to: TabGroupId) {
        if (from == to) {
            return
        }

        val sourceGroupId = from.takeUnless { it.isIncognito() } ?: return
        val source = getGroupByIdOrAssert(sourceGroupId) ?: return
        val targetGroupId = to.takeUnless { it.isIncognito() } ?: return
        val target = getGroupByIdOrAssert(targetGroupId) ?: return

        val params = mutableMapOf<String, Any?>(
            "method" to method,
            "group_id" to idToLog(target),
            "tabs_count" to tabCountProvider.getGroupTabCount(target.id),
            "name" to target.title,
            "is_home" to (target.homeInfo != null),
            "source_group_id" to idToLog(source),
            "source_name" to source.title,
            "source_tabs_count" to tabCountProvider.getGroupTabCount(source.id),
            "source_is_home" to (source.homeInfo != null),
            "source_device_id" to source.deviceId,
            "source_device_type" to source.deviceTypeName(),
        )

        cloudyStateProvider.value?.let {
            params["cloud_type"] = it.getCloudType(target.takeIfSyncable()?.type)
            params["source_cloud_type"] = it.getCloudType(source.takeIfSyncable()?.type)
        }

        // The target's device fields sit at this interaction level, while the source's device
        // fields stay inside "switch".
        val interactionParams = mapOf(
            "device_id" to target.deviceId,
            "device_type" to target.deviceTypeName(),
            "switch" to params
        )

        // The event nests maps as spaces, then interaction, then switch, and the flags at the top
        // level are recomputed from the current set of all groups.
        val paramsForSpacesEvent = mapOf(
            "has_not_empty_home_not_current_device" to hasNonEmptyHomeNotCurrentDevice(),
            "has_not_empty_group_not_current_device" to hasNonEmptyGroupNotCurrentDevice(),
            "default_device_id" to getGroupByIdOrAssert(DefaultTabGroupId.INSTANCE)?.deviceId.toString(),
            "interaction" to interactionParams
        )

        ReportManager.getReporter("main")
            .logEvent("spaces", paramsForSpacesEvent)
    }
}
