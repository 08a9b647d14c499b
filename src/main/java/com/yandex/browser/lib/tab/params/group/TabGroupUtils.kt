package com.yandex.browser.lib.tab.params.group

/** Incognito and standalone groups are not saved; every other group is. */
val TabGroupId.isSavable: Boolean
    get() = TabGroupIds.isSavable(this)

fun TabGroup.takeIfSyncable(): SyncableTabGroup? = this as? SyncableTabGroup

/** A group synced to the cloud: a syncable group of type 2. */
val TabGroup.isCloudy: Boolean
    get() = takeIfSyncable()?.type == 2

/** The name of the group's device type in reports: 5 "other", 6 "phone", 7 "tablet", else "desktop". */
fun TabGroup.deviceTypeName(): String = when (deviceType) {
    5 -> "other"
    6 -> "phone"
    7 -> "tablet"
    else -> "desktop"
}
