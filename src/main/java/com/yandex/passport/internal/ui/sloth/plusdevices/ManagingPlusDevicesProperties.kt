package com.yandex.passport.internal.ui.sloth.plusdevices

/** What the Plus devices screen is opened with: whether it shows the devices without trying to add this one first. */
data class ManagingPlusDevicesProperties(
    val isForceShowManagingPlusDevices: Boolean,
)
